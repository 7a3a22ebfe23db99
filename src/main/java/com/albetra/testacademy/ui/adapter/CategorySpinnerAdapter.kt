package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.albetra.testacademy.R
import com.albetra.testacademy.response.ExamCategoryDataItem

import java.util.ArrayList

/**
 * Spinner adapter showing each exam category's name, with the same layout for the closed view and
 * the drop-down rows.
 */
class CategorySpinnerAdapter(private val context:Context?,private val list:ArrayList<ExamCategoryDataItem>):BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item=list[position]
        // The context is the fragment's activity, so it is set while the spinner is shown.
        val inflater=context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_spinner_layout,null)
        view.findViewById<TextView>(R.id.text1).text=item.name
       return  view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item=list[position]
        val inflater=context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_spinner_layout,null)
        view.findViewById<TextView>(R.id.text1).text=item.name
        return  view
    }
}

/*
 * Feeds a Spinner from a list of ExamSubCategoryDataItem, showing each item's title in
 * item_spinner_layout for both the closed spinner and its drop-down rows.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.albetra.testacademy.R
import com.albetra.testacademy.response.ExamSubCategoryDataItem

import java.util.ArrayList

class SubCategorySpinnerAdapter(private val context:Context,private val list:ArrayList<ExamSubCategoryDataItem>):BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns the list element typed as Any, so callers cast it back to ExamSubCategoryDataItem.
     */
    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Ids are just positions, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row with no parent on every call and never uses convertView, so rows are not
     * reused. text1 receives the item's title.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item=list[position]
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_spinner_layout,null)
        view.findViewById<TextView>(R.id.text1).text=item.title
       return  view
    }

    /**
     * Builds the drop-down row exactly as getView does, so the selected item and the list entries
     * look the same.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item=list[position]
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_spinner_layout,null)
        view.findViewById<TextView>(R.id.text1).text=item.title
        return  view
    }
}

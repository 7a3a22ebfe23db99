/*
 * Lists exam subcategories in a RecyclerView, one ItemTestCoursesBinding row per item showing its
 * title. A tap on a row passes that row's item to the ExamSubCatClickInterface.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemTestCoursesBinding
import com.albetra.testacademy.response.ExamSubCategoryDataItem
import com.albetra.testacademy.ui.interfaces.ExamSubCatClickInterface

import java.util.ArrayList

class TestCourseAdapter(
    val list: ArrayList<ExamSubCategoryDataItem>,
    val context: Context,
    val listener: ExamSubCatClickInterface
) : RecyclerView.Adapter<TestCourseAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: ItemTestCoursesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates the row against parent without attaching it, so layout params come from the parent
     * and RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            ItemTestCoursesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]

        holder.binding.name.text = item.title
        // The listener captures the item bound at this position. Each bind replaces it, so a
        // recycled holder reports its new item.
        holder.binding.parent.setOnClickListener {
            listener.onClick(item)
        }

    }

    /**
     * The row count follows the list's size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}

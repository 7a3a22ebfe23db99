/*
 * Shows exam categories in a RecyclerView with exactly one highlighted at a time. The row whose
 * position equals selectedIndex gets the primary-colour tint and every other row gets gray. A tap
 * moves the selection to that row, redraws all rows, and then passes the category to the
 * ExamCatClickInterface.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemCatNotesBinding
import com.albetra.testacademy.response.ExamCategoryDataItem
import com.albetra.testacademy.ui.interfaces.ExamCatClickInterface

class NotesCategoryAdapter(
    val list: ArrayList<ExamCategoryDataItem>,
    val context: Context,
    val listener: ExamCatClickInterface
) :
    RecyclerView.Adapter<NotesCategoryAdapter.MyViewHolder>() {

    /**
     * Position of the highlighted row. It starts at 0, so the first category is highlighted before
     * any tap, and it is not checked against the list size.
     */
    var selectedIndex = 0

    class MyViewHolder(val binding: ItemCatNotesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemCatNotesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.setText("" + item.name)
        // Both branches set the tint because a recycled row would otherwise keep the tint from its
        // previous bind.
        if (position == selectedIndex) {
            holder.binding.name.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            holder.binding.name.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray))
        }
        holder.binding.name.setOnClickListener {
            // notifyDataSetChanged rebinds every row so the old highlight is cleared. For example,
            // tapping row 2 while row 0 was selected turns row 0 gray and row 2 primary before the
            // listener is told.
            selectedIndex = position
            notifyDataSetChanged()
            listener.onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

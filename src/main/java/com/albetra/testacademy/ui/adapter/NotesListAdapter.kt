/*
 * Lists notes in a RecyclerView. Each row shows the note's title, its amount with a "/-" suffix,
 * and a Free or Paid label whose colour follows the note's isFree flag. Tapping a row hands that
 * note to the NotesClickInterface given at construction.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemNotesBinding
import com.albetra.testacademy.response.NotesDataItem
import com.albetra.testacademy.ui.interfaces.NotesClickInterface

class NotesListAdapter(
    val list: ArrayList<NotesDataItem>,
    val context: Context,
    val listener: NotesClickInterface
) :
    RecyclerView.Adapter<NotesListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemNotesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.title
        holder.binding.price.text = "${item.amount}/-"
        // The flag is compared ignoring case, so "yes" or "YES" also counts as free, while any
        // other value is labelled Paid.
        if (item.isFree.equals("Yes", true)) {
            holder.binding.paid.text = "Free"
            // Both branches set the text and the colour together, so a recycled row never keeps
            // the other label's colour.
            holder.binding.paid.setTextColor(context.resources.getColor(R.color.limeGreen))
        } else {
            holder.binding.paid.text = "Paid"
            holder.binding.paid.setTextColor(context.resources.getColor(R.color.purple_700))
        }

        holder.binding.parent.setOnClickListener {
            listener.onClick(item)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}

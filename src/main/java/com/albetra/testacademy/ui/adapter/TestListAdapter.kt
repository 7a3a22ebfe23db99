package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemTestListBinding
import com.albetra.testacademy.response.PaperListDataItem
import com.albetra.testacademy.ui.interfaces.PaperClickInterface

/**
 * Lists papers with title, time, total marks and price. A tap on the row or on its start button
 * hands that item to the listener.
 */
class TestListAdapter(
    val list: ArrayList<PaperListDataItem>,
    val context: Context,
    val listener: PaperClickInterface
) :
    RecyclerView.Adapter<TestListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemTestListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemTestListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.title
        holder.binding.time.text = "${item.time} min"
        holder.binding.marks.text = "${item.totalMarks} Marks"
        // Case-insensitive, as in NotesListAdapter: any other value, including null, shows the
        // amount.
        if (item.isFree.equals("Yes", true)) {
            holder.binding.price.text = "Free"
        } else {
            holder.binding.price.text = "₹ ${item.amount}"
        }
        holder.binding.parent.setOnClickListener {
            listener.onClick(item)
        }
        holder.binding.start.setOnClickListener {
            listener.onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

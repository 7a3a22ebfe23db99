/*
 * Lists library items in a RecyclerView, each row showing the item's title and price. A tap
 * anywhere on a row is forwarded with that row's data item to the LibraryClickInterface supplied
 * at construction. The holder keeps the generated binding, so binding code reaches views without
 * lookups.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemLibraryBinding
import com.albetra.testacademy.response.MyLibraryDataItem
import com.albetra.testacademy.ui.interfaces.LibraryClickInterface

class LibraryListAdapter(
    val list: ArrayList<MyLibraryDataItem>,
    val context: Context,
    val listener: LibraryClickInterface
) : RecyclerView.Adapter<LibraryListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemLibraryBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.title.toString()
        // The amount gets a "/-" suffix, so an amount of 250 shows as "250/-".
        holder.binding.price.text = "${item.amount}/-"
        // The click lambda captures the item from this bind, so a recycled row reports whichever
        // item it was most recently bound to.
        holder.binding.parent.setOnClickListener {
            listener.onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

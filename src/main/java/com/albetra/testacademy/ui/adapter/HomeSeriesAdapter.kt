package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemHomeTestsBinding
import com.albetra.testacademy.response.ExamItem
import com.albetra.testacademy.ui.interfaces.HomeTestClickInterface

/**
 * Lists the exams on home with name and image, and tapping one hands that item to the listener.
 */
class HomeSeriesAdapter(
    val list: ArrayList<ExamItem>,
    val context: Context?,
    val listener: HomeTestClickInterface
) :
    RecyclerView.Adapter<HomeSeriesAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemHomeTestsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemHomeTestsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.text = item.name
        // The row's own context is used, since the context passed in may be null.
        Glide.with(holder.itemView.context).load(item.image).placeholder(R.drawable.logo)
            .into(holder.binding.img)
        holder.binding.parent.setOnClickListener {
            listener.onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

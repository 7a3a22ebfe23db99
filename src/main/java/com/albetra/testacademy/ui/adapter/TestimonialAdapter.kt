package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemTestimonialBinding
import com.albetra.testacademy.response.TestimonaialItem

/**
 * Display-only list of testimonials with the student's picture, name, rating and message.
 */
class TestimonialAdapter(
    val list: ArrayList<TestimonaialItem>,
    val context: Context?
) :
    RecyclerView.Adapter<TestimonialAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemTestimonialBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemTestimonialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.text = item.name
        holder.binding.msg.text = item.message
        // A missing rating shows no stars.
        holder.binding.rating.rating = item.rating ?: 0f
        // The row's own context is used, since the context passed in may be null.
        Glide.with(holder.itemView.context).load(item.image).placeholder(R.mipmap.ic_launcher_round)
            .into(holder.binding.img)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

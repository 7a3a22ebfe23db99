/*
 * RecyclerView adapter that binds each ExamCategoryDataItem to an item_test_cat row.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder refills it with the
 * item at that position.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.albetra.testacademy.R
import com.albetra.testacademy.databinding.ItemTestCatBinding
import com.albetra.testacademy.response.ExamCategoryDataItem
import com.albetra.testacademy.ui.activity.TestSubCategoryActivity

/**
 * Lists exam categories with name and image. No listener is passed in: a tap opens that category's
 * sub-categories itself, sending the category id under "id".
 */
class ExamCategoryAdapter(
    val list: ArrayList<ExamCategoryDataItem>,
    val context: Context
) :
    RecyclerView.Adapter<ExamCategoryAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemTestCatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * attachToParent is false because the RecyclerView adds the row itself.
         */
        var binding = ItemTestCatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.text = item.name
        // The logo shows until the image loads, and it stays when the address is null.
        Glide.with(context).load(item.image).placeholder(R.drawable.logo).into(holder.binding.img)
        // The listener is set again on every bind, so a recycled row opens the category it now
        // shows.
        holder.binding.parent.setOnClickListener {
            context.startActivity(Intent(context, TestSubCategoryActivity::class.java).apply {
                // The id is put even when it is null.
                putExtra("id", item.id)
            })
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

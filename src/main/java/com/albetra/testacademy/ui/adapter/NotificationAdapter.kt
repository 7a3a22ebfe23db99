/*
 * Displays notifications in a RecyclerView, one row per item showing its title, message and
 * creation time, with no click handling. The adapter only reads the list passed in, so whoever
 * changes that list has to notify the adapter.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemNotificationBinding
import com.albetra.testacademy.response.NotificationDataItem

class NotificationAdapter(
    val list: ArrayList<NotificationDataItem>,
    val context: Context
  ) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemNotificationBinding) :
      RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemNotificationBinding.inflate(
          LayoutInflater.from(parent.context),
          parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.title.text = item.title
        // toString() makes a null message or createdAt display as "null". createdAt is shown
        // exactly as stored, with no date formatting.
        holder.binding.msg.text = item.message.toString()
        holder.binding.date.text = item.createdAt.toString()

    }

    override fun getItemCount(): Int {
        return list.size
    }
}

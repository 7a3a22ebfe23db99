package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemChatBinding
import com.albetra.testacademy.response.ChatDataItem

/**
 * Lists the messages of one ticket: support replies on the admin side, the user's own messages on
 * the user side.
 */
class ChatListAdapter(
    val list: ArrayList<ChatDataItem>,
    val context: Context
) :
    RecyclerView.Adapter<ChatListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemChatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // Both sides are set on every bind because a recycled row may have shown the other side.
        // Any userType other than "admin", including null, counts as the user's own message.
        if (item.userType.equals("admin", true)) {
            holder.binding.linearAdmin.visibility = View.VISIBLE
            holder.binding.linearUser.visibility = View.GONE
            holder.binding.msgAdmin.text = item.message
            holder.binding.timeAdmin.text = item.createdAt
        } else {
            holder.binding.linearAdmin.visibility = View.GONE
            holder.binding.linearUser.visibility = View.VISIBLE
            holder.binding.msgUser.text = item.message
            holder.binding.timeUser.text = item.createdAt
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

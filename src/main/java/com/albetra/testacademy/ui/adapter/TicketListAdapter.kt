package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemTicketsBinding
import com.albetra.testacademy.response.TicketListDataItem
import com.albetra.testacademy.ui.activity.ChatActivity

/**
 * Lists the user's support tickets. A tap opens that ticket's chat, sending its id under
 * "ticketId" and its subject under "subject".
 */
class TicketListAdapter(
    val list: ArrayList<TicketListDataItem>,
    val context: Context?
) :
    RecyclerView.Adapter<TicketListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemTicketsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemTicketsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.ticketNo.text = "#${item.id}"
        holder.binding.subject.text = item.subject
        holder.binding.status.text = item.status
        holder.binding.date.text = item.createdAt
        holder.binding.parent.setOnClickListener {
            // The row's own context starts the chat, since the context passed in may be null.
            val context = holder.itemView.context
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("ticketId", item.id)
                putExtra("subject", item.subject)
            })
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

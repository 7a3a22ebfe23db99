/*
 * RecyclerView adapter that fills one item_transaction row per TransactionDataItem. Holders are
 * reused, and each bind overwrites all five labels, so no text from a recycled row remains.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemTransactionBinding
import com.albetra.testacademy.response.TransactionDataItem

/**
 * Display-only list of payments with type, amount, transaction id, date and status.
 */
class TransactionListAdapter(
    val list: ArrayList<TransactionDataItem>,
    val context: Context?
) :
    RecyclerView.Adapter<TransactionListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // A null value prints as "null" inside a template; for example, a null id shows
        // "Transaction ID: null".
        holder.binding.transxId.text = "Transaction ID: ${item.id}"
        holder.binding.title.text = item.type
        // For example, amount "250" shows "₹ 250".
        holder.binding.amount.text = "₹ ${item.amount}"
        holder.binding.date.text = item.createdAt
        holder.binding.status.text = item.status
    }

    /**
     * The count follows the list passed in, which the adapter holds by reference.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}

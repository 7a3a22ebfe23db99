/*
 * Shows leaderboard entries in a RecyclerView, one row per list item with the person's full name
 * and score. Because rows are recycled, onBindViewHolder rewrites both text fields on every bind,
 * and the adapter only reads the list it was given.
 */
package com.albetra.testacademy.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.databinding.ItemLeaderBoardBinding
import com.albetra.testacademy.response.LeaderBoardDataItem

class LeaderBoardAdapter(
    val list: ArrayList<LeaderBoardDataItem>,
    val context: Context
  ) :
    RecyclerView.Adapter<LeaderBoardAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ItemLeaderBoardBinding) :
      RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var binding = ItemLeaderBoardBinding.inflate(
          LayoutInflater.from(parent.context),
          parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // Prefixing an empty string turns fullName into text, so a null name appears as the word
        // "null" instead of failing.
        holder.binding.name.setText("" + item.fullName)
        // A totalMarks of 42 shows as "Score: 42".
        holder.binding.marks.setText("Score: " + item.totalMarks)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

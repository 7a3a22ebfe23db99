/*
 * Draws one numbered circle per paper question, colours each circle by the question's state, and
 * reports a tap as the question's position through the onClick callback. currentIndex is fixed at
 * construction, so moving the blue highlight needs a new adapter. answerSubmitted is mutable and
 * takes effect on the next bind.
 */
package com.albetra.testacademy.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.albetra.testacademy.R
import com.albetra.testacademy.response.PaperQuestionItem

class QuestionCircleAdapter(
    private val questions: List<PaperQuestionItem>,
    var answerSubmitted: Boolean,
    private val currentIndex: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<QuestionCircleAdapter.ViewHolder>() {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvNumber: TextView = view.findViewById(R.id.tvNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_circle, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = questions[position]
        // Numbers are 1-based, so position 0 shows "1".
        holder.tvNumber.text = (position + 1).toString()
        val color: Int
        Log.e(
            "TAG1110",
            "onBindViewHolder: " + item.selectedAns + "  => " + item.answer
        )
        // Current question is blue, unanswered gray; answered ones are green, or red when submitted and wrong
        if (position == currentIndex) {
            // The current question is checked first, so it stays blue even when it has been
            // answered.
            color = Color.BLUE
        } else if (item.selectedAns.isNullOrEmpty()) {
            color = Color.GRAY
        } else if (answerSubmitted) {
            // The comparison is case-sensitive, so a selected "a" against an answer "A" counts as
            // wrong and shows red.
            color = if (item.selectedAns.equals(item.answer)) {
                Color.GREEN
            } else {
                Color.RED
            }
        } else {
            color = Color.GREEN
        }


        // mutate() gives this view its own copy of the background drawable, so tinting one circle
        // does not recolour other circles sharing the same drawable state.
        holder.tvNumber.background.mutate().setTint(color)

        holder.view.setOnClickListener {
            onClick(position)
        }
    }

    override fun getItemCount(): Int = questions.size
}

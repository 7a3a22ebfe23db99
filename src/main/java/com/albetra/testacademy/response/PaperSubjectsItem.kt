/*
 * Gson groups one subject's id, name, time and nullable questions; only time is a var, so it can
 * change after parsing.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class PaperSubjectsItem(

	@field:SerializedName("subject_id")
	val subjectId: String? = null,

	@field:SerializedName("question")
	val question: List<PaperQuestionItem?>? = null,

	@field:SerializedName("subjects")
	val subjects: String? = null,

    @field:SerializedName("time")
    var time: String? = null,
)

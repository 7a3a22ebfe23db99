/*
 * Gson builds one question from JSON: its text, up to five options, answer, solution and image
 * paths, with p_mark read as an Int and n_mark as a Float.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * selectedAns and visited have no SerializedName, so Gson matches them by field name; as vars they
 * can be changed after parsing, and visited starts false.
 */
data class PaperQuestionItem(

	@field:SerializedName("subject_id")
	val subjectId: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("question")
	val question: String? = null,

	@field:SerializedName("opt1")
	val opt1: String? = null,

    @field:SerializedName("language")
    val language: String? = null,

	@field:SerializedName("opt2")
	val opt2: String? = null,

	@field:SerializedName("p_mark")
	val pMark: Int? = null,

	@field:SerializedName("is_status")
	val isStatus: String? = null,

	@field:SerializedName("opt3")
	val opt3: String? = null,

	@field:SerializedName("answer")
	val answer: String? = null,

	@field:SerializedName("solution")
	val solution: String? = null,

	@field:SerializedName("opt4")
	val opt4: String? = null,

	@field:SerializedName("opt5")
	val opt5: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("n_mark")
	val nMark: Float? = null,

    @field:SerializedName("solution_image")
    val solutionImage: String? = null,

    var selectedAns: String? = null,
    var visited: Boolean? = false
)

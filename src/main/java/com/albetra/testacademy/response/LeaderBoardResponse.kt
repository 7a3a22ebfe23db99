/*
 * Gson models for the leaderboard reply: a success flag, a message and a list of names with marks.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * data comes ranked, highest marks first.
 */
data class LeaderBoardResponse(

	@field:SerializedName("data")
	val data: List<LeaderBoardDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * Both values stay as the server's text, marks included.
 */
data class LeaderBoardDataItem(

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("total_marks")
	val totalMarks: String? = null
)

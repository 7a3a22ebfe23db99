/*
 * Gson model of one paper in a paper list; every value, time and marks included, stays as server
 * text.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * TestListAdapter shows "Free" when isFree equals "Yes" ignoring case, and the amount otherwise.
 */
data class PaperListDataItem(

	@field:SerializedName("paper_id")
	val paperId: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("time")
	val time: String? = null,

	@field:SerializedName("total_marks")
	val totalMarks: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("is_free")
	val isFree: String? = null
)

/*
 * Gson fills data, success and message from JSON keys; any absent key leaves its field null.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class PaperListResponse(

	@field:SerializedName("data")
	val data: List<PaperListDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

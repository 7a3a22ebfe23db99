/*
 * Gson reply to a test submission.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * data is typed Any, so Gson fills it with whatever JSON shape arrives.
 */
data class TestSubmitResponse(

	@field:SerializedName("data")
	val data: Any? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

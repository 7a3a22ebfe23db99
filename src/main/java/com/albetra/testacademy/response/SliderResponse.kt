/*
 * Gson envelope for the slider reply.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * data is null when its key is missing, and entries may be null too.
 */
data class SliderResponse(

	@field:SerializedName("data")
	val data: List<SliderItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

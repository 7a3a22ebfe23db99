package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Also the answer of both purchase calls, where only success and message are read.
 */
data class HomeResponse(

	@field:SerializedName("data")
	val data: HomeData? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * popup is the address of an image shown once per run, or null for none.
 */
data class HomeData(

	@field:SerializedName("slider")
	val slider: List<SliderItem>? = null,

	@field:SerializedName("exam")
	val exam: List<ExamItem?>? = null,

	@field:SerializedName("testimonaial")
	val testimonaial: List<TestimonaialItem?>? = null,

	@field:SerializedName("popup")
	val popup: String? = null
)

data class SliderItem(

	@field:SerializedName("image")
	val image: String? = null
)

data class ExamItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("image")
	val image: String? = null
)

data class TestimonaialItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("rating")
	val rating: Float? = null,

	@field:SerializedName("image")
	val image: String? = null
)

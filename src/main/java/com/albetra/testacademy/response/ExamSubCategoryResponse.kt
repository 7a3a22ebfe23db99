/*
 * Gson fills these classes by their SerializedName keys; any key absent from the JSON stays null.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class ExamSubCategoryResponse(

	@field:SerializedName("data")
	val data: List<ExamSubCategoryDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * Each item carries only an id and a title; either may be null, as may the item itself.
 */
data class ExamSubCategoryDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)

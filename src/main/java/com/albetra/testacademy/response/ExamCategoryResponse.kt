/*
 * Gson fills these classes by their SerializedName keys; any key absent from the JSON stays null.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Both the list and each entry in it are nullable, so each needs a null check.
 */
data class ExamCategoryResponse(

	@field:SerializedName("data")
	val data: List<ExamCategoryDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

data class ExamCategoryDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("image")
	val image: String? = null
)

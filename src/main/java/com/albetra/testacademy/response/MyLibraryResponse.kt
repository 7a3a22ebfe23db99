package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class MyLibraryResponse(

	@field:SerializedName("data")
	val data: List<MyLibraryDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * docunment is the file name only; the screen adds the folder address.
 */
data class MyLibraryDataItem(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("docunment")
	val docunment: String? = null
)

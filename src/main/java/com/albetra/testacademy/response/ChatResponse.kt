package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class ChatResponse(

	@field:SerializedName("data")
	val data: List<ChatDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * userType is "admin" for a support reply and "user" for the user's own message.
 */
data class ChatDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("user_type")
	val userType: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null
)

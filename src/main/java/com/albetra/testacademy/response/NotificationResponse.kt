/*
 * Gson models for the notifications reply, each entry holding a title, a message and a creation
 * time.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope with a success flag, a message, and a list whose entries may each be null.
 */
data class NotificationResponse(

	@field:SerializedName("data")
	val data: List<NotificationDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * createdAt stays the server's text; nothing here parses it as a date.
 */
data class NotificationDataItem(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null
)

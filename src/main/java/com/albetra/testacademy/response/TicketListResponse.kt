/*
 * Gson models for the user's support ticket list.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope with a success flag, a message and nullable ticket entries.
 */
data class TicketListResponse(

	@field:SerializedName("data")
	val data: List<TicketListDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * TicketListAdapter shows each value as sent and passes id as "ticketId" and subject as "subject"
 * to the chat screen.
 */
data class TicketListDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null
)

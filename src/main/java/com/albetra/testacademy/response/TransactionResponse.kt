/*
 * Gson models for the payment history reply that TransactionListAdapter shows.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope with a success flag, a message and a list whose entries may be null.
 */
data class TransactionResponse(

	@field:SerializedName("data")
	val data: List<TransactionDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * Every value is text; TransactionListAdapter puts id, type, amount, status and createdAt straight
 * into the row labels.
 */
data class TransactionDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null
)

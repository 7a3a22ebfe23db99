/*
 * Gson models for the notes list reply; every field is nullable, so a missing key leaves null
 * instead of failing the parse.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Wraps the notes list with the success flag and server message; list entries themselves may also
 * be null.
 */
data class NotesResponse(

	@field:SerializedName("data")
	val data: List<NotesDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * docunment is the full address of the PDF.
 */
data class NotesDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("is_free")
	val isFree: String? = null,

	@field:SerializedName("is_paid")
	val isPaid: Boolean? = null,

	@field:SerializedName("docunment")
	val docunment: String? = null
)

/*
 * Gson models for the subject list reply.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope with a success flag, a message and a list of subjects.
 */
data class SubjectListResponse(

	@field:SerializedName("data")
	val data: List<SubjectListDataItem?>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * id and name of one subject, both text and both nullable.
 */
data class SubjectListDataItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)

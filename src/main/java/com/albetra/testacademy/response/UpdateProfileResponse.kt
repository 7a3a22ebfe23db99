/*
 * Gson models for the reply to a profile edit.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * success is a var, unlike the other fields, so it can be changed after parsing.
 */
data class UpdateProfileResponse(

	@field:SerializedName("data")
	val data: ProfileData? = null,

	@field:SerializedName("success")
	var success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * The edited name arrives as full_name, next to the image.
 */
data class ProfileData(

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("image")
	val image: String? = null
)

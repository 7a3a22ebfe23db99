package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * The answer of login, register and profile.
 */
data class LoginResponse(

	@field:SerializedName("data")
	val data: LoginData? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

/**
 * Stored in AppPrefs as JSON. mobileNumber comes from login, mobileNo from register; name and image change when the profile is edited.
 */
data class LoginData(

	@field:SerializedName("token")
	val token: String? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("image")
	var image: String? = null,

	@field:SerializedName("mobile_number")
	val mobileNumber: String? = null,

	@field:SerializedName("mobile_no")
	val mobileNo: String? = null,

	@field:SerializedName("email")
	val email: String? = null
)

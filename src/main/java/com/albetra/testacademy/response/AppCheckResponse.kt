package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * The app-check answer. data.paid false with a name and a message makes the app block its screen.
 */
data class AppCheckResponse(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("data")
	val data: AppCheckData? = null
)

data class AppCheckData(

	@field:SerializedName("paid")
	val paid: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("deactivemessage")
	val deactivemessage: String? = null
)

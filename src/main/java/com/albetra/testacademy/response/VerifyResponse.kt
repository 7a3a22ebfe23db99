/*
 * Gson model of a verification reply holding only a status flag.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

/**
 * status stays null when the key is absent.
 */
data class VerifyResponse(

	@field:SerializedName("status")
	val status: Boolean? = null
)

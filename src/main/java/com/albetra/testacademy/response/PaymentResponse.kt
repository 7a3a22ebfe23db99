/*
 * Gson reads order_id, payment_link and status from JSON; the property names keep the JSON
 * snake_case spelling.
 */
package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class PaymentResponse(

    @field:SerializedName("order_id")
    val order_id: String? = null,

    @field:SerializedName("payment_link")
    val payment_link: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
)

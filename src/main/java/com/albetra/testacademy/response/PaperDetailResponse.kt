package com.albetra.testacademy.response

import com.google.gson.annotations.SerializedName

data class PaperDetailResponse(

	@field:SerializedName("data")
	val data: PaperDetailData? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)

data class PaperDetailData(

	@field:SerializedName("paper")
	val paper: PaperDetail? = null
)

/**
 * time is "mm:ss" or whole minutes. isFree is "Yes" for a free paper; isPaid is true once this user has bought it.
 */
data class PaperDetail(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("subjects")
	val subjects: List<PaperSubjectsItem?>? = null,

	@field:SerializedName("time")
	val time: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("is_free")
	val isFree: String? = null,

	@field:SerializedName("is_paid")
	val isPaid: Boolean? = null,

	@field:SerializedName("featured_image")
	val featuredImage: String? = null
)

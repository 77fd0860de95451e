package com.meltato.android.sdk.model.dto

/** The row of other_ads_dto: one fallback unit per format. */
data class OtherAdsDto(
    val idAuto: Int = 0,
    val otherFull: BackUpAdsDto? = null,
    val otherBanner: BackUpAdsDto? = null,
    val otherNative: BackUpAdsDto? = null,
    val otherNativeBanner: BackUpAdsDto? = null,
    val otherOpen: BackUpAdsDto? = null,
    val otherReward: BackUpAdsDto? = null,
)

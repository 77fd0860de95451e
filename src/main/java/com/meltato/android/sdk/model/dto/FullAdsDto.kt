package com.meltato.android.sdk.model.dto

/** The row of full_ads_dto: start and in-app interstitial units and the per-screen settings. */
data class FullAdsDto(
    val idAuto: Int = 0,
    val startId: String = "",
    val startAdsName: String = "",
    val inAppId: String = "",
    val inAppAdsName: String = "",
    val fullAdsDetails: ArrayList<FullAdsDetails> = arrayListOf(),
    val customAppId: String? = null,
    val customAppAdsName: String? = null,
)

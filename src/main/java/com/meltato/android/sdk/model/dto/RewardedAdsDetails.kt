package com.meltato.android.sdk.model.dto

/** A row of rewarded_ads_dto, keyed by screenName. */
data class RewardedAdsDetails(
    val enableAds: Boolean = false,
    val adsName: String = "",
    val idAds: String = "",
    val screenName: String = "",
    val adsType: String = "",
)

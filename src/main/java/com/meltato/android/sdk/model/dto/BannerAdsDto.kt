package com.meltato.android.sdk.model.dto

/** A row of banner_ads_dto: the banner units of one screen. */
data class BannerAdsDto(
    val screenName: String = "",
    val bannerAdsType: String? = null,
    val adsDetails: List<AdsDetail> = listOf(),
    val loadCustomMode: String? = null,
    val loadCustomInAppMode: String? = null,
    val isCollapseBanner: Boolean = false,
)

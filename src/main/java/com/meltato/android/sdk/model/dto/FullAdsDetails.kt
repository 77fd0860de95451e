package com.meltato.android.sdk.model.dto

/** Interstitial settings of one screen; displayTimeCount counts the calls to show. */
data class FullAdsDetails(
    val screenName: String = "",
    val enableAds: Boolean = false,
    var displayTimeCount: Int = 0,
    var firstTimeShow: Int = 0,
    val nextTimeShow: Int = 0,
    val targetAdsName: String = "",
)

package com.meltato.android.sdk.model.dto

/**
 * The row of open_ads_dto. adsBid, adsBidLowNetwork and adsID come with the remote config only and
 * are not stored.
 */
data class OpenAdsDetails(
    val idAuto: Int = 0,
    val itemAds: List<OpenAdsItemDetails> = listOf(),
    val firstAdsMode: String = "",
    val inAppAdsMode: String = "",
    val expiredDate: String = "",
) {
    var adsBid: List<OpenAdsItemDetails>? = null
    var adsBidLowNetwork: List<OpenAdsItemDetails>? = null
    var adsID: OpenAdsItemDetails? = null
}

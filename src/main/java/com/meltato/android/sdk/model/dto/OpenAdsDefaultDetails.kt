package com.meltato.android.sdk.model.dto

/** A row of open_ads_default_dto: the open_ads_dto columns with a valid date and network name. */
data class OpenAdsDefaultDetails(
    val validDate: String = "",
    val adsName: String = "",
    val idAuto: Int = 0,
    val itemAds: List<OpenAdsItemDetails> = listOf(),
    val firstAdsMode: String = "",
    val inAppAdsMode: String = "",
    val expiredDate: String = "",
) {
    /** The entry's open_ads_dto columns, as the open-ad loaders hold their details. */
    fun toOpenAdsDetails(): OpenAdsDetails = OpenAdsDetails(idAuto, itemAds, firstAdsMode, inAppAdsMode, expiredDate)
}

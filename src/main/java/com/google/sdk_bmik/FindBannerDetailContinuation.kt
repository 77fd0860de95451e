package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

/**
 * The banner counterpart of FindAdsDetailByName: the first enabled banner detail of the screen's
 * config whose network name matches [adsName]; null without a config or a match.
 */
class FindBannerDetailContinuation(
    private val bannerAdsDto: BannerAdsDto?,
    private val adsName: AdsName
) {
    operator fun invoke(): AdsDetail? = bannerAdsDto?.adsDetails?.firstOrNull {
        it.adsType == AdsType.BANNER_AD.value && it.enableAds && it.adsName == adsName.value
    }
}

/*
 * Scans the banner ads details for an enabled native or native-banner entry whose name equals the
 * selected name's value. It returns null when the DTO or its details list is null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

/**
 * Returns the first enabled native or native-banner ads detail whose name matches [selectedAds].
 */
class FindAdsDetailByName(
    private val bannerAdsDto: BannerAdsDto?,
    private val selectedAds: AdsName
) {
    operator fun invoke(): AdsDetail? {
        val dto = bannerAdsDto ?: return null
        val details = dto.adsDetails ?: return null
        // The scan follows list order, so when names are duplicated the earliest matching entry
        // wins.
        for (ad in details) {
            if ((ad.adsType == AdsType.NATIVE_AD.value || ad.adsType == AdsType.NATIVE_BANNER_AD.value) &&
                ad.enableAds && selectedAds.value == ad.adsName) {
                return ad
            }
        }
        return null
    }
}

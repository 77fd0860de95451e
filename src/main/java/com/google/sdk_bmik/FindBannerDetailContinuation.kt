package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

/**
 * Returns the first enabled banner entry whose name matches; a null receiver or no match gives
 * null.
 */
fun BannerAdsDto?.findBannerDetail(adName: AdsName): AdsDetail? {
    this?.adsDetails?.forEach {
        if (
            it.adsType == AdsType.BANNER_AD.value &&
            it.enableAds &&
            adName.value == it.adsName
        ) {
            return it
        }
    }
    return null
}

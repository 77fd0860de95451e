/*
 * Returns the first ad detail in the DTO that is enabled, has type native or native banner, and
 * has a name equal to the given AdsName; a null DTO, a null list or no match gives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto

class NativeAdDetailFinder(private val dto: BannerAdsDto?, private val name: AdsName) {

    fun findNativeAdDetail(): AdsDetail? {
        return dto?.adsDetails?.firstOrNull { adsDetail ->
            (adsDetail.adsType == AdsType.NATIVE_AD.value || adsDetail.adsType == AdsType.NATIVE_BANNER_AD.value)
                    && adsDetail.enableAds
                    && name.value == adsDetail.adsName
        }
    }
}

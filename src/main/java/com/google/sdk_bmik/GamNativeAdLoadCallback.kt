/*
 * Does the same as the default fallback callback for an ad manager native ad: destroys the ad held
 * before, keeps the new one, adds a loaded entry to the manager's list unless an equal one is
 * there, then calls the listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as BaseNativeAds2

import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class GamNativeAdLoadCallback(
    private val adHolder: Ref.ObjectRef<NativeAd?>,
    private val backUpAds: BackUpAdsDto,
    private val onLoaded: AdLoadListener?,
    private val cacheHolder: BaseNativeAds2
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        adHolder.element?.destroy()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadDefaultAd Native Ads mod forNativeAd")
        adHolder.element = ad
        // The DTO is built with isLoaded false and then gets loaded = true in apply; both flags
        // end up set that way.
        val item = BaseLoadedAdsDto(
            idAds = backUpAds.idAds,
            isLoaded = false,
            loadedAd = ad
        ).apply { loaded = true }

        with(cacheHolder) {
            runCatching {
                if (!loadedAds.contains(item)) loadedAds.add(item)
            }
        }
        onLoaded?.onAdLoaded(false)
    }


}

/*
 * Takes a newly delivered native ad and keeps it in the shared adRef. It records it in
 * adCache.loadedAds, then tells the listener the ad loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedHandler4(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val detail: AdsDetail,
    private val listener: AdLoadListener?,
    private val adCache: NativeAdCache,
) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        // Destroys the previously held ad before replacing it, so only the newest ad stays
        // referenced.
        adRef.element?.destroy()
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        adRef.element = nativeAd
        val baseLoadedAdsDto = BaseLoadedAdsDto(detail.idAds, false, nativeAd)
        baseLoadedAdsDto.loaded = true
        // Skips the add when an equal entry is already cached. Any exception from the cache is
        // swallowed, so the listener below is still notified.
        runCatching {
            if (!adCache.loadedAds.contains(baseLoadedAdsDto)) {
                adCache.loadedAds.add(baseLoadedAdsDto)
            }
        }
        listener?.onAdLoaded(false)
    }
}

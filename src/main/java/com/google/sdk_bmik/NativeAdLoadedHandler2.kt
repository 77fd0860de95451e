/*
 * Handles a newly loaded AdMob native ad. It destroys any native ad already held in the shared
 * reference, stores the new one, adds it to the cache's loaded list as loaded, and then tells the
 * listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Callback for successful Admob native ad load: caches ad and invokes listener.
 */
class NativeAdLoadedHandler2(
    private val adViewRef: Ref.ObjectRef<Any?>,
    private val adsDetail: AdsDetail,
    private val loadCallback: AdLoadListener?,
    private val adCache: BaseNativeAds
) : (NativeAd) -> Unit {

    /**
     * The earlier ad is destroyed before being replaced, so only the newest ad stays referenced.
     */
    override fun invoke(unifiedNativeAd: NativeAd) {
        (adViewRef.element as? NativeAd)?.destroy()
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        adViewRef.element = unifiedNativeAd
        val loadedData = BaseLoadedAdsDto(adsDetail.idAds, false, unifiedNativeAd)
        loadedData.isLoaded = true
        // Errors from the cache list are swallowed, so the listener is still notified. The
        // contains check relies on the equality of BaseLoadedAdsDto to skip duplicates.
        runCatching {
            if (!adCache.loadedAds.contains(loadedData)) {
                adCache.loadedAds.add(loadedData)
            }
        }
        loadCallback?.onAdLoaded(false)
    }
}

/*
 * Receives each loaded native ad and keeps a single live ad in the shared ref. It also caches the
 * ad and reports the load to the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadHandler(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?,
    private val cache: NativeAdCache
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        // Destroys the previously held ad before replacing it, so only the newest ad stays in use.
        adRef.element?.destroy()
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        adRef.element = ad
        val baseLoadedAdsDto = BaseLoadedAdsDto(adsDetail.idAds, false, ad)
        baseLoadedAdsDto.isLoaded = true
        runCatching {
            // An entry equal to one already cached is not added again. Errors while touching the
            // cache are ignored.
            if (!cache.loadedAds.contains(baseLoadedAdsDto)) {
                cache.loadedAds.add(baseLoadedAdsDto)
            }
        }
        listener?.onAdLoaded(false)
    }
}

/*
 * Handles a native ad delivered by a mediation load. The ad replaces the one held in the shared
 * reference, is wrapped in a BaseLoadedAdsDto and is added to the cache's loadedAds. The listener
 * is then told about a non-cached load.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class MediationNativeAdCallback(
    private val nativeAdRef: Ref.ObjectRef<NativeAd?>,
    private val adLoader: NativeAdCache,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val listener: AdLoadListener?
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // Destroys the previously held ad before overwriting the reference, so its resources are
        // released.
        nativeAdRef.element?.destroy()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds for native")
        nativeAdRef.element = unifiedNativeAd
        val baseAd = BaseLoadedAdsDto(
            (detailRef.element?.idAds ?: "").trim(),
            true,
            unifiedNativeAd,
            detailRef.element?.priority ?: 0,
        )
        // A missing detail gives an empty id and priority 0, so only an explicit priority of 99
        // marks the ad as "high".
        if (detailRef.element?.priority == 99) {
            baseAd.adsTarget = "high"
        }
        baseAd.adsName = "mediation"
        adLoader.loadedAds.add(baseAd)
        listener?.onAdLoaded(false)
    }
}

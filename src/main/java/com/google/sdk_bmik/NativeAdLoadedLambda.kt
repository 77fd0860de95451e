/*
 * Handles a loaded native ad by swapping it into the shared reference, adding a loaded
 * BaseLoadedAdsDto for it to the AdsManager list unless contains already finds an equal entry, and
 * then notifying the optional listener with false.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedLambda(private val nativeAdRef: Ref.ObjectRef<Any?>, private val adsDetail: BackUpAdsDto, private val callback: AdLoadListener?, private val holder: AdsManager) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        (nativeAdRef.element as? NativeAd)?.destroy()
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        nativeAdRef.element = ad
        val loadedAds = BaseLoadedAdsDto(adsDetail.idAds, false, ad).apply { setLoaded(true) }
        // Failures while storing the loaded ad are ignored
        runCatching {
            if (!holder.loadedAds.contains(loadedAds)) {
                holder.loadedAds.add(loadedAds)
            }
        }
        callback?.onAdLoaded(false)
    }
}

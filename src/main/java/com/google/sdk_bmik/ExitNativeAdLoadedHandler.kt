package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd

/** The exit native ad's load: the ad is kept in the holder's cachedAd with its load time. */
class ExitNativeAdLoadedHandler(
    private val callback: AdLoadListener?,
    private val holder: AdsManager
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        (holder.cachedAd?.first)?.destroy()
        holder.cachedAd = Pair(ad, System.currentTimeMillis())
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam exit ad loaded")
        callback?.onAdLoaded(false)
    }
}

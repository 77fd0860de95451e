/*
 * Stores each newly loaded native ad in the controller's cache with its load time, then tells the
 * callback.
 */
package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoadedHandler(
    private val callback: AdLoadListener?,
    private val controller: AdsManager
) : Function1<NativeAd, Unit> {
    override fun invoke(unifiedNativeAd: NativeAd) {
        val cachedAd = controller.cachedAd
        val nativeAd = cachedAd?.first
        // The ad being replaced is destroyed before the cache is overwritten.
        nativeAd?.destroy()
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        controller.cachedAd = Pair(unifiedNativeAd, System.currentTimeMillis())
        callback?.onAdLoaded(false)
    }

}

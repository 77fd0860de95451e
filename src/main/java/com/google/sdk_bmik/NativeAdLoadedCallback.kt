/*
 * Places a newly loaded AdMob native ad in a single cache slot, destroying the ad already there.
 * It records the load time and then notifies the listener as non-rewarded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as NativeAdLoadListener
import com.google.sdk_bmik.AdsTracker as AdCache

import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoadedCallback(
    private val listener: NativeAdLoadListener?,
    private val nativeAdHolder: AdCache,
) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        val oldAd = nativeAdHolder.cachedAd?.first as NativeAd?
        if (oldAd != null) {
            // The old ad is destroyed before the slot is overwritten, because after that the cache
            // no longer points to it.
            oldAd.destroy()
        }
        AppLogger.logDebugIfEnabled("Native Ads mod forNativeAd")
        // The load time is stored in epoch milliseconds next to the ad.
        nativeAdHolder.cachedAd = Pair(ad, System.currentTimeMillis())
        listener?.onAdLoaded(false)
    }
}

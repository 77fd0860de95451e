package com.google.sdk_bmik

import android.content.Context

/**
 * The native preloader's load listener (NativeAdPreloader, either network): the preload's outcome
 * goes on to the listener that tells the app's callback.
 */
class NativePreloadCallback(
    private val controller: NativeAdsController,
    private val context: Context,
    private val adsListener: AdsEventListener,
    private val loadListener: AdLoadListener
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) = loadListener.onAdLoaded(false)

    override fun onAdFailedToLoad(isRewarded: Boolean) = loadListener.onAdFailedToLoad(false)
}

package com.google.sdk_bmik

/** Told once whether an ad load ended loaded or failed. */
interface AdLoadListener {
    fun onAdLoaded(isPremiumAdsUser: Boolean)
    fun onAdFailedToLoad(isRewarded: Boolean = false)

    /** The load chains' short form of a failure. */
    fun onAdFailToLoad() = onAdFailedToLoad(false)

    /** The banner holders' short forms of the outcome. */
    fun onAdsLoadFail() = onAdFailedToLoad(false)
    fun onAdsLoaded() = onAdLoaded(false)

    /** A parallel floor batch delivered an ad (the last floor came in, or a higher one is in). */
    fun notifyLoadFinished() = onAdLoaded(false)
    fun notifyAdsLoaded() = onAdLoaded(false)
    fun notifyLoadFailed() = onAdFailedToLoad(false)
}

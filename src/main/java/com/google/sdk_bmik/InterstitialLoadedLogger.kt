package com.google.sdk_bmik

/**
 * Logs that an interstitial ad finished loading.
 */
object InterstitialLoadedLogger : () -> Unit {
    /**
     * Implements () -> Unit so it can be passed as a callback.
     */
    override operator fun invoke() {
        AppLogger.logDebug("CoreController_ getData loadInterstitialAds onAdLoaded, other")
    }
}

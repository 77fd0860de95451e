package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref

/**
 * Reloads rewarded ads for the "home" screen when enabled; after a failure the reload
 * only happens while [retryCount] is above one, counting it down.
 */
class CoreRewardListener(
    private val retryCount: Ref.IntRef,
    private val adsManager: CoreController,
    private val activity: Activity?
) : StringEventListener {

    override fun onAdsLoaded(param: String, typeAds: String, trackingScreen: String) {
        // Resetting to zero blocks the countdown reload in onAdsLoadFailed until the count is raised
        // above one again.
        retryCount.element = 0
    }

    override fun onAdsDismissed(adUnitId: String, agName: String, screen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ onAdDismiss")
        // This reload is not limited by retryCount.
        if (adsManager.mEnableReloadRewardedAds) {
            adsManager.loadRewardedAds(activity, "home")
        }
    }

    override fun onAdsLoadFailed(param: String, typeAds: String, trackingScreen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ RewardAdFailed")
        // Starting from 3, two reloads happen (3→2, 2→1), then none at 1.
        if (adsManager.mEnableReloadRewardedAds && retryCount.element > 1) {
            retryCount.element = retryCount.element - 1
            adsManager.loadRewardedAds(activity, "home")
            AppLogger.logDebugIfEnabled("CoreController_ RewardedAdsControl: start reload: " + retryCount.element)
        }
    }

    override fun onAdsImpression(param: String, typeAds: String, trackingScreen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ RewardAdLoaded")
        // Same reset as onAdsLoaded.
        retryCount.element = 0
    }

    override fun onAdsShowFailed(adUnitId: String, agName: String, screen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ onAdShowFailed")
        // Like onAdsDismissed, this reload ignores retryCount.
        if (adsManager.mEnableReloadRewardedAds) {
            adsManager.loadRewardedAds(activity, "home")
        }
    }
}

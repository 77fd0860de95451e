/*
 * Turns interstitial ad events into CoreController state changes. A show failure and a dismissal
 * both start a reload on the controller's coroutine scope, stamp the last full-ad show time into
 * two fields, report a failure to the pending show callback and then drop it. A load failure may
 * fall back to loading an open ad, an impression only logs, and a finished load does nothing.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import kotlinx.coroutines.launch

class InterstitialAdsListener(
    private val controller: CoreController
) : StringEventListener {

    override fun onAdsShowFailed(param: String, typeAds: String, trackingScreen: String) {
        // launch does not wait, so the steps below run without the reload having finished.
        controller.coroutineScope.launch {
            ReloadAdsCoroutine(controller, param).invoke()
        }
        controller.lastTimeShowFullAds = System.currentTimeMillis()
        // Both fields hold the same instant, so checks on either one see this show.
        controller.lastAdsShownTime = controller.lastTimeShowFullAds
        controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
        // Cleared after use so a later event cannot report to the same caller twice.
        controller.showAdsCallback = null
        AppLogger.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdShowFailed, $param")
    }

    override fun onAdsImpression(param: String, typeAds: String, trackingScreen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdLoaded, $param")
    }

    override fun onAdsLoadFailed(param: String, typeAds: String, trackingScreen: String) {
        AppLogger.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdFailed, $param")
        if (controller.firstAdsType == AdsType.FULL_AD.value &&
            param == ScreenAds.START.value || param == ScreenAds.START_CUSTOM.value
        ) {
            controller.loadAds(AdsType.OPEN_AD)
        }
    }

    override fun onAdsDismissed(param: String, typeAds: String, trackingScreen: String) {
        // Same steps as onAdsShowFailed: reload, stamp both times, fail and drop the show listener.
        controller.coroutineScope.launch {
            ReloadAdsCoroutine(controller, param).invoke()
        }
        controller.lastTimeShowFullAds = System.currentTimeMillis()
        controller.lastAdsShownTime = controller.lastTimeShowFullAds
        controller.showAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
        controller.showAdsCallback = null
        AppLogger.logDebugIfEnabled("CoreController_ getData reload: type=$typeAds")
        AppLogger.logDebugIfEnabled("CoreController_ getData loadInterstitialAds onAdDismiss")
    }

    /**
     * A finished load changes no controller state.
     */
    override fun onAdsLoaded(param: String, typeAds: String, trackingScreen: String) {
    }
}

/*
 * Relays show-time events of an AdMob mediation interstitial to three places: the owning manager's
 * listener, an optional per-show AdsResultCallback and the mediation loader's tracking. Tracking
 * always gets the ad unit id with empty name and script strings.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

import listeners.AdsResultCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialAdMobCallback2(
    private val manager: InterstitialFullAds,
    private val placementId: String,
    private val adUnitId: String,
    private val listener: AdsResultCallback?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        manager.getMediationLoader().trackClicked("", adUnitId, "")
    }

    /**
     * The manager's timeout flag is cleared before any listener hears of the dismissal; it is set
     * again when an ad is shown.
     */
    override fun onAdDismissedFullScreenContent() {
        manager.setTimeoutCallback(false)
        listener?.onAdsDismiss()
        manager.getListener().onAdsDismissed(placementId, AdsName.ADMOB_MEDIATION.value, adUnitId)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdDismissedFullScreenContent: ADMOB_MEDIATION ")
        manager.getMediationLoader().trackDismissed("", adUnitId, "")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // The failure path uses the static helpers on the manager class, resetting timeout state
        // before notifying either listener.
        InterstitialFullAds.resetTimeout(manager)
        manager.getListener().onAdsShowFailed(placementId, AdsName.ADMOB_MEDIATION.value, adUnitId)
        listener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        InterstitialFullAds.getMediationLoader(manager).trackShowFailed("", adUnitId, "")
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdFailedToShowFullScreenContent ${AdsName.ADMOB_MEDIATION.value} error:$error ")
    }

    override fun onAdImpression() {
        manager.getMediationLoader().trackImpression("", adUnitId, "")
    }

    override fun onAdShowedFullScreenContent() {
        manager.setTimeoutCallback(true)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdShowedFullScreenContent: ADMOB_MEDIATION ")
        manager.getMediationLoader().trackShowed("", adUnitId, "")
        // The per-show callback gets priority 0 here, as this path carries no loaded-ad priority.
        listener?.onAdsShowed(0, "Interstitial")
    }
}

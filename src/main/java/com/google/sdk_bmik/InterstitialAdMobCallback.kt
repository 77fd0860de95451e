/*
 * Receives the full-screen events of an AdMob interstitial and routes each one through its
 * AdMobInterstitial owner. Click, impression, show and dismiss go to the owner's adMobInterLoader.
 * Dismiss and show failure also go to the owner's listener and to the optional AdsEventCallback.
 * The owner's isTimeoutCallback is set true when the ad shows and false when it is dismissed. On a
 * show failure, the owner goes through AdMobInterstitial.resetTimeout instead.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback as AdsEventCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdMobCallback(
    private val listener: AdMobInterstitial,
    private val adsId: String,
    private val adUnitId: String,
    private val callback: AdsEventCallback?,
    private val scriptName: AdsScriptName
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener.adMobInterLoader.onAdsClicked(
            AdsName.AD_MOB.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // This is cleared before any callback runs, so code reacting to the dismissal already sees
        // isTimeoutCallback as false.
        listener.isTimeoutCallback = false

        callback?.onAdsDismiss()
        // A dismissal is reported as onAdsDismissed. A failure to show is reported as onAdsShowFailed.
        listener.listener.onAdsDismissed(adsId, AdsName.AD_MOB.value, adUnitId)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdDismissedFullScreenContent: Admob ")
        listener.adMobInterLoader.onAdsDismissed(
            AdsName.AD_MOB.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        AdMobInterstitial.resetTimeout(listener)

        listener.listener.onAdsShowFailed(adsId, AdsName.AD_MOB.value, adUnitId)

        // The callback gets the SHOWING_FAIL code rather than the AdError. The AdError is only
        // written to the debug log below.
        callback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        AdMobInterstitial.getInterLoader(listener).trackShowFail(
            AdsName.AD_MOB.value,
            adUnitId,
            scriptName.value
        )
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdFailedToShowFullScreenContent ${AdsName.AD_MOB.value} error:$p0 ")
    }

    override fun onAdImpression() {
        listener.adMobInterLoader.onAdsImpression(
            AdsName.AD_MOB.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        listener.isTimeoutCallback = true
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdShowedFullScreenContent: Admob ")
        listener.adMobInterLoader.onAdsShown(
            AdsName.AD_MOB.value,
            adUnitId,
            scriptName.value
        )
        // The optional callback receives 0 and the label Interstitial, but only after the loader
        // has recorded the show.
        callback?.onAdsShowed(0, "Interstitial")
    }

}

/*
 * Relays AdMob full-screen events for one interstitial show to three receivers: the per-show
 * result callback, the interstitial's own listener and its floor loader. The floor loader gets the
 * ad network name, the ad unit and the script name for tracking. The interstitial's
 * isTimeoutCallback flag is set when the ad shows and cleared when it is dismissed, and a show
 * failure resets it through resetTimeout.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback as AdsShowListener
import com.google.sdk_bmik.AdMobInterstitial as MobileAdsInterstitial
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdMobCallback3(
    val interstitial: MobileAdsInterstitial,
    val trackingScreen: String,
    val adUnitId: String,
    val callback: AdsShowListener?,
    val scriptName: AdsScriptName,
    val loadedAd: BaseLoadedAdsDto?,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        interstitial.floorLoader.onAdsClicked(AdsName.AD_MOB.value, adUnitId, scriptName.value)
    }
    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        interstitial.isTimeoutCallback = false
        // The result callback hears of the dismissal before the interstitial's listener and the
        // floor tracking do.
        callback?.onAdsDismiss()
        interstitial.iListener.onAdsDismissed(trackingScreen, AdsName.AD_MOB.value, adUnitId)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdDismissedFullScreenContent: Admob ")
        interstitial.floorLoader.onAdsDismissed(AdsName.AD_MOB.value, adUnitId, scriptName.value)
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        // Called when ad fails to show.
        MobileAdsInterstitial.resetTimeout(interstitial)
        // On a show failure the interstitial's listener is told first, then the result callback
        // gets the showing-fail code.
        interstitial.iListener.onAdsShowFailed(trackingScreen, AdsName.AD_MOB.value, adUnitId)
        callback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        interstitial.floorLoader.trackShowFailed(AdsName.AD_MOB.value, adUnitId, scriptName.value)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdFailedToShowFullScreenContent ${AdsName.AD_MOB.value} error:$p0 ")
    }

    override fun onAdImpression() {
        interstitial.floorLoader.onAdsImpression(AdsName.AD_MOB.value, adUnitId, scriptName.value)
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        interstitial.isTimeoutCallback = true
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdShowedFullScreenContent: Admob ")
        interstitial.floorLoader.onAdsShowed(AdsName.AD_MOB.value, adUnitId, scriptName.value)
        // Reports the loaded ad's priority, or 0 when no loaded ad was passed.
        callback?.onAdsShowed(loadedAd?.priority ?: 0, "Interstitial")
    }
}

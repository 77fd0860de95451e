/*
 * Receives the full-screen events of an Ad Manager interstitial and routes each one through its
 * AdManagerInterstitial owner. Click, impression, show and dismiss go to the owner's
 * backupAdsLoader. Dismiss and show failure also go to iListener and to the optional
 * AdsEventCallback. isBackupShowing is set true when the ad shows and false on dismissal. On a
 * show failure, the owner passes through AdManagerInterstitial.resetShowingState instead, and the
 * fail is tracked on the loader returned by getLoader.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback as AdsEventCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialGamCallback(
    private val listener: AdManagerInterstitial,
    private val adsId: String,
    private val adUnitId: String,
    private val callback: AdsEventCallback?,
    private val scriptName: AdsScriptName
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener.backupAdsLoader.onAdsClicked(
            AdsName.AD_MANAGER.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // This is cleared before the callbacks below run, so they already see isBackupShowing as
        // false.
        listener.isBackupShowing = false

        callback?.onAdsDismiss()
        // A dismissal is reported to iListener as onAdsDismissed. A failure to show is reported as
        // onAdsShowFailed.
        listener.iListener.onAdsDismissed(adsId, AdsName.AD_MANAGER.value, adUnitId)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdDismissedFullScreenContent: AdManager ")
        listener.backupAdsLoader.onAdsDismissed(
            AdsName.AD_MANAGER.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        AdManagerInterstitial.resetShowingState(listener)

        listener.iListener.onAdsShowFailed(adsId, AdsName.AD_MANAGER.value, adUnitId)

        // The callback gets the SHOWING_FAIL code rather than the AdError. The AdError is only
        // written to the debug log.
        callback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        AdManagerInterstitial.getLoader(listener).trackShowFail(
            AdsName.AD_MANAGER.value,
            adUnitId,
            scriptName.value
        )
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:$p0 ")
    }

    override fun onAdImpression() {
        listener.backupAdsLoader.onAdsImpression(
            AdsName.AD_MANAGER.value,
            adUnitId,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        listener.isBackupShowing = true
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdShowedFullScreenContent: AdManager ")
        listener.backupAdsLoader.onAdsShown(
            AdsName.AD_MANAGER.value,
            adUnitId,
            scriptName.value
        )
        // The optional callback receives 0 and the label Interstitial, but only after
        // backupAdsLoader has recorded the show.
        callback?.onAdsShowed(0, "Interstitial")
    }

}

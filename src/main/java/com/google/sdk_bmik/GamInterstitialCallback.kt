/*
 * Relays the Ad Manager full-screen events for one interstitial show to three receivers: the
 * holder's iListener, the optional show callback, and the holder's full-ads loader. The loader
 * always gets the Ad Manager network name, the screen and the fixed Ad Manager interstitial script
 * name. setBackupShowing is switched on when the ad appears and off when it is dismissed. A failed
 * show instead resets the timeout through a static helper and reaches the loader through a static
 * getter.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager

import listeners.AdsResultCallback as AdsEventCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class GamInterstitialCallback(
    val gamHolder: InterstitialGamManager,
    val placement: String,
    val screen: String,
    val showListener: AdsEventCallback?
) : FullScreenContentCallback() {

    /**
     * On failure the timeout is reset first, then iListener, the caller and the loader are told,
     * in that order.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        InterstitialGamManager.resetTimeout(gamHolder)
        gamHolder.iListener.onAdsShowFailed(placement, AdsName.AD_MANAGER.value, screen)
        showListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        InterstitialGamManager.getFullAdsLoader(gamHolder).onAdsFailed(
            AdsName.AD_MANAGER.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value,
        )
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:${error} ")
    }

    override fun onAdShowedFullScreenContent() {
        // Set to true here and back to false in onAdDismissedFullScreenContent, so the flag spans
        // exactly the time the ad is visible.
        gamHolder.setBackupShowing(true)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdShowedFullScreenContent: AdManager ")
        gamHolder.fullAdsLoader.onAdsShowed(
            AdsName.AD_MANAGER.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value,
        )
        // The caller always gets the fixed values 0 and "Interstitial", not data from the ad.
        showListener?.onAdsShowed(0, "Interstitial")

    }

    override fun onAdDismissedFullScreenContent() {
        gamHolder.setBackupShowing(false)
        // The caller hears of the dismiss before iListener and before the loader records the
        // close.
        showListener?.onAdsDismiss()
        gamHolder.iListener.onAdsDismissed(placement, AdsName.AD_MANAGER.value, screen)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdDismissedFullScreenContent: AdManager ")

        gamHolder.fullAdsLoader.onAdsClosed(
            AdsName.AD_MANAGER.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value,
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()

        gamHolder.fullAdsLoader.onAdsClicked(
            AdsName.AD_MANAGER.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value,
        )
    }

    override fun onAdImpression() {
        gamHolder.fullAdsLoader.onAdsImpression(
            AdsName.AD_MANAGER.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value,
        )
    }
}

/*
 * Relays show-time events of an Ad Manager interstitial to three places: the manager's iListener,
 * an optional per-show AdsResultCallback and the backup loader's tracking. Each tracked event
 * carries the Ad Manager name, the ad unit id and the given script name.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager

import listeners.AdsResultCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialGamCallback2(
    private val manager: InterstitialGamManager,
    private val placementId: String,
    private val adUnitId: String,
    private val listener: AdsResultCallback?,
    private val scriptName: AdsScriptName,
    private val loadedAd: BaseLoadedAdsDto?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        manager.getBackupLoader().trackClicked(AdsName.AD_MANAGER.value, adUnitId, scriptName.value)
    }

    override fun onAdDismissedFullScreenContent() {
        // The backup-showing flag set on show is cleared before listeners are told, so code they
        // run sees the ad as no longer on screen.
        manager.setBackupShowing(false)
        listener?.onAdsDismiss()
        manager.iListener.onAdsDismissed(placementId, AdsName.AD_MANAGER.value, adUnitId)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdDismissedFullScreenContent: AdManager ")
        manager.getBackupLoader().trackDismissed(AdsName.AD_MANAGER.value, adUnitId, scriptName.value)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // Showing state is reset through the static helper before any listener is notified of the
        // failure.
        InterstitialGamManager.resetShowingState(manager)
        manager.iListener.onAdsShowFailed(placementId, AdsName.AD_MANAGER.value, adUnitId)
        listener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        InterstitialGamManager.getBackupLoader(manager).trackShowFailed(AdsName.AD_MANAGER.value, adUnitId, scriptName.value)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:$error ")
    }

    override fun onAdImpression() {
        manager.getBackupLoader().trackImpression(AdsName.AD_MANAGER.value, adUnitId, scriptName.value)
    }

    override fun onAdShowedFullScreenContent() {
        manager.setBackupShowing(true)
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdShowedFullScreenContent: AdManager ")
        manager.getBackupLoader().trackShowed(AdsName.AD_MANAGER.value, adUnitId, scriptName.value)
        // Reports the priority of the loaded entry that was shown, or 0 when none was passed; a
        // null loadedAd yields onAdsShowed(0, "Interstitial").
        listener?.onAdsShowed(loadedAd?.priority ?: 0, "Interstitial")
    }
}

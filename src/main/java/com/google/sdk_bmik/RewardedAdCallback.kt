/*
 * Turns the full-screen callbacks of one rewarded ad into tracking events and listener
 * notifications. Click, impression, dismiss and show failure each send a tracking event tagged
 * with the manager's current tracking screen and the given script name. Showing logs a debug line
 * and sends its event through logEventWithParams. Dismiss and show failure both clear
 * manager.mediationAd, so the manager no longer holds the finished ad. Both then notify the
 * manager's showListener and the optional caller listener, passing the placement id to the caller
 * listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.sdk_bmik.AnalyticsTracker
import com.google.sdk_bmik.StringEventListener as FullScreenShowCallback
class RewardedAdCallback(
    private val manager: RewardedManager,
    private val scriptName: AdsScriptName,
    private val listener: FullScreenShowCallback?,
    private val placementId: String
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.REWARDED, StatusAdsResult.CLICKED,
            manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad reference is cleared before any listener runs, so listener code already sees no
        // ad held.
        manager.mediationAd = null
        listener?.onAdsDismissed(placementId, AdsName.AD_MOB.value, manager.trackingScreen)
        manager.showListener?.onAdsDismiss()
        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.REWARDED, StatusAdsResult.CLOSE,
            manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName.value
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Tracked before the ad reference is cleared and before either listener is told.
        AnalyticsTracker.trackAdsActionWithParam(
            name = ActionAdsName.REWARDED,
            result = StatusAdsResult.SHOW_FAIL,
            tracking = manager.trackingScreen,
            action = ActionWithAds.LOAD_ADS,
            ownerName = AdsName.AD_MOB.value,
            scriptName = scriptName.value
        )
        manager.mediationAd = null
        // On failure the manager's showListener hears first and the caller's listener second; on
        // dismiss the order is reversed.
        manager.showListener?.let {
            SDKErrorCode.SHOWING_FAIL.code
            it.onAdsShowFail()
        }
        listener?.onAdsShowFailed(placementId, AdsName.AD_MOB.value, manager.trackingScreen)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION,
            manager.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.logDebugIfEnabled("RewardedManager admob mediation showed")
        // No listener is notified when the ad shows; only the log line and this event are
        // produced.
        AnalyticsTracker.logEventWithParams(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOWED,
            manager.trackingScreen,
            ActionWithAds.SHOW_ADS,
            Pair("ads_name", AdsName.AD_MANAGER.value),
            Pair("script_name", scriptName.value)
        )
    }
}

/*
 * Reacts to full-screen events of a shown AdMob rewarded ad. Every event is recorded to analytics
 * under the REWARDED action with the script name. Dismissal and show failure also clear the
 * controller's current ad and notify both the controller's load listener and its optional show
 * listener, while clicks, impressions and the shown event are only tracked. The screen reported
 * each time is read from the controller when the event fires, not captured at construction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.sdk_bmik.AnalyticsTracker
class RewardedFullScreenCallback(
    private val rewardedController: RewardedManager,
    private val scriptName: AdsScriptName,
    private val adUnitId: String
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLICKED,
            rewardedController.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // normalAd is cleared before any listener runs, so the listeners see no current ad. The
        // CLOSE event is tracked last.
        rewardedController.normalAd = null
        rewardedController.adsLoadListener.onAdsDismissed(
            adUnitId = adUnitId,
            agName = AdsName.AD_MOB.value,
            screen = rewardedController.trackingScreen
        )
        rewardedController.showListener?.onAdsDismiss()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLOSE,
            rewardedController.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    /**
     * Here tracking comes first; then normalAd is cleared and the listeners are told. adError
     * itself is neither passed on nor recorded.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOW_FAIL,
            rewardedController.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
        rewardedController.normalAd = null
        rewardedController.adsLoadListener.onAdsShowFailed(
            adUnitId = adUnitId,
            agName = AdsName.AD_MOB.value,
            screen = rewardedController.trackingScreen
        )
        rewardedController.showListener?.onAdsShowFail()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.IMPRESSION,
            rewardedController.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.logDebugIfEnabled("RewardedManager admob showed")
        // The shown event uses the parameter form, whose keys ads_name and script_name carry the
        // same values the other events pass positionally.
        AnalyticsTracker.trackAdsActionWithParams(
            activityName = ActionAdsName.REWARDED,
            result = StatusAdsResult.SHOWED,
            screenName = rewardedController.trackingScreen,
            action = ActionWithAds.SHOW_ADS,
            trackPairs = *arrayOf(
                Pair(
                    "ads_name",
                    AdsName.AD_MOB.value
                ),
                Pair(
                    "script_name",
                    scriptName.value
                )
            )
        )
    }
}

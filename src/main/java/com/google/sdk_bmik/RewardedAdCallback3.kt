/*
 * Full-screen callback for a rewarded Ad Manager ad shown by RewardedManager. Each event sends a
 * rewarded SHOW_ADS tracking event tagged with the owner's tracking screen. Dismissal and show
 * failure both clear the owner's managerAd and report to its adsLoadListener with the ad id. A
 * show failure also tells the optional showListener.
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
class RewardedAdCallback3(
    private val owner: RewardedManager,
    private val scriptName: AdsScriptName,
    private val adId: String
) : FullScreenContentCallback() {
    /**
     * Click and impression call the base class first, then track under the constructor's script
     * name.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.trackAdEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLICKED,
            owner.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // managerAd is cleared before the listener is told, so the listener already sees no held
        // ad.
        owner.managerAd = null
        owner.adsLoadListener.onAdsDismissed(adId, AdsName.AD_MANAGER.value, owner.trackingScreen)
        AnalyticsTracker.trackAdEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLOSE,
            owner.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            scriptName.value
        )
    }

    /**
     * The order is to track, clear managerAd, notify the optional showListener, and then always
     * notify adsLoadListener.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AnalyticsTracker.trackAdEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOW_FAIL,
            owner.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            scriptName.value
        )
        owner.managerAd = null
        owner.showListener?.let {
            SDKErrorCode.SHOWING_FAIL.code
            it.onAdsShowFail()
        }
        owner.adsLoadListener.onAdsShowFailed(adId, AdsName.AD_MANAGER.value, owner.trackingScreen)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsTracker.trackAdEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.IMPRESSION,
            owner.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            scriptName.value
        )
    }

    /**
     * Here the script name is fixed to REWARDED_ADMANAGER_NORMAL rather than the constructor's
     * value, names go as keyed pairs, and managerAd is left in place.
     */
    override fun onAdShowedFullScreenContent() {
        AppLogger.logDebugIfEnabled(
            "RewardedManager admanager showed"
        )
        AnalyticsTracker.trackAdEventWithParams(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOWED,
            owner.trackingScreen,
            ActionWithAds.SHOW_ADS,
            Pair("ads_name", AdsName.AD_MANAGER.value),
            Pair("script_name", AdsScriptName.REWARDED_ADMANAGER_NORMAL.value)
        )
    }
}

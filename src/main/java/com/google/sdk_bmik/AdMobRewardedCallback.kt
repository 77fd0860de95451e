/*
 * Reports the full-screen events of an AdMob rewarded ad held by RewardedManager. Each event is
 * sent to AnalyticsTracker, tagged with the holder's tracking screen and the script name. On
 * dismissal or show failure it also clears the holder's stored ad and notifies both the per-ad
 * StringEventListener and the holder's showListener. The holder's fields are read when each event
 * fires, so later changes to the holder show up in later events.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * adId and listener are fixed for one shown ad, while adsHolder is shared, so its showListener and
 * trackingScreen are whatever it holds when the SDK fires each callback.
 */
class AdMobRewardedCallback(
    val adsHolder: RewardedManager,
    val scriptName: AdsScriptName,
    val listener: StringEventListener?,
    val adId: String
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.trackEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLICKED,
            adsHolder.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // A rewarded ad can be shown only once, so the reference is cleared before any listener
        // runs, and whatever the listeners trigger sees no stored ad.
        adsHolder.defaultAd = null
        listener?.onAdsDismissed(adId, AdsName.AD_MOB.value, adsHolder.trackingScreen)
        val adCallback = adsHolder.showListener
        adCallback?.onAdsDismiss()
        AnalyticsTracker.trackEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.CLOSE,
            adsHolder.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AnalyticsTracker.trackEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOW_FAIL,
            adsHolder.trackingScreen,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
        // Cleared as on dismissal so a failed ad is not kept in the holder; the analytics event
        // above is recorded first.
        adsHolder.defaultAd = null
        val callback = adsHolder.showListener
        // showListener is nullable and is called only when set; the per-ad listener below is
        // notified in either case.
        if (callback != null) {
            SDKErrorCode.SHOWING_FAIL.code
            callback.onAdsShowFail()
        }
        listener?.onAdsShowFailed(adId, AdsName.AD_MOB.value, adsHolder.trackingScreen)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AnalyticsTracker.trackEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.IMPRESSION,
            adsHolder.trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        AppLogger.logDebugIfEnabled("RewardedManager admob backup showed")
        AnalyticsTracker.trackEventWithParams(
            ActionAdsName.REWARDED,
            StatusAdsResult.SHOWED,
            adsHolder.trackingScreen,
            ActionWithAds.SHOW_ADS,
            Pair("ads_name", AdsName.AD_MANAGER.value),
            Pair("script_name", scriptName.value)
        )
    }
}

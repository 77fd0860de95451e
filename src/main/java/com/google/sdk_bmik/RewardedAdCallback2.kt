/*
 * Handles the load result of an AdMob rewarded ad requested through a mediation script. On success
 * it stores the ad in the RewardedManager, records a load event, attaches paid-event revenue
 * tracking and the full-screen callback, and then logs the load timing. On failure it clears the
 * manager's ad, notifies the manager's listener and records the failure twice. trackPaidEvent
 * reports each paid impression to Adjust and twice to the analytics tracker.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.RewardedManager as RewardedAdManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker
/**
 * The manager receives the loaded ad. requestTime is the start point for the elapsed time logged
 * on both outcomes, adUnitId only labels events, and placement goes to the listener and the
 * full-screen callback.
 */
class RewardedAdCallback2(
    private val manager: RewardedAdManager,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val adUnitId: String,
    private val placement: String
) : RewardedAdLoadCallback() {

    /**
     * A fixed screen name used in every listener call and analytics event from this callback.
     */
    private val screenName = "default_screen"
    /**
     * Read once when the callback is built, so a listener set on the manager afterwards is not
     * used here.
     */
    private val listener: StringEventListener? = manager.loadListener

    override fun onAdLoaded(ad: RewardedAd) {
        AppLogger.logDebugIfEnabled("RewardedManager admob Mediation onAdLoaded")
        // The ad is stored on the manager first, and the paid listener and full-screen callback
        // below are attached through that reference.
        manager.mediationAd = ad
        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.REWARDED,
            StatusAdsResult.LOADED,
            screenName,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )

        // Revenue is reported on each paid event of this ad, not at load time.
        manager.mediationAd?.setOnPaidEventListener { trackPaidEvent(ad, it) }

        // The full-screen callback gets the same listener and placement captured here, so show
        // events reach the same listener as load events.
        manager.mediationAd?.fullScreenContentCallback = RewardedAdCallback(
            manager,
            scriptName,
            listener,
            placement
        )

        // This event uses priority 0 and the fixed REWARDED_ADMOB_MEDIATION script name, whatever
        // scriptName was passed to the constructor.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.REWARD_AD.value,
            "scriptName" to AdsScriptName.REWARDED_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    /**
     * Called instead of onAdLoaded when the request fails.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Any ad the manager holds is cleared before the failure is reported.
        manager.clearMediationAd()
        AppLogger.logDebugIfEnabled("RewardedManager admob Mediation ${SDKErrorCode.LOAD_ADS_ERROR} $loadAdError")
        listener?.onAdsLoadFailed(placement, AdsName.AD_MOB.value, screenName)

        AnalyticsTracker.trackAdsActionWithParam(
            ActionAdsName.REWARDED,
            StatusAdsResult.LOAD_FAIL,
            screenName,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )

        // Unlike the success event, this one also carries the error message and numeric code.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.REWARD_AD.value,
            "scriptName" to AdsScriptName.REWARDED_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value
        )
    }
    companion object {
        /**
         * Sends one Adjust revenue event and two analytics revenue events for a single paid
         * impression, each with the value converted from micros.
         */
        fun trackPaidEvent(ad: RewardedAd, adValue: AdValue) {
            val adjustAdRevenue =
                AdjustAdRevenue("admob_sdk")
            // Micros are divided by one million, so 1500000 micros in USD is reported as 1.5 USD.
            adjustAdRevenue.setRevenue(
                adValue.valueMicros.toDouble() / 1000000,
                adValue.currencyCode
            )

            // Adjust records the revenue under the admob_sdk source.
            Adjust.trackAdRevenue(adjustAdRevenue)
            // When AdsRemoteConfig.handleEnabled is true, the event is named
            // paid_ad_impression_custom and the last argument is false. Otherwise it is
            // paid_ad_impression with true. A missing adapter class name is sent as unknown.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (AdsRemoteConfig.handleEnabled)
                               "paid_ad_impression_custom"
                           else
                               "paid_ad_impression",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros.div(1000000.0),
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                !(AdsRemoteConfig.handleEnabled)
            )
            // This event is sent regardless of handleEnabled, with the last argument false, so
            // every paid impression is also recorded under paid_ad_impression_all.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros.div(1000000.0),
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                false
            )
        }
    }
}

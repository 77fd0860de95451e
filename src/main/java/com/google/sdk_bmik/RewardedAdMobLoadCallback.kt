/*
 * Handles the result of one default AdMob rewarded load for RewardedManager. On success it stores
 * the ad as manager.defaultAd and wires paid-event and full-screen callbacks onto it. It then logs
 * a LOADED event and a timed AD_LOG_TRACK event. On failure it clears the manager's default ad,
 * tells the load listener captured at construction, and logs LOAD_FAIL plus a timed AD_LOG_TRACK
 * event with the error message and code. Both paths report under the fixed screen name
 * "default_screen".
 */
package com.google.sdk_bmik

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
 * Callback khi load rewarded AdMob thành/thất bại.
 */
class RewardedAdMobLoadCallback(
    private val manager: RewardedManager,
    private val scriptName: AdsScriptName,
    private val loadStartTime: Long,
    private val adUnitId: String,
    private val placement: String
) : RewardedAdLoadCallback() {

    private val screenName: String = "default_screen"
    /**
     * Read once at construction, so a listener set on the manager later is not seen by this
     * callback.
     */
    private val fallbackListener: StringEventListener? = manager.loadListener

    override fun onAdLoaded(ad: RewardedAd) {
        AppLogger.logDebugIfEnabled("RewardedManager admob default onAdLoaded")
        manager.defaultAd = ad
        AnalyticsTracker.logAdsEvent(ActionAdsName.REWARDED, StatusAdsResult.LOADED, screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName.value)
        // The listener and the full-screen callback are attached through manager.defaultAd, read
        // back after the store, not through the ad parameter.
        manager.defaultAd?.setOnPaidEventListener { trackPaidImpression(ad, it) }
        val defaultAd = manager.defaultAd
        if (defaultAd != null) {
            // The full-screen callback receives the same captured fallbackListener and placement,
            // so show events reach the listener that was current when loading began.
            defaultAd.setFullScreenContentCallback(
                AdMobRewardedCallback(manager, scriptName, fallbackListener, placement)
            )
        }
        // The elapsed time comes from loadStartTime, and priority is always "0". scriptName here
        // is always REWARDED_ADMOB_BACKUP, while logAdsEvent above uses the constructor's
        // scriptName.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadStartTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.REWARD_AD.value,
            "scriptName" to AdsScriptName.REWARDED_ADMOB_BACKUP.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The stored default ad is cleared before anyone is notified, so listeners reacting to the
        // failure no longer see an old ad.
        RewardedManager.clearDefaultAd(manager)
        AppLogger.logDebugIfEnabled("RewardedManager admob backup ${SDKErrorCode.LOAD_ADS_ERROR} $adError")
        // Failure is reported with placement, the AdMob name and "default_screen"; with no
        // listener only the analytics below run.
        fallbackListener?.onAdsLoadFailed(placement, AdsName.AD_MOB.value, screenName)
        AnalyticsTracker.logAdsEvent(
            ActionAdsName.REWARDED,
            StatusAdsResult.LOAD_FAIL,
            screenName,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MOB.value,
            scriptName.value
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadStartTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to adError.getMessage(),
            "errorCode" to adError.code.toString(),
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.REWARD_AD.value,
            "scriptName" to AdsScriptName.REWARDED_ADMOB_BACKUP.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    companion object {
        fun trackPaidImpression(rewardedAd: RewardedAd, adValue: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros become currency units, e.g. 1,500,000 micros gives 1.5. Here the Adjust event
            // is sent before the analytics events.
            adjustAdRevenue.setRevenue(adValue.getValueMicros().toDouble() / 1_000_000.0, adValue.getCurrencyCode())
            Adjust.trackAdRevenue(adjustAdRevenue)
            // The name and the final flag are opposite, as in the interstitial tracker:
            // handleEnabled true gives "paid_ad_impression_custom" with false. A null adapter
            // class name becomes "unknown".
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MOB,
                adValue.getValueMicros().toDouble() / 1_000_000.0,
                adValue.getCurrencyCode(),
                rewardedAd.getAdUnitId(),
                rewardedAd.getResponseInfo().getMediationAdapterClassName() ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                !AdsRemoteConfig.handleEnabled
            )
            // This event is always sent, under the fixed name and with false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                adValue.getValueMicros().toDouble() / 1_000_000.0,
                adValue.getCurrencyCode(),
                rewardedAd.getAdUnitId(),
                rewardedAd.getResponseInfo().getMediationAdapterClassName() ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                false
            )
        }
    }
}

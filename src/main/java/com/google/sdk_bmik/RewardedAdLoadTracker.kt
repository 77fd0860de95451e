/*
 * Receives the result of an Ad Manager rewarded ad load for RewardedManager and routes it to one
 * of two listener paths chosen by useCustomListener. On success the ad is stored as the
 * controller's managerAd, given paid-event and full-screen callbacks, and announced to pendingLoad
 * or adsLoadListener, then to the optional loadCallback. On failure managerAd is cleared, and
 * either pendingLoad is told or loadRewardedAds2 is called with the same placement, key and
 * callback. Both outcomes are also sent as an ads action and as an AD_LOG_TRACK event with the
 * elapsed time since requestTime.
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
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ads.core.SdkApplication
import v3.AdLoadCallback
import com.google.sdk_bmik.AnalyticsTracker
/**
 * adPlacement and adKey are passed unchanged to every listener call, scriptName goes to the action
 * events, and adUnitId goes only to the log events.
 */
class RewardedAdLoadTracker(val controller: RewardedAdManager, val useCustomListener: Boolean, val adPlacement: String, val adKey: String, val scriptName: AdsScriptName, val requestTime: Long, val adUnitId: String, val loadCallback: AdLoadCallback? = null) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        AnalyticsTracker.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, adKey, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName.value)
        // managerAd is assigned before the listeners are notified, so during that call the
        // controller already holds this ad.
        controller.managerAd = rewardedAd
        rewardedAd.setOnPaidEventListener { trackPaidEvent(rewardedAd, it) }
        // Full-screen events of this ad are handled by RewardedAdCallback3 with the same
        // controller, script and placement.
        controller.managerAd?.fullScreenContentCallback = RewardedAdCallback3(controller, scriptName, adPlacement)
        // When useCustomListener is true the result goes to pendingLoad, and if that is null
        // nobody in this branch is told; when false it goes to adsLoadListener.
        if (useCustomListener) {
            controller.pendingLoad?.onLoadSuccess(adPlacement, AdsName.AD_MANAGER.value, adKey)
        } else {
            controller.adsLoadListener.onAdsLoaded(adPlacement, AdsName.AD_MANAGER.value, adKey)
        }
        // loadCallback, null by default, is notified after whichever listener ran.
        loadCallback?.onAdsLoaded()
        
        // The log event always names REWARDED_ADMANAGER_NORMAL as its script, while the action
        // event above uses the scriptName passed in.
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adUnitId),
            Pair("adFormat", AdsType.REWARD_AD.value),
            Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing managerAd first means the controller holds no ad from this request when the
        // listener or the retry runs.
        controller.managerAd = null
        if (useCustomListener) {
            controller.pendingLoad?.onAdsLoadFailed(adPlacement, AdsName.AD_MANAGER.value, adKey)
        } else {
            // Without a custom listener, a failure is not reported to a listener; loadRewardedAds2
            // tries the backup and tells the caller's result callback instead.
            controller.loadRewardedAds2(adPlacement, adKey, loadCallback)
        }
        // The failure is tracked only after the listener call or loadRewardedAds2 returns.
        AnalyticsTracker.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, adKey, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName.value)
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", adError.message),
            Pair("errorCode", adError.code.toString()),
            Pair("adUnitId", adUnitId),
            Pair("adFormat", AdsType.REWARD_AD.value),
            Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: RewardedAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            // Here the Adjust record goes out first: 2,000,000 micros, for example, is recorded as
            // 2.0 in currencyCode.
            Adjust.trackAdRevenue(adRevenue)
            
            val platformName = AdsPlatformName.AD_MANAGER
            val value = adValue.valueMicros / 1_000_000.0
            val currencyCode = adValue.currencyCode
            val idAds = ad.adUnitId
            // A missing mediation adapter class name becomes "unknown".
            val network = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.REWARDED_VIDEO
            // The remote switch decides between "paid_ad_impression_custom", not marked default,
            // and "paid_ad_impression", marked default; "paid_ad_impression_all" below is sent in
            // both cases.
            val eventName = if (AdsRemoteConfig.isHandlePaidEventCustom) "paid_ad_impression_custom" else "paid_ad_impression"
            val isDefaultEvent = !AdsRemoteConfig.isHandlePaidEventCustom
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), eventName, platformName, value, currencyCode, idAds, network, formatName, "Ad_Manager", "Rewarded_Video", isDefaultEvent)
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), "paid_ad_impression_all", platformName, value, currencyCode, idAds, network, formatName, "Ad_Manager", "Rewarded_Video", false)
        }
    }
}

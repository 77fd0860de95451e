/*
 * Handles the outcome of one rewarded ad load from the Google Mobile Ads SDK on behalf of a
 * RewardedManager. On success it stores the ad in manager.normalAd and attaches a paid-event
 * listener and a RewardedFullScreenCallback. It then notifies manager.pendingLoad or
 * manager.loadListener, chosen by isAdManager, followed by loadCallback and the analytics events.
 * On failure it clears the stored ad through RewardedManager.clearNormalAd. With isAdManager it
 * reports the failure to pendingLoad and loadCallback; otherwise it passes the same placement,
 * request id and callback to manager.loadRewardedAds2. The companion's trackPaidEvent turns each
 * paid event into currency units and reports it to Adjust and to AnalyticsTracker.
 */
package com.google.sdk_bmik

import v3.AdLoadCallback
import com.google.sdk_bmik.AnalyticsTracker
import ads.core.SdkApplication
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

/**
 * Each instance serves one load request. placementId goes to the listeners and the full-screen
 * callback. requestId identifies the request in listener calls and in logAdsEvent. startTime is
 * the base for the elapsed time logged on both outcomes.
 */
class AdmobRewardedLoadCallback(
    val manager: RewardedManager,
    val isAdManager: Boolean,
    val placementId: String,
    val requestId: String,
    val loadCallback: AdLoadCallback?,
    val scriptName: AdsScriptName,
    val startTime: Long,
    val adUnitId: String
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        AppLogger.logDebugIfEnabled("RewardedManager admob normal onAdLoaded")
        AnalyticsTracker.logAdsEvent(
            adsType = ActionAdsName.REWARDED,
            adsStatus = StatusAdsResult.LOADED,
            placementId = requestId,
            action = ActionWithAds.LOAD_ADS,
            adsName = AdsName.AD_MOB.value,
            adsScriptName = scriptName.value
        )
        // The ad is stored, with its callbacks, before the listeners are told it loaded, so one
        // that shows it at once finds it. It must be stored before the next two steps, because the
        // full-screen callback is attached through manager.normalAd rather than through rewardedAd.
        manager.normalAd = rewardedAd
        // The lambda captures rewardedAd, so every paid event is reported with this ad's unit id
        // and mediation adapter name.
        rewardedAd.setOnPaidEventListener { trackPaidEvent(rewardedAd, it) }
        manager.normalAd?.fullScreenContentCallback = RewardedFullScreenCallback(
            manager,
            scriptName = scriptName,
            placementId
        )
        // pendingLoad is nullable, so on the isAdManager path nothing is notified when it is null,
        // while loadListener is always called.
        if (isAdManager) {
            manager.pendingLoad?.onLoadSuccess(
                placementId,
                AdsName.AD_MOB.value,
                requestId
            )
        } else {
            manager.loadListener.onLoadSuccess(
                placementId,
                AdsName.AD_MOB.value,
                requestId
            )
        }
        // loadCallback hears of the load only after the manager-side listener, and only if one was
        // supplied.
        loadCallback?.onAdsLoaded()
        // The elapsed time since startTime is sent as a string, and priority is always the string
        // 0 on this path.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime).toString()
            ),
            Pair(
                "priority",
                "0"
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOADED.value
            ),
            Pair(
                "adUnitId",
                adUnitId
            ),
            Pair(
                "adFormat",
                AdsType.REWARD_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.REWARDED_ADMOB_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MOB.value
            )
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        androidx.activity.f_2.u("RewardedManager onAdFailedToLoad: ", adError.getMessage())
        // The stored ad is cleared before any listener hears of the failure, so a listener that
        // reacts at once does not find an ad from an earlier load.
        RewardedManager.clearNormalAd(manager)
        if (isAdManager) {
            manager.pendingLoad?.onLoadFail(
                placementId,
                AdsName.AD_MOB.value,
                requestId
            )
            loadCallback?.let {
                // the error code is looked up but not handed to the callback
                SDKErrorCode.LOAD_ADS_ERROR.code
                it.onAdsLoadFail()
            }
        } else {
            // On this path loadCallback is not failed here; it is passed on, with the same
            // placementId and requestId, to manager.loadRewardedAds2, which then owns reporting to
            // it.
            manager.loadRewardedAds2(placementId, requestId, loadCallback)
        }
        AnalyticsTracker.logAdsEvent(
            adsType = ActionAdsName.REWARDED,
            adsStatus = StatusAdsResult.LOAD_FAIL,
            placementId = requestId,
            action = ActionWithAds.LOAD_ADS,
            adsName = AdsName.AD_MOB.value,
            adsScriptName = scriptName.value
        )
        // Unlike the success event, this one also carries the SDK's error message and its numeric
        // code as text.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime).toString()
            ),
            Pair(
                "priority",
                "0"
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOAD_FAIL.value
            ),
            Pair("message", adError.getMessage()),
            Pair("errorCode", adError.code.toString()),
            Pair(
                "adUnitId",
                adUnitId
            ),
            Pair(
                "adFormat",
                AdsType.REWARD_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.REWARDED_ADMOB_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MOB.value
            )
        )
    }

    companion object {
        /**
         * Micros are divided by 1,000,000.0 to get currency units, so a value of 2,500,000 micros
         * is reported as 2.5 in the ad's currency code.
         */
        fun trackPaidEvent(rewardedAd: RewardedAd, it: AdValue) {
            val rewardedTracker =
                AdjustAdRevenue("admob_sdk")
            rewardedTracker.setRevenue(
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode()
            )
            Adjust.trackAdRevenue(rewardedTracker)
            // handleEnabled decides both the event name and the last argument: true gives
            // paid_ad_impression_custom with false, and false gives paid_ad_impression with true.
            // A null mediation adapter name is sent as unknown.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom"
                else "paid_ad_impression",
                AdsPlatformName.AD_MOB,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                rewardedAd.getAdUnitId(),
                rewardedAd.getResponseInfo().mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                !AdsRemoteConfig.handleEnabled
            )
            // This event is sent on every paid event, whatever handleEnabled is, so it runs
            // alongside whichever event the previous call chose.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                rewardedAd.getAdUnitId(),
                rewardedAd.getResponseInfo().mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.REWARDED_VIDEO,
                "Admob",
                "Rewarded_Video",
                false
            )
        }
    }
}

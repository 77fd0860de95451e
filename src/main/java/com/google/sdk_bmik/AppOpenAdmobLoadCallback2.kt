/*
 * Receives the result of one app open ad load for an AppOpenManager. On success it resets the
 * manager's failure state and hooks a paid-event listener. It appends the ad to manager.listeners
 * as an OpenAdsLoadedItem and re-sorts that list with OpenAdsLoadedPriorityComparator. Only then
 * does it report "loaded" through onResult and call listener.onCompleted, before logging. On
 * failure it clears the manager's loading flag, reports false and "load_fail", then logs. Both
 * paths send the same three analytics calls, with the time measured from startTime, and the
 * companion's trackPaidEvent reports revenue under the ad manager platform.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker
import android.content.Context
import ads.core.SdkApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * timeout is stored on the cached item and logged as fetchTimeout. adUnitIdRaw is used only in
 * logs, after trimming. adsFrom goes both onto the cached item and into the time-track events.
 */
class AppOpenAdmobLoadCallback2(
    val manager: AppOpenManager,
    val listener: AdsStateListener?,
    val onResult: (String) -> Unit,
    val placement: String,
    val adName: String,
    val timeout: Long,
    val scriptName: AdsScriptName,
    val startTime: Long,
    val adUnitIdRaw: String,
    val adsFrom: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(p0: AppOpenAd) {
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER onAdLoaded ")
        super.onAdLoaded(p0)
        // resetFailed is called only on this success path; the failure path clears the loading
        // flag instead.
        manager.resetFailed()
        // The paid listener is attached before the ad is cached, so the ad is already hooked up
        // when another part of the manager takes it from the list.
        p0.setOnPaidEventListener { trackPaidEvent(p0, it) }
        // The item carries, in order, timeout, the ad, 0, the load time in epoch milliseconds, the
        // tag ads_normal and adsFrom.
        manager.listeners.add(
            OpenAdsLoadedItem(
                timeout,
                p0,
                0,
                System.currentTimeMillis(),
                "ads_normal",
                adsFrom
            )
        )
        // order the cached ads once more than one is loaded
        runCatching {
            // A single-item list is left unsorted. If the comparator throws, runCatching swallows
            // the error, and the new item stays in the list in whatever order it had reached.
            manager.listeners.apply {
                if (size > 1) this.sortWith(
                    OpenAdsLoadedPriorityComparator()
                )
            }
        }
        // Caching and sorting finish before "loaded" and onCompleted, so code reacting to them
        // finds the new ad in manager.listeners.
        onResult.invoke("loaded")
        listener?.onCompleted()
        AnalyticsTracker.logAdsEventWithTimeout(
            adsType = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.LOADED,
            placementId = placement,
            action = ActionWithAds.LOAD_ADS,
            adsName = adName,
            fetchTimeout = timeout,
            adsScriptName = scriptName.value
        )
        runCatching {
            // If mContext.get() returns null, the cast to Context throws, and runCatching drops
            // only this time event; the events after it still run.
            AnalyticsTracker.trackTimeEvent(context = manager.mContext.get() as Context,
                event = TrackingEventName.TIME_TRACK_OPEN_AD,
                params = arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime).toString()
                    ),
                    Pair(
                        "ads_from",
                        adsFrom
                    ),
                    Pair(
                        "priority",
                        "0"
                    ),
                    Pair(
                        "action",
                        "Loaded"
                    )
                )
            )
        }
        // adUnitIdRaw is trimmed of surrounding whitespace, so a raw id of "  unit  " is logged as
        // "unit".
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
                adUnitIdRaw.trim()
                    .toString()
            ),
            Pair(
                "adFormat",
                AdsType.OPEN_AD.value
            ),
            Pair(
                "scriptName",
                scriptName.value
            ),
            Pair(
                "adName",
                adName
            )
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // The loading flag is cleared before either callback runs, so a callback that reacts to
        // the failure sees the manager no longer marked as loading.
        manager.clearLoadingFlag()
        // listener gets false before onResult gets "load_fail"; no ad is added to
        // manager.listeners on this path.
        listener?.onResult(false)
        onResult.invoke("load_fail")
        AppLogger.logErrorIfEnabled("AppOpenADMANAGER fetchAdNormal onAdFailedToLoad:$p0 ")
        AnalyticsTracker.logAdsEventWithTimeout(
            adsType = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.LOAD_FAIL,
            placementId = placement,
            action = ActionWithAds.LOAD_ADS,
            adsName = adName,
            fetchTimeout = timeout,
            adsScriptName = scriptName.value
        )
        // As on success, a null context only drops this event. Here the action text includes the
        // SDK's error message after "Load fail: ".
        runCatching {
            AnalyticsTracker.trackTimeEvent(context = manager.mContext.get() as Context,
                event = TrackingEventName.TIME_TRACK_OPEN_AD,
                params = arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime).toString()
                    ),
                    Pair(
                        "action",
                        "Load fail: ${p0.getMessage()}"
                    ),
                    Pair(
                        "ads_from",
                        adsFrom
                    ),
                    Pair(
                        "priority",
                        "0"
                    )
                )
            )
        }
        // Besides the fields sent on success, this event adds the error message and the numeric
        // error code as text.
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
            Pair("message", p0.getMessage()),
            Pair(
                "errorCode",
                p0.code.toString()
            ),
            Pair(
                "adUnitId",
                adUnitIdRaw.trim()
                    .toString()
            ),
            Pair(
                "adFormat",
                AdsType.OPEN_AD.value
            ),
            Pair(
                "scriptName",
                scriptName.value
            ),
            Pair(
                "adName",
                adName
            )
        )
    }

    companion object {
        /**
         * Revenue is micros divided by 1,000,000.0, so 1,250,000 micros becomes 1.25. Every event
         * here uses the AD_MANAGER platform and the Ad_Manager label, and a null adapter name
         * becomes unknown.
         */
        fun trackPaidEvent(appOpenAd: AppOpenAd, it: AdValue) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER OnPaidEventListener ")
            val firebaseOpenAdTracker =
                AdjustAdRevenue("admob_sdk")
            firebaseOpenAdTracker.setRevenue(
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode()
            )
            Adjust.trackAdRevenue(firebaseOpenAdTracker)

            // handleEnabled picks one of two events: paid_ad_impression_custom with a last
            // argument of false, or paid_ad_impression with true.
            if (AdsRemoteConfig.handleEnabled) {
                AnalyticsTracker.trackAdRevenue(
                    SdkApplication.getAppContext(),
                    "paid_ad_impression_custom",
                    AdsPlatformName.AD_MANAGER,
                    it.getValueMicros() / 1000000.0,
                    it.getCurrencyCode(),
                    appOpenAd.getAdUnitId(),
                    appOpenAd.getResponseInfo().mediationAdapterClassName
                        ?: "unknown",
                    AdsPlatformFormatName.OPEN_AD,
                    "Ad_Manager",
                    "Open_Ad",
                    false
                )
            } else {
                AnalyticsTracker.trackAdRevenue(
                    SdkApplication.getAppContext(),
                    "paid_ad_impression",
                    AdsPlatformName.AD_MANAGER,
                    it.getValueMicros() / 1000000.0,
                    it.getCurrencyCode(),
                    appOpenAd.getAdUnitId(),
                    appOpenAd.getResponseInfo().mediationAdapterClassName
                        ?: "unknown",
                    AdsPlatformFormatName.OPEN_AD,
                    "Ad_Manager",
                    "Open_Ad",
                    true
                )
            }
            // The _all event is sent after either branch on every paid event, always with false as
            // the last argument.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                it.getValueMicros() / 1000000.0,
                it.getCurrencyCode(),
                appOpenAd.getAdUnitId(),
                appOpenAd.getResponseInfo().mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Ad_Manager",
                "Open_Ad",
                false
            )
        }
    }
}

/*
 * Receives the result of one app-open ad request and reports it to the manager, the caller and
 * analytics. On success, the ad is wrapped with a fixed priority and appended to the manager's
 * shared loaded list, which is then re-sorted. Only after that are the string callback and the
 * listener told. On failure, the manager is told first, then the listener and the callback. Both
 * paths then record the outcome three ways: an action tracker, a timing event and a custom log
 * event, each carrying the time elapsed since the start time. Paid events of a loaded ad go to the
 * companion, which reports revenue to Adjust and to analytics.
 */
package com.google.sdk_bmik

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
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker as AdsActionTracker
import com.google.sdk_bmik.AnalyticsTracker
import com.google.sdk_bmik.OpenAdsLoadedPriorityComparator as LoadedOpenAdComparator
import ads.core.SdkFlags

@Suppress("DEPRECATION")
class AdmobOpenAdLoadCallback(
    private val manager: AppOpenAdManager,
    private val listener: AdsStateListener?,
    private val callback: (String) -> Unit,
    private val placement: String,
    private val adName: String,
    private val requestTime: Long,
    private val scriptName: AdsScriptName,
    private val startTime: Long,
    private val adUnitId: String,
    private val adsFrom: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Fixed at 1 for every ad loaded through this callback. It is stored in the loaded item and
     * sent with each tracking event.
     */
    private val priority = 1

    override fun onAdLoaded(ad: AppOpenAd) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob onAdLoaded ")
        super.onAdLoaded(ad)
        // Cleared first, so the manager is no longer marked as loading before any callback runs.
        manager.isLoadingAds = false
        // Registered at load time so that revenue from any later impression of this ad is reported
        // through the companion.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        manager.loadedAds.add(
            OpenAdsLoadedItem(
                requestTime,
                ad,
                priority,
                System.currentTimeMillis(),
                "ads_normal",
                adsFrom
            )
        )
        // Sorting only matters with two or more entries. Any exception thrown by the comparator is
        // swallowed so the callbacks below still run.
        runCatching {
            val loadedAds = manager.loadedAds
            if (loadedAds.size > 1) {
                loadedAds.sortWith(LoadedOpenAdComparator())
            }
        }
        // Told once the ad is in the loaded list, so a callback that shows an ad finds it.
        callback.invoke("loaded")
        listener?.onCompleted()
        AdsActionTracker.trackAction(
            actionAds = ActionAdsName.OPEN,
            status = StatusAdsResult.LOADED,
            placement = placement,
            action = ActionWithAds.LOAD_ADS,
            adFormat = adName,
            loadTime = requestTime,
            scriptName.value
        )
        // Wrapped so that a failure while building or sending the timing event cannot break the
        // load path.
        runCatching {
            AdsActionTracker.logEvent(
                manager.contextRef.get(),
                TrackingEventName.TIME_TRACK_OPEN_AD, Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime).toString()
                ), Pair(
                "ads_from",
                adsFrom
            ), Pair(
                    "priority",
                    priority.toString()
                ), Pair(
                    "action",
                    "Loaded"
                )
            )
        }
        // Sends the ad unit id trimmed, so surrounding whitespace in the configured id never
        // reaches the log.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair(
                "priority",
                priority.toString()
            ),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adUnitId.trim()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The manager is notified before the listener and the callback, which receive false and
        // "load_fail".
        manager.onLoadFailed()
        listener?.onResult(false)
        callback.invoke("load_fail")
        AppLogger.logErrorIfEnabled("AppOpenAdmob fetchAdNormal onAdFailedToLoad:$error ")
        AdsActionTracker.trackAction(
            actionAds = ActionAdsName.OPEN,
            status = StatusAdsResult.LOAD_FAIL,
            placement = placement,
            action = ActionWithAds.LOAD_ADS,
            adFormat = adName,
            loadTime = requestTime,
            scriptName.value
        )
        runCatching {
            AdsActionTracker.logEvent(
                manager.contextRef.get(),
                TrackingEventName.TIME_TRACK_OPEN_AD, Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime).toString()
                ), Pair(
                    "action",
                    "Load fail: " + error.message
                ), Pair(
                    "ads_from",
                    adsFrom
                ), Pair(
                    "priority",
                    priority.toString()
                )
            )
        }
        // Unlike the success event, this one also carries the SDK error message and the numeric
        // error code.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair(
                "priority",
                priority.toString()
            ),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adUnitId.trim()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
    }

    companion object {
        /**
         * Converts micros to currency units, so 2,500,000 micros become 2.5. The same amount is
         * reported once to Adjust and twice to analytics.
         */
        fun onPaidEvent(ad: AppOpenAd, value: AdValue) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue(
                "admob_sdk"
            )
            adRevenue.setRevenue(value.valueMicros.toDouble() / 1000000, value.currencyCode)
            Adjust.trackAdRevenue(adRevenue)
            // The custom event name is used when enabled; only the default name is reported as a system event
            val eventName: String
            val isSystemAd: Boolean
            if (SdkFlags.useCustomPaidEvent) {
                eventName = "paid_ad_impression_custom"
                isSystemAd = false
            } else {
                eventName = "paid_ad_impression"
                isSystemAd = true
            }
            // The mediation adapter name falls back to "unknown" when the response has none.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.appContext,
                eventName,
                AdsPlatformName.AD_MOB,
                value.valueMicros / 1000000.0,
                value.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                isSystemAd
            )
            // A second report under a fixed name, whatever the flag says, and always marked as not
            // a system event, so every paid impression is also counted under one name.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                value.valueMicros / 1000000.0,
                value.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                false
            )
        }
    }
}

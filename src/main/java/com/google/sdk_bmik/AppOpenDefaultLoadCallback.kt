/*
 * Handles the result of one Google Mobile Ads app-open load on the default path and records it
 * against the AppOpenAdManager it is given. On success the ad is wrapped as a priority-0 loaded
 * item, added to the manager's listeners list, and the list is re-sorted, then the caller's
 * listener gets onCompleted. On failure the listener gets onResult(false). Both paths clear the
 * manager's showing flag first, then send load-status, timing and log events with elapsed time
 * measured from startTime. The companion onPaidEvent turns each paid impression into an Adjust
 * revenue report and two analytics revenue events.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenAdManager as AdmobAppOpenLoader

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
import com.google.sdk_bmik.AnalyticsTracker
internal class AppOpenDefaultLoadCallback(
    private val adManager: AdmobAppOpenLoader,
    private val listener: AdsStateListener?,
    private val placement: String,
    private val adName: String,
    private val requestTime: Long,
    private val startTime: Long,
    private val adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Sent as ads_from in the timing events and stored as adsFrom on each loaded item, so entries
     * from this path can be told apart.
     */
    private val adSource = "from_single_default"

    override fun onAdLoaded(ad: AppOpenAd) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadDefaultAds onAdLoaded ")
        super.onAdLoaded(ad)
        // Set to false on both load outcomes before anything else is recorded.
        adManager.setAdsShowing(false)
        // The revenue listener is attached before the ad is handed to the manager, so any paid
        // event this ad raises later reaches onPaidEvent.
        ad.setOnPaidEventListener { adValue -> onPaidEvent(ad, adValue) }
        // The item always has priority 0 and the fixed id ads_normal; requestTime comes from the
        // caller and loadedTime is taken at this moment.
        adManager.listeners.add(
            OpenAdsLoadedItem(
                loadedAd = ad,
                priority = 0,
                requestTime = requestTime,
                loadedTime = System.currentTimeMillis(),
                adsId = "ads_normal",
                adsFrom = adSource
            )
        )
        // Sorting only matters when there are two or more items. runCatching keeps an exception
        // from OpenAdsPriorityComparator from stopping the listener call and the tracking below.
        runCatching {
            if (adManager.listeners.size > 1) {
                adManager.listeners.sortWith(
                    OpenAdsPriorityComparator()
                )
            }
        }
        listener?.onCompleted()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )
        adSource.let { source ->
            runCatching {
                // Any failure while reading the context or sending this timing event is swallowed,
                // so the log event below is still sent.
                val context = adManager.contextRef.get()
                val time = IkmSdkUtils.getElapsedTime(startTime)
                AnalyticsTracker.trackEvent(
                    context,
                    TrackingEventName.TIME_TRACK_OPEN_AD,
                    Pair("time", "$time"),
                    Pair("ads_from", source),
                    Pair("priority", "0"),
                    Pair("action", "Loaded")
                )
            }
        }
        // Sent with the application context rather than the manager's context, and the unit id is
        // trimmed of surrounding whitespace.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime)
                    ),
                    Pair("priority", "0"),
                    Pair("adStatus", StatusAdsResult.LOADED.value),
                    Pair("adUnitId", adUnitId.trim()),
                    Pair("adFormat", AdsType.OPEN_AD.value),
                    Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value),
                    Pair("adName", adName)
                )
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        adManager.setAdsShowing(false)
        // The listener learns of the failure before any logging or tracking runs.
        listener?.onResult(false)
        AppLogger.logErrorIfEnabled("AppOpenAdmob loadDefaultAds onAdFailedToLoad $loadAdError")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )
        val source = adSource
        // Unlike the success path, the action value includes the load error message, and the
        // priority pair comes last.
        runCatching {
            val context = adManager.contextRef.get()
            val time = IkmSdkUtils.getElapsedTime(startTime)
            AnalyticsTracker.trackEvent(
                context,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", "$time"),
                Pair("action", "Load fail: ${loadAdError.message}"),
                Pair("ads_from", source),
                Pair("priority", "0")
            )
        }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime)
                    ),
                    Pair("priority", "0"),
                    Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                    Pair("message", loadAdError.message),
                    Pair("errorCode", "${loadAdError.code}"),
                    Pair("adUnitId", adUnitId.trim()),
                    Pair("adFormat", AdsType.OPEN_AD.value),
                    Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value),
                    Pair("adName", adName)
                )
        )
    }

    companion object {
        /**
         * Converts the paid value from micros to currency units, so 1,500,000 micros becomes 1.5,
         * and reports it to Adjust under the admob_sdk source and to analytics.
         */
        fun onPaidEvent(
            appOpenAd: AppOpenAd,
            adValue: AdValue
        ) {
            AppLogger.logDebugIfEnabled("AppOpenAdmob OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adRevenue)
            val platformName = AdsPlatformName.AD_MOB
            val value = (adValue.valueMicros / 1000000.0)
            val currencyCode: String = adValue.currencyCode
            val adUnitId: String = appOpenAd.adUnitId
            val adNetworkSourceName: String =
                appOpenAd.responseInfo.mediationAdapterClassName ?: "unknown"
            val adFormat = AdsPlatformFormatName.OPEN_AD
            val eventName: String
            val isCustomOnly: Boolean
            // When handleEnabled is true, the primary event is paid_ad_impression_custom with
            // isCustomOnly false; otherwise it is paid_ad_impression with isCustomOnly true.
            if (AdsRemoteConfig.handleEnabled) {
                eventName = "paid_ad_impression_custom"
                isCustomOnly = false
            } else {
                eventName = "paid_ad_impression"
                isCustomOnly = true
            }
            val appContext = SdkApplication.getAppContext()
            AnalyticsTracker.trackAdRevenue(
                appContext,
                eventName,
                platformName,
                value,
                currencyCode,
                adUnitId,
                adNetworkSourceName,
                adFormat,
                "Admob",
                "Open_Ad",
                isCustomOnly
            )
            // Sent on every paid event, whatever the flag above says, so paid_ad_impression_all
            // receives each impression with isCustomOnly false.
            AnalyticsTracker.trackAdRevenue(
                appContext,
                "paid_ad_impression_all",
                platformName,
                value,
                currencyCode,
                adUnitId,
                adNetworkSourceName,
                adFormat,
                "Admob",
                "Open_Ad",
                false
            )
        }
    }
}

/*
 * Handles the result of one app-open ad load on the default single path. On success it clears the
 * manager's showing flag and attaches a revenue listener. It also adds the ad to the manager's
 * loaded list with priority 0, re-sorts that list and notifies the listener. On failure it asks
 * the manager to reload and notifies the listener with false. Both paths record an action event, a
 * timing event and an ad-log event. startTime feeds the action event and the queued item;
 * requestTime feeds the elapsed-time fields.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdsStateListener as AdLoadListener2
import com.google.sdk_bmik.OpenAdsPriorityComparator as AdCallback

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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.sdk_bmik.AnalyticsTracker
class DefaultAppOpenCallback(
    private val manager: AppOpenManager,
    private val listener: AdLoadListener2?,
    private val placement: String,
    private val adName: String,
    private val startTime: Long,
    private val requestTime: Long,
    private val adUnitId: String,
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Sent as "ads_from" and stored on the queued item, so analytics can tell this load path
     * apart.
     */
    private val adsFrom = "from_single_default"

    override fun onAdLoaded(ad: AppOpenAd) {
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadDefaultAds onAdLoaded ")
        super.onAdLoaded(ad)
        manager.setAdsShowing(false)
        // Runs later, once per paid impression, not at load time.
        ad.setOnPaidEventListener { adValue ->
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // Micros to currency units: 1,500,000 micros gives 1.5.
            adRevenue.setRevenue(adValue.valueMicros / 1E6, adValue.currencyCode)
            Adjust.trackAdRevenue(adRevenue)
            val platformName = AdsPlatformName.AD_MANAGER
            val revenue = adValue.valueMicros / 1E6
            val currencyCode = adValue.currencyCode
            val paidAdUnitId = ad.adUnitId
            val adapterClassName = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.OPEN_AD
            // The custom event name is used when the custom paid-impression mode is on
            val eventName: String
            val isDefaultEvent: Boolean
            // The custom flag picks only the name and the default marker of the first event. The
            // "paid_ad_impression_all" event below is sent in both cases.
            if (AdsConfigState.isCustomPaidEvent) {
                eventName = "paid_ad_impression_custom"
                isDefaultEvent = false
            } else {
                eventName = "paid_ad_impression"
                isDefaultEvent = true
            }
            AnalyticsTracker.trackPaidAdImpression(
                SdkApplication.getAppContext(),
                eventName,
                platformName,
                revenue,
                currencyCode,
                paidAdUnitId,
                adapterClassName,
                formatName,
                "Ad_Manager",
                "Open_Ad",
                isDefaultEvent
            )
            AnalyticsTracker.trackPaidAdImpression(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                platformName,
                revenue,
                currencyCode,
                paidAdUnitId,
                adapterClassName,
                formatName,
                "Ad_Manager",
                "Open_Ad",
                false
            )
        }
        // The item records startTime, the ad, priority 0, the load time now and the "ads_normal"
        // kind.
        manager.loadedAds
            .add(
                OpenAdsLoadedItem(
                    startTime,
                    ad,
                    0,
                    System.currentTimeMillis(),
                    "ads_normal",
                    adsFrom
                )
            )
        // Sorts only when two or more ads are queued. An exception during sorting is swallowed, so
        // the listener is still notified.
        runCatching {
            val loadedAds = manager.loadedAds
            if (loadedAds.size > 1) {
                loadedAds.sortWith(AdCallback())
            }
        }
        // Called after the ad is queued, so a listener that reacts at once finds it in the list.
        listener?.onAdsLoaded()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        // Wrapped so that a failure in this timing event does not skip the ad-log event below.
        runCatching {
            AnalyticsTracker.trackTrackingEvent(
                manager.contextRef.get(),
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(requestTime).toString()),
                Pair("ads_from", adsFrom),
                Pair("priority", "0"),
                Pair("action", "Loaded")
            )
        }
        // Elapsed time is measured from requestTime, not from startTime.
        val time = IkmSdkUtils.getElapsedTime(requestTime).toString()
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", time),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adUnitId.trim()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", adName)
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The reload is requested before the listener or any analytics hears of the failure.
        AppOpenManager.reloadAds(manager)
        listener?.onAdsLoadFail(false)
        AppLogger.logErrorIfEnabled("AppOpenADMANAGER loadDefaultAds onAdFailedToLoad $loadAdError")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        // Same guard as on success: a failure here still lets the ad-log event run.
        runCatching {
            AnalyticsTracker.trackTrackingEvent(
                AppOpenManager.getContextRef(manager).get(),
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(requestTime).toString()),
                Pair("action", "Load fail: ${loadAdError.message}"),
                Pair("ads_from", adsFrom),
                Pair("priority", "0")
            )
        }
        val time = IkmSdkUtils.getElapsedTime(requestTime).toString()
        // Unlike the success event, this one adds the error message and code.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", time),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adUnitId.trim()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", adName)
        )
    }
}

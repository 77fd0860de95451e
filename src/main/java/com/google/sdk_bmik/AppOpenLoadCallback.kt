/*
 * Receives the result of one app open ad load and records it. A loaded ad gets a paid-event
 * listener, is added to the manager's shared listeners list, and that list is re-sorted. Either
 * outcome then clears the manager's loading flag, notifies the optional state listener and sends
 * three analytics records: an ads action, a timing event and an ad log entry. Paid events go
 * through the companion's onPaidEvent, which reports revenue to Adjust and to the tracker.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.OpenAdsLoadedItemComparatorB as OpenAdsComparator

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.core.SdkApplication
import logging.AdsLogHelper
import com.google.sdk_bmik.AnalyticsTracker
/**
 * The constructor values describe the request and are copied into each analytics record; startTime
 * is the base for the elapsed time and priorityLevel picks the item tag.
 */
internal class AppOpenLoadCallback(
    private val manager: AppOpenManager,
    private val listener: AdsStateListener?,
    private val itemDetails: OpenAdsItemDetails,
    private val adsPlacement: String,
    private val adName: String,
    private val requestTime: Long,
    private val scriptName: AdsScriptName,
    private val startTime: Long,
    private val adsFrom: String,
    private val priorityLevel: Int
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The listener captures this ad, so every later paid event reports its ad unit and
        // adapter.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        // The tag is ads_higher for any priorityLevel above zero, so 1 gives ads_higher and 0 or a
        // negative value gives ads_normal.
        manager.listeners.add(
            OpenAdsLoadedItem(
                requestTime, ad, itemDetails.priority,
                System.currentTimeMillis(), if (priorityLevel > 0) "ads_higher" else "ads_normal",
                adsFrom
            )
        )
        // Sorting with OpenAdsComparator keeps the list ordered after each add, and a list of one
        // needs no sort. runCatching keeps a comparator exception from skipping the flag reset and
        // callbacks below.
        runCatching {
            val it = manager.listeners
            if (it.size > 1) {
                it.sortWith(OpenAdsComparator())
            }
        }
        AdsLogHelper.logDebug("AppOpenADMANAGER loadAdsNext onAdLoaded priority:", itemDetails.priority)
        // The loading flag is cleared before the listener hears of the result, on success and on
        // failure alike.
        AppOpenManager.clearLoadingFlag(manager)
        listener?.onCompleted()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN, StatusAdsResult.LOADED, adsPlacement, ActionWithAds.LOAD_ADS, adName,
            requestTime, scriptName.value
        )
        val start = startTime
        val from = adsFrom
        val details = itemDetails
        // The value from contextRef.get() is cast to a nullable Context, and any exception from
        // the cast or the tracking call is swallowed so the ad log below is still sent.
        runCatching {
            AnalyticsTracker.trackEvent(
                manager.contextRef.get() as android.content.Context?,
                TrackingEventName.TIME_TRACK_OPEN_AD, "time" to IkmSdkUtils.getElapsedTime(start).toString(),
                "ads_from" to from, "priority" to details.priority.toString(), "action" to "Loaded"
            )
        }
        // Elapsed time is read again here, so it can differ slightly from the value in the timing
        // event above.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", itemDetails.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", itemDetails.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value), Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, *params
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // A failed load adds nothing to the list; the listener gets onResult(false) instead of
        // onCompleted.
        AppOpenManager.clearLoadingFlag(manager)
        listener?.onResult(false)
        val priority = itemDetails.priority
        AppLogger.logErrorIfEnabled("AppOpenADMANAGER loadAdsNext onAdFailedToLoad priority:$priority")
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, adsPlacement, ActionWithAds.LOAD_ADS,
            adName, requestTime, scriptName.value
        )
        val start = startTime
        // The error message is embedded in the timing event's action text after the Load fail:
        // prefix.
        val message = loadAdError.message
        val from = adsFrom
        val details = itemDetails
        runCatching {
            AnalyticsTracker.trackEvent(
                manager.contextRef.get() as android.content.Context?,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                "time" to IkmSdkUtils.getElapsedTime(start).toString(), "action" to "Load fail: $message",
                "ads_from" to from, "priority" to details.priority.toString(),
            )
        }
        // Unlike the success log, this entry also carries the error message and its numeric code
        // as text.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", itemDetails.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", itemDetails.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value), Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, *params
        )
    }

    companion object {
        /**
         * Reports one paid event from an app open ad. Revenue arrives in micros and is divided by
         * 1,000,000, so 1,500,000 micros becomes 1.5 in the event's currency. The same amount goes
         * to Adjust under the admob_sdk source and to two tracker calls.
         */
        fun onPaidEvent(appOpenAd: AppOpenAd, value: AdValue) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsNext OnPaidEventListener ")
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(
                value.valueMicros.toDouble() / 1000000.0, value.currencyCode
            )
            Adjust.trackAdRevenue(adRevenue)
            val platformName = AdsPlatformName.AD_MANAGER
            val currencyCode = value.currencyCode
            val idAds = appOpenAd.adUnitId
            var mediationAdapterClassName = appOpenAd.responseInfo.mediationAdapterClassName
            val formatName = AdsPlatformFormatName.OPEN_AD
            // A null mediation adapter class name is sent as unknown.
            if (mediationAdapterClassName == null) mediationAdapterClassName = "unknown"
            // The remote switch picks one of two event names and the last flag. When handleEnabled
            // is true it sends paid_ad_impression_custom with false; otherwise it sends
            // paid_ad_impression with true.
            if (AdsRemoteConfig.handleEnabled) {
                AnalyticsTracker.trackAdRevenue(
                    SdkApplication.getAppContext(),
                    "paid_ad_impression_custom",
                    platformName,
                    value.valueMicros.toDouble() / 1000000.0,
                    currencyCode,
                    idAds,
                    mediationAdapterClassName,
                    formatName,
                    "Ad_Manager",
                    "Open_Ad",
                    false
                )
            } else {
                AnalyticsTracker.trackAdRevenue(
                    SdkApplication.getAppContext(),
                    "paid_ad_impression",
                    platformName,
                    value.valueMicros.toDouble() / 1000000.0,
                    currencyCode,
                    idAds,
                    mediationAdapterClassName,
                    formatName,
                    "Ad_Manager",
                    "Open_Ad",
                    true
                )
            }
            // This event is sent for every paid event, whichever branch ran above.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                platformName,
                value.valueMicros.toDouble() / 1000000.0,
                currencyCode,
                idAds,
                mediationAdapterClassName,
                formatName,
                "Ad_Manager",
                "Open_Ad",
                false
            )
        }
    }
}

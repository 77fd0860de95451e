/*
 * Handles the outcome of one app-open ad request out of several loaded in parallel. Sibling
 * callbacks share a load counter, the list of check items and a finished flag. On success, the ad
 * joins the loader's priority-sorted list and its check item is marked. Each callback then decides
 * whether to report: when every request has answered, or when the highest-priority item has loaded
 * successfully; otherwise it defers to loader.checkParallelLoadResult. The finished flag is
 * checked and set before onResult in this class's own paths, so these paths report only once, and
 * analytics and revenue tracking follow each outcome.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.OpenAdsLoadedPriorityComparatorAlt as LoadedItemComparator
import com.google.sdk_bmik.AdsStateListener as AdLoadListener2
import com.google.sdk_bmik.AppLogger.logErrorIfEnabled as logError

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
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import logging.AdsLogHelper
import com.google.sdk_bmik.AnalyticsTracker
/**
 * loadCounter, items and finished are shared by all callbacks of one parallel round, and
 * totalCount is the number of answers that completes the round; highestPriority only decides the
 * tag on a loaded ad.
 */
class AppOpenLoadCallback2(
    @JvmField val loadCounter: Ref.IntRef,
    @JvmField val items: ArrayList<OpenAdsCheckLoadedItem>,
    @JvmField val totalCount: Int,
    @JvmField val loader: AppOpenAdManager,
    @JvmField val finished: Ref.BooleanRef,
    @JvmField val onResult: (String) -> Unit,
    @JvmField val listener: AdLoadListener2?,
    @JvmField val details: OpenAdsItemDetails,
    @JvmField val adPosition: String,
    @JvmField val adName: String,
    @JvmField val requestId: Long,
    @JvmField val scriptName: AdsScriptName,
    @JvmField val loadStartTime: Long,
    @JvmField val adsFrom: String,
    @JvmField val highestPriority: Int,
): AppOpenAd.AppOpenAdLoadCallback () {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before the ad is stored, so revenue is tracked whenever
        // this ad is later shown.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        // Tagging example: with highestPriority 3, an ad of priority 3 becomes "ads_higher" and
        // one of priority 2 becomes "ads_normal"; a highestPriority of 0 or less makes every ad
        // "ads_normal".
        loader.listeners.add(
            OpenAdsLoadedItem(
                requestId,
                ad,
                details.priority,
                System.currentTimeMillis(),
                if (highestPriority > 0 && highestPriority == details.priority) "ads_higher" else "ads_normal",
                adsFrom
            )
        )
        // Any exception from the comparator is dropped, and the list is kept in whatever order
        // sorting left it.
        runCatching {
            if (loader.listeners.size > 1) {
                loader.listeners.sortWith(LoadedItemComparator())
            }
        }
        AdsLogHelper.logDebug("AppOpenAdmob loadAdsParallel onAdLoaded priority=", details.priority)
        // The counter is raised before the check below, so the last of totalCount callbacks sees
        // equality: with 3 requests, the third answer makes it 3.
        loadCounter.element++
        items.firstOrNull { it.priority == details.priority
                && it.openAdId == details.idAds }
            ?.let {
                it.isLoaded = true
                it.isLoadedSuccess = true
            }
        // All requests have answered, and this one succeeded, so the round reports "loaded".
        if (loadCounter.element == totalCount) {
            loader.resetFailed()
            loader.verify()
            if (!finished.element) {
                finished.element = true
                onResult("loaded")
                listener?.onCompleted()
            }
        } else {
            // The highest-priority item decides whether loading can finish early
            val bestLoadedItem = items
                .maxByOrNull { it.priority }
            // The item chosen is the highest-priority one overall, loaded or not. With priorities
            // 1, 2 and 3, a success at priority 3 finishes at once while others are pending; a
            // success at priority 1 falls through to checkParallelLoadResult.
            if (bestLoadedItem != null && bestLoadedItem.isLoaded && bestLoadedItem.isLoadedSuccess) {
                loader.resetFailed()
                loader.verify()
                if (!finished.element) {
                    finished.element = true
                    onResult("loaded")
                    listener?.onCompleted()
                }
            } else {
                loader.checkParallelLoadResult(
                    items = items,
                    finished = finished,
                    onResult = onResult,
                    listener = listener,
                    details = details
                )
            }
        }
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adPosition,
            ActionWithAds.LOAD_ADS,
            adName,
            requestId,
            scriptName.value
        )
        // Exceptions from the context lookup or the event call are dropped, so tracking cannot
        // interrupt the callback.
        runCatching {
            val context = loader.contextRef.get() as Context?
            AnalyticsTracker.trackEvent(
                context,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                "time" to IkmSdkUtils.getElapsedTime(loadStartTime).toString(),
                "ads_from" to adsFrom,
                "priority" to details.priority.toString(),
                "ads_position" to "in_app"
            )
        }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.holder.appContext, TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadStartTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to details.idAds,
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // A failure still counts as an answer, so the round can reach totalCount even when every
        // request fails.
        loadCounter.element++
        items.firstOrNull { it.priority == details.priority
                && it.openAdId == details.idAds }
            ?.let {
                // isLoaded marks the item as answered, while isLoadedSuccess is left untouched, so
                // the item never counts as a success.
                it.isLoaded = true
            }
        if (loadCounter.element == totalCount) {
            loader.resetFailed()
            loader.verify()
            if (!finished.element) {
                finished.element = true
                // Once all have answered, any item that loaded successfully, taken in list order,
                // means "loaded"; with none, the round reports "load_fail" and onResult(false).
                val bestLoadedItem = items.firstOrNull {
                    it.isLoadedSuccess && it.isLoaded
                }
                if (bestLoadedItem != null) {
                    onResult("loaded")
                    listener?.onCompleted()
                } else {
                    onResult("load_fail")
                    listener?.onResult(false)
                }
            }
        } else {
            // The highest-priority item decides whether loading can finish early
            val bestLoadedItem = items
                .maxByOrNull { it.priority }
            // A failure can still end the round here if the highest-priority item had already
            // loaded successfully and finished was not yet set.
            if (bestLoadedItem != null && bestLoadedItem.isLoaded && bestLoadedItem.isLoadedSuccess) {
                loader.resetFailed()
                loader.verify()
                if (!finished.element) {
                    finished.element = true
                    onResult("loaded")
                    listener?.onCompleted()
                }
            } else {
                loader.checkParallelLoadResult(
                    items = items,
                    finished = finished,
                    onResult = onResult,
                    listener = listener,
                    details = details
                )
            }
        }
        logError(
            "AppOpenAdmob loadAdsParallel onAdFailedToLoad countCallback=${loadCounter.element}," +
                    "p:${details.priority}," + error
        )
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adPosition,
            ActionWithAds.LOAD_ADS,
            adName,
            requestId,
            scriptName.value
        )
        runCatching {
            val context = loader.contextRef.get() as Context?
            AnalyticsTracker.trackEvent(
                context,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                "time" to IkmSdkUtils.getElapsedTime(loadStartTime).toString(),
                "action" to "Load fail: ${error.message}",
                "ads_from" to adsFrom,
                "priority" to details.priority.toString()
            )
        }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.holder.appContext, TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadStartTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to details.idAds,
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    companion object {

        /**
         * Revenue arrives in micros and is divided by 1,000,000, so 1,500,000 micros become 1.5 in
         * the given currency; it is sent to Adjust and to two analytics events.
         */
        private fun onPaidEvent(
            ad: AppOpenAd,
            it: AdValue
        ) {
            logError("AppOpenAdmob loadAdsParallel OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                it.valueMicros / 1000000.0,
                it.currencyCode
            )
            Adjust.trackAdRevenue(adjustAdRevenue)

            // When AdsRemoteConfig.handleEnabled is false, the event is "paid_ad_impression" with
            // the last flag true; when it is true, the event is "paid_ad_impression_custom" with
            // the flag false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext,
                if (!AdsRemoteConfig.handleEnabled) {
                    "paid_ad_impression"
                } else {
                    "paid_ad_impression_custom"
                },
                AdsPlatformName.AD_MOB,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                !AdsRemoteConfig.handleEnabled
            )

            // This event is logged for every paid event regardless of handleEnabled, always with
            // the flag false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                false
            )
        }
    }

}

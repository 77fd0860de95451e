/*
 * Handles the outcome of loading an AdMob app-open ad for an AppOpenAdManager. On success, the ad
 * gets a paid-event listener and is wrapped in an OpenAdsLoadedItem. That item is added to the
 * manager's listeners list, the list is re-sorted, the manager's failure state is reset, and the
 * caller is notified before load analytics are sent. On failure, the manager's failure state is
 * also reset, the caller gets onResult(false), and the error is logged and tracked. The
 * companion's onPaidEvent turns each paid event into one Adjust revenue record and two analytics
 * revenue events.
 */
package com.google.sdk_bmik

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
 * The constructor values are only copied into the stored item and the tracked events;
 * requestTimeMillis is the start point for every elapsed "time" value, and priorityLevel only
 * picks the item's label.
 */
class AppOpenAdmobLoadCallback(
    private val manager: AppOpenAdManager,
    private val loadCallback: AdsStateListener?,
    private val details: OpenAdsItemDetails,
    private val sourceName: String,
    private val adName: String,
    private val itemId: Long,
    private val scriptName: AdsScriptName,
    private val requestTimeMillis: Long,
    private val adsFrom: String,
    private val priorityLevel: Int
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The listener is attached before the ad is stored, so revenue is reported whenever the ad
        // is shown later through the manager.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        // The label is built from priorityLevel: 2 gives "ads_higher", while 0 or any negative
        // value gives "ads_normal"; the load time is stamped here.
        this.manager.listeners.add(
            OpenAdsLoadedItem(
                this@AppOpenAdmobLoadCallback.itemId.toLong(),
                ad,
                this@AppOpenAdmobLoadCallback.details.priority,
                System.currentTimeMillis(),
                "ads_${if (priorityLevel > 0) "higher" else "normal"}",
                this@AppOpenAdmobLoadCallback.adsFrom
            )
        )
        // Keep the loaded ads ordered once there is more than one
        runCatching {
            // runCatching swallows any exception from the comparator, so the list then stays in
            // insertion order and the rest of the callback still runs.
            val loadedItems = this.manager.listeners
            if (loadedItems.size > 1) {
                loadedItems.sortWith(OpenAdsLoadedItemComparator())
            }
        }
        AdsLogHelper.logDebug(
            "AppOpenAdmob loadAdsNext onAdLoaded priority:",
            this@AppOpenAdmobLoadCallback.details.priority
        )
        // resetFailed runs on both success and failure, so the failure state never outlives a
        // finished load attempt.
        this.manager.resetFailed()
        // Success is reported through onCompleted, not onResult(true), and only after the item is
        // already in the manager's list.
        this@AppOpenAdmobLoadCallback.loadCallback?.onCompleted()
        AnalyticsTracker.trackAdLoadStatus(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            this@AppOpenAdmobLoadCallback.sourceName,
            ActionWithAds.LOAD_ADS,
            this@AppOpenAdmobLoadCallback.adName,
            this@AppOpenAdmobLoadCallback.itemId.toLong(),
            this@AppOpenAdmobLoadCallback.scriptName.value
        )
        // The context comes from a reference that may already be cleared, and runCatching keeps
        // any tracking error from escaping the SDK callback.
        runCatching {
            val context = this.manager.contextRef.get() as Context?
            AnalyticsTracker.trackEvent(
                context,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(requestTimeMillis).toString()),
                Pair("ads_from", adsFrom),
                Pair("priority", details.priority.toString()),
                Pair("action", "Loaded")
            )
        }
        // This log uses the application context, so it does not depend on the weak reference above
        // and is not wrapped in runCatching.
        AnalyticsTracker.logEvent(
            SdkApplication.holder.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(requestTimeMillis).toString()),
            Pair("priority", details.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", details.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName.toString()))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        this.manager.resetFailed()
        // The listener is told about the failure before any logging or tracking, so an exception
        // there cannot keep it waiting.
        this@AppOpenAdmobLoadCallback.loadCallback?.onResult(false)
        val sb = StringBuilder()
        sb.append("AppOpenAdmob loadAdsNext onAdFailedToLoad priority:")
        sb.append(this@AppOpenAdmobLoadCallback.details.priority)
        AppLog.e(sb.toString())
        AnalyticsTracker.trackAdLoadStatus(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            this@AppOpenAdmobLoadCallback.sourceName,
            ActionWithAds.LOAD_ADS,
            this@AppOpenAdmobLoadCallback.adName,
            this@AppOpenAdmobLoadCallback.itemId.toLong(),
            this@AppOpenAdmobLoadCallback.scriptName.value
        )
        runCatching {
            val context = this.manager.contextRef.get() as Context?
            AnalyticsTracker.trackEvent(
                context,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(requestTimeMillis).toString()),
                Pair("action", "Load fail: " + error.message),
                Pair("ads_from", adsFrom),
                Pair("priority", details.priority.toString())
            )
        }
        // Unlike the success log, this record adds the AdMob error message and numeric error code.
        AnalyticsTracker.logEvent(
            SdkApplication.holder.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time", IkmSdkUtils.getElapsedTime(requestTimeMillis).toString()
            ),
            Pair("priority", details.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", details.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName.toString())
        )
    }

    companion object {
        /**
         * Reports ad revenue converted from micros into whole currency units. For example, 2500000
         * micros in "USD" becomes 2.5.
         */
        fun onPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AppLog.d("AppOpenAdmob loadAdsNext OnPaidEventListener " )
            val adJust = AdjustAdRevenue("admob_sdk")
            adJust.setRevenue(
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode
            )
            Adjust.trackAdRevenue(adJust)
            // If the response has no mediation adapter class name, "unknown" is sent as the
            // platform.
            val adPlatform = ad.responseInfo
                .mediationAdapterClassName ?: "unknown"
            // When AdsRemoteConfig.handleEnabled is true, the event name is
            // "paid_ad_impression_custom" and the last flag is false; when it is false, the name
            // is "paid_ad_impression" and the flag is true.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext,
                if (AdsRemoteConfig.handleEnabled)
                    "paid_ad_impression_custom"
                else
                    "paid_ad_impression",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad.adUnitId,
                adPlatform,
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                AdsRemoteConfig.handleEnabled.not()
            )
            // This second event is sent on every paid event, with a fixed name and the flag always
            // false, whatever handleEnabled says.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext,
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad.adUnitId,
                adPlatform,
                AdsPlatformFormatName.OPEN_AD,
                "Admob",
                "Open_Ad",
                false
            )
        }
    }
}

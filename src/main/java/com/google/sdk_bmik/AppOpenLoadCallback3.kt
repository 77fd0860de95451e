/*
 * Handles the result of one app open ad request among several sent in parallel. All the callbacks
 * of one parallel load share a load counter, an item list and a finished flag. Each success or
 * failure increments the counter and marks its matching item. The load then settles early if the
 * highest-priority item has loaded, settles for good once every expected request has answered, or
 * is passed to AppOpenAdManager.displayLoadedAd. The finished flag limits the result callback and
 * listener to one report, both paths send load analytics, and a loaded ad reports paid revenue
 * through onPaidEvent.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenManager as AppOpenAdManager
import com.google.sdk_bmik.AdsStateListener as OpenAdsLoadListener

import android.content.Context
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
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AnalyticsTracker
/**
 * loadCounter, loadedItems and finishedFlag are mutable holders, so callbacks built over the same
 * objects see each other's updates.
 */
class AppOpenLoadCallback3(
    private val loadCounter: Ref.IntRef,
    private val loadedItems: ArrayList<OpenAdsCheckLoadedItem>,
    private val expectedLoadCount: Int,
    private val adManager: AppOpenAdManager,
    private val finishedFlag: Ref.BooleanRef,
    private val resultCallback: (String) -> Unit,
    private val completionListener: OpenAdsLoadListener?,
    private val adDetails: OpenAdsItemDetails,
    private val adsSource: String,
    private val adName: String,
    private val requestTimeMillis: Long,
    private val scriptName: AdsScriptName,
    private val startTimeMillis: Long,
    private val adsFrom: String,
    private val expectedPriority: Int
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before the ad is stored, so revenue from any later
        // impression goes through onPaidEvent.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        // The tag is "ads_higher" only when a positive expectedPriority equals this ad's priority.
        // Example: expectedPriority 3 and priority 3 give "ads_higher"; expectedPriority 0 always
        // gives "ads_normal".
        adManager.getLoadedOpenAds().add(
            OpenAdsLoadedItem(
                requestTimeMillis,
                ad,
                adDetails.priority,
                System.currentTimeMillis(),
                if (expectedPriority > 0 && expectedPriority == adDetails.priority) "ads_higher" else "ads_normal",
                adsFrom
            )
        )
        // A list of one needs no sort, and runCatching keeps a comparator failure from stopping
        // the rest of this callback.
        runCatching {
            val loadedAds = adManager.getLoadedOpenAds()
            if (loadedAds.size > 1) {
                loadedAds.sortWith(OpenAdsLoadedItemComparator())
            }
        }
        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel onAdLoaded priority=" + adDetails.priority)
        // The counter counts answers, not successes.
        loadCounter.element++
        loadedItems.firstOrNull { it.priority == adDetails.priority && it.openAdId == adDetails.idAds }?.apply {
            // Only the first item with the same priority and ad unit id is marked. If none
            // matches, nothing changes and the early-finish check below sees the list as it was.
            isLoaded = true
            isLoadedSuccess = true
        }

        // Example: with expectedLoadCount 3, the third callback to arrive takes this branch,
        // whether it succeeded or failed; because this ad just loaded, the result here is always
        // "loaded".
        if (loadCounter.element == expectedLoadCount) {
            AppOpenAdManager.completeParallelLoad(adManager)
            AppOpenAdManager.ignoreDefaultPriorityFalse(adManager)
            // Without this check a later callback could report the result a second time.
            if (!finishedFlag.element) {
                finishedFlag.element = true
                resultCallback("loaded")
                completionListener?.onAdsLoaded()
            }
        } else {
            // maxByOrNull returns the first item of highest priority, or null on an empty list,
            // which falls through to displayLoadedAd. Example: with priorities 1, 2 and 3, a
            // successful load of 3 settles the load now, even while 1 and 2 are still pending.
            val maxLoaded = loadedItems.maxByOrNull { it.priority }
            if (maxLoaded?.isLoaded == true && maxLoaded.isLoadedSuccess) {
                AppOpenAdManager.completeParallelLoad(adManager)
                AppOpenAdManager.ignoreDefaultPriorityFalse(adManager)
                if (!finishedFlag.element) {
                    finishedFlag.element = true
                    resultCallback("loaded")
                    completionListener?.onAdsLoaded()
                }
            } else {
                // This runs when the top-priority item has not yet succeeded; the manager gets the
                // shared state and this request's details.
                AppOpenAdManager.displayLoadedAd(
                    loadedItems,
                    adManager,
                    finishedFlag,
                    resultCallback,
                    completionListener,
                    adDetails
                )
            }
        }

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adsSource,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTimeMillis,
            scriptName.value
        )

        // runCatching guards the cast of the referenced object to Context?, which throws if it is
        // some other type; a null referent is passed on as null.
        runCatching {
            AnalyticsTracker.trackEvent(
                AppOpenAdManager.getContextRef(adManager).get() as Context?,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
                Pair("ads_from", adsFrom),
                Pair("priority", adDetails.priority.toString()),
                Pair("ads_position", "in_app")
            )
        }

        // Elapsed time is measured again here, so it can differ slightly from the value in the
        // previous event.
        val paramArray = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
            Pair("priority", adDetails.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adDetails.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *paramArray
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Failures also count toward expectedLoadCount, so a load in which every request fails
        // still reaches a final answer. The matching item gets isLoaded but not isLoadedSuccess,
        // which marks it answered but unusable.
        loadCounter.element++
        loadedItems.firstOrNull { it.priority == adDetails.priority && it.openAdId == adDetails.idAds }?.apply { isLoaded = true }

        if (loadCounter.element == expectedLoadCount) {
            AppOpenAdManager.completeParallelLoad(adManager)
            AppOpenAdManager.ignoreDefaultPriorityFalse(adManager)
            if (!finishedFlag.element) {
                finishedFlag.element = true
                // Unlike the success path, the final result depends on whether any item has both
                // flags set. Example: if one of three requests succeeded earlier and the last two
                // fail, the result is "loaded"; if all three fail, it is "load_fail" with
                // onAdsLoadFail(false).
                if (loadedItems.any { it.isLoadedSuccess && it.isLoaded }) {
                    resultCallback("loaded")
                    completionListener?.onAdsLoaded()
                } else {
                    resultCallback("load_fail")
                    completionListener?.onAdsLoadFail(false)
                }
            }
        } else {
            val maxLoaded = loadedItems.maxByOrNull { it.priority }
            // If the highest-priority item succeeded in an earlier callback, only the manager
            // calls repeat here; no second result is reported while the flag stays set.
            if (maxLoaded?.isLoaded == true && maxLoaded.isLoadedSuccess) {
                AppOpenAdManager.completeParallelLoad(adManager)
                AppOpenAdManager.ignoreDefaultPriorityFalse(adManager)
                if (!finishedFlag.element) {
                    finishedFlag.element = true
                    resultCallback("loaded")
                    completionListener?.onAdsLoaded()
                }
            } else {
                AppOpenAdManager.displayLoadedAd(
                    loadedItems,
                    adManager,
                    finishedFlag,
                    resultCallback,
                    completionListener,
                    adDetails
                )
            }
        }

        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel onAdFailedToLoad countCallback=${loadCounter.element},p:${adDetails.priority}," + error)

        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adsSource,
            ActionWithAds.LOAD_ADS,
            adName,
            requestTimeMillis,
            scriptName.value
        )

        runCatching {
            // The failure timing event adds the error message and leaves out ads_position.
            AnalyticsTracker.trackEvent(
                AppOpenAdManager.getContextRef(adManager).get() as Context?,
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
                Pair("action", "Load fail: " + error.message),
                Pair("ads_from", adsFrom),
                Pair("priority", adDetails.priority.toString())
            )
        }

        // The failure log adds the error message and numeric code to the fields sent on success.
        val paramArray = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTimeMillis).toString()),
            Pair("priority", adDetails.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adDetails.idAds),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", scriptName.value),
            Pair("adName", adName)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *paramArray
        )
    }

    companion object {
        /**
         * One instance serves every callback, and the parameter named error holds the ad's
         * AdValue. Example: valueMicros 2_500_000 becomes 2.5 in currencyCode, the amount sent to
         * Adjust and to both analytics calls.
         */
        fun onPaidEvent(ad: AppOpenAd, error: AdValue) {
            AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadAdsParallel OnPaidEventListener ")

            Adjust.trackAdRevenue(
                AdjustAdRevenue("admob_sdk").apply {
                    setRevenue(error.valueMicros / 1_000_000.0, error.currencyCode)
                }
            )

            // The event name and the last argument both follow NotificationHelper.handleEnabled.
            // When it is on, the event is "paid_ad_impression_custom" with false; when off,
            // "paid_ad_impression" with true. A missing mediation adapter class name is sent as
            // "unknown".
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (NotificationHelper.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MANAGER,
                error.valueMicros / 1_000_000.0,
                error.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Ad_Manager",
                "Open_Ad",
                if (NotificationHelper.handleEnabled) false else true
            )

            // This second event is sent on every paid event whatever the flag, always with false
            // as its last argument.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MANAGER,
                error.valueMicros / 1_000_000.0,
                error.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Ad_Manager",
                "Open_Ad",
                false
            )
        }
    }
}

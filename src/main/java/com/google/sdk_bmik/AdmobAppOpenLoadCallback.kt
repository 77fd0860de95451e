/*
 * Handles the outcome of one app open ad request through the mobile ads SDK's load callback. On
 * success, it clears the manager's loading flag and attaches a revenue listener. It then adds the
 * ad to the manager's list with its mediation priority and load time, re-sorts that list, notifies
 * the caller and logs analytics. On failure, it clears the flag, reports a false result and logs
 * the error. The manager, the listener and the mediation holder are shared with the code that
 * started the request, so the holder's element is read when the callback runs, not at
 * construction.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.OpenAdsLoadedPriorityComparatorAlt as LoadedItemComparator
import com.google.sdk_bmik.AppOpenAdManager as AdmobAppOpenLoader

import com.google.sdk_bmik.AnalyticsTracker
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
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatTime

/**
 * requestId tags the stored item and every analytics event of this one request. loadStartTime is
 * when the request began, and each elapsed-time field here is computed from it. mediationHolder's
 * element may be null; then priority falls back to 0 and the ad unit id to an empty string.
 */
internal class AdmobAppOpenLoadCallback(
    var adManager: AdmobAppOpenLoader, private val loadListener: AdsStateListener?, private val placement: String, private val adName: String, private val requestId: Long, private val loadStartTime: Long, private var mediationHolder: Ref.ObjectRef<SdkMediationDetail?>
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Fixed source label written into the stored item and into the timing events for both
     * outcomes.
     */
    val adsFrom = "from_mediation"

    override fun onAdLoaded(ad: AppOpenAd) {
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadMe onAdLoaded ")
        super.onAdLoaded(ad)
        // The flag is cleared before any other step, so it is reset even if a later step throws.
        adManager.isLoading = false
        // The paid listener is attached here, so revenue reported for this ad later goes through
        // onPaidEvent.
        ad.setOnPaidEventListener { adValue -> onPaidEvent(ad, adValue) }
        // The item records the mediation priority (0 when the holder is empty) and the current
        // wall-clock time as its loaded time.
        adManager.listeners.add(
            OpenAdsLoadedItem(
                requestId,
                ad,
                priority = mediationHolder.element?.priority ?: 0,
                loadedTime = System.currentTimeMillis(),
                adsId = "ads_normal",
                adsFrom = adsFrom
            )
        )

        try {
            val listener = adManager.listeners
            // A list of zero or one item is left as is. Any throw from the comparator is
            // swallowed, and the list keeps whatever order it had reached.
            if (listener.size > 1) {
                listener.sortWith(LoadedItemComparator())
            }
        } catch (_: Throwable) {
        }

        // The caller is notified only after the ad is stored in the manager's list.
        loadListener?.onCompleted()
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestId,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        // This call is guarded, so any throw from it, including from reading the context
        // reference, does not skip the custom event below.
        try {
            AnalyticsTracker.trackTrackingEvent(
                adManager.contextRef.get(),
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(loadStartTime).toString()),
                Pair("ads_from", adsFrom),
                Pair("priority", "${mediationHolder.element?.priority ?: 0}"),
                Pair("action", "Loaded")
            )
        } catch (_: Throwable) {
        }

        val unixTimestamp = loadStartTime
        val priority = (mediationHolder.element?.priority ?: 0).toString()
        // Both time fields carry the elapsed time since loadStartTime; here it is passed as
        // returned, while the event above converts it to a string.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.holder.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(unixTimestamp)),
            Pair("priority", priority),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", mediationHolder.element?.idAds?.trim()?.toString().orEmpty()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName)
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        adManager.isLoading = false
        // A failed load reports false at once, before any logging.
        loadListener?.onResult(false)
        AppLogger.logErrorIfEnabled(
            "AppOpenAdmob loadMe onAdFailedToLoad $error"
        )
        AnalyticsTracker.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            requestId,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        try {
            AnalyticsTracker.trackTrackingEvent(
                adManager.contextRef.get(),
                TrackingEventName.TIME_TRACK_OPEN_AD,
                Pair("time", IkmSdkUtils.getElapsedTime(loadStartTime).toString()),
                Pair("action", "Load fail: ${error.message}"),
                Pair("ads_from", adsFrom),
                Pair("priority", "${mediationHolder.element?.priority ?: 0}")
            )
        } catch (_: Throwable) {
        }

        val unixTimestamp = loadStartTime
        val priority = (mediationHolder.element?.priority ?: 0).toString()
        // Failure events add the SDK's error message and its numeric code, as text, to the fields
        // used on success.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.holder.appContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(unixTimestamp)),
            Pair("priority", priority),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", mediationHolder.element?.idAds?.trim()?.toString().orEmpty()),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName)
        )
    }

    private companion object {
        /**
         * Revenue arrives in micros and is divided by one million, so 2,500,000 micros becomes 2.5
         * in the reported currency. The same amount goes to Adjust and to two analytics events.
         */
        fun onPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            AppLogger.logDebugIfEnabled(
                "AppOpenAdmob OnPaidEventListener "
            )
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            // The event name and the final flag both follow NotificationHelper.handleEnabled. When
            // it is true, the custom name is sent with false; otherwise, the standard name is sent
            // with true. A missing mediation adapter class name is sent as "unknown".
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext, if (NotificationHelper.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression", AdsPlatformName.AD_MOB, adValue.valueMicros / 1000000.0, adValue.currencyCode, ad.adUnitId, ad.responseInfo.mediationAdapterClassName
                    ?: "unknown", AdsPlatformFormatName.OPEN_AD, "Admob", "Open_Ad", NotificationHelper.handleEnabled.not()
            )
            // This second event goes out on every paid event under one fixed name, with the flag
            // always false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.holder.appContext, "paid_ad_impression_all", AdsPlatformName.AD_MOB, adValue.valueMicros / 1000000.0, adValue.currencyCode, ad.adUnitId, ad.responseInfo.mediationAdapterClassName
                    ?: "unknown", AdsPlatformFormatName.OPEN_AD, "Admob", "Open_Ad", false
            )
        }
    }

}

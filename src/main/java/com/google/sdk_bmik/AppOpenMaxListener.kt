/*
 * Follows one MAX app-open ad from loading through showing, reporting each step to analytics and
 * to callbacks. On load it adds an OpenAdsLoadedItem to the controller's shared listeners list and
 * re-sorts it. On show, dismiss and failure it notifies both the controller's currentAd and its
 * showCallback, and it toggles the controller's auto-hide-pending flag around display. Hiding the
 * ad starts the next load through the same controller, so one listener instance leads to the
 * following request.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker
/**
 * AppLovin MAX open ad listener.
 *  - Emits analytics events (LOADED / LOAD_FAIL / SHOWED / CLOSE / SHOW_FAIL)
 *  - Delivers [AdsStateListener] callback on load success/failure
 *  - Delivers show callbacks on show / dismiss / fail
 *  - Stores [OpenAdsLoadedItem] in the controller's loaded list
 *  - Triggers a reload once the ad is hidden
 */
class AppOpenMaxListener(
    val appOpenController: AppOpenMaxAds,
    val loadStartTime: Long,
    val appOpenAd: MaxAppOpenAd?,
    val adKey: String,
    val loadCallback: AdsStateListener?,
    val adPlacement: String,
    val adRequestId: String,
    val loadTimeMillis: Long,
    val adUnitId: String
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        AppLogger.logDebugIfEnabled("AppOpenMax onAdLoaded ")
        // The failure state is reset on success as well as on load failure, so a later load does
        // not see a stale failure.
        appOpenController.resetFailed()
        appOpenController.listeners.add(
            OpenAdsLoadedItem(
                loadStartTime,
                appOpenAd,
                0,
                System.currentTimeMillis(),
                "ads_normal",
                adKey
            )
        )
        // Sorting sits in runCatching, so a comparator exception cannot stop the completion
        // callback and analytics below.
        runCatching { sortListenersByPriority(appOpenController) }
        // The load callback fires before analytics, so callers are released even if tracking is
        // slow.
        loadCallback?.onCompleted()

        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adPlacement,
            ActionWithAds.LOAD_ADS,
            adRequestId,
            loadStartTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        // The "time" value is elapsed since loadTimeMillis, not since loadStartTime, which goes to
        // the ads event instead.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(loadTimeMillis)
                ),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOADED.value),
                Pair("adUnitId", adUnitId),
                Pair("adFormat", AdsType.OPEN_AD.value),
                Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.value),
                Pair("adName", AdsName.AD_MAX.value)
            )
        )
    }

    /**
     * The adUnitId parameter shadows the field, so the custom event below reads this.adUnitId, the
     * unit this listener was created for.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        appOpenController.resetFailed()
        // A load failure is reported as onResult(false) rather than onCompleted, letting sequence
        // listeners tell the two outcomes apart.
        loadCallback?.onResult(false)
        AppLogger.logDebugIfEnabled("AppOpenMax onAdFailedToLoad ")

        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adPlacement,
            ActionWithAds.LOAD_ADS,
            adRequestId,
            loadStartTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(loadTimeMillis)
                ),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                Pair("message", error.message),
                Pair("errorCode", error.code.toString()),
                Pair("adUnitId", this.adUnitId),
                Pair("adFormat", AdsType.OPEN_AD.value),
                Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.value),
                Pair("adName", AdsName.AD_MAX.value)
            )
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AppLogger.logDebugIfEnabled("AppOpenMax onAdShowedFullScreenContent")
        // The controller is marked as showing; onAdHidden clears this flag again.
        appOpenController.setAutoHidePending(true)
        // Both receivers are null-safe, so either may be unset; 0 is passed as the shown ad's
        // index or priority argument.
        appOpenController.currentAd?.onAdsShowed(0)
        appOpenController.showCallback?.onAdsShowed(0)
        // Show events pass 0L where load events pass loadStartTime.
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            adPlacement,
            ActionWithAds.SHOW_ADS,
            adRequestId,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
    }

    /**
     * Both show receivers get SDKErrorCode.SHOWING_FAIL.code; the MAX error itself appears only in
     * the debug log.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            adPlacement,
            ActionWithAds.SHOW_ADS,
            adRequestId,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        AppLogger.logDebugIfEnabled("AppOpenMax onAdFailedToShowFullScreenContent $error")
        appOpenController.currentAd?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        appOpenController.showCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdHidden(ad: MaxAd) {
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            adPlacement,
            ActionWithAds.SHOW_ADS,
            adRequestId,
            0L,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        // The flag is cleared before the dismiss callbacks run, so code reacting to dismissal
        // already sees the ad as not showing.
        appOpenController.setAutoHidePending(false)
        appOpenController.currentAd?.onAdsDismiss()
        appOpenController.showCallback?.onAdsDismiss()
        // Reload once the ad is hidden.
        appOpenController.loadAd(
            appOpenController.adId,
            true,
            adPlacement,
            adKey,
            false
        )
    }

    override fun onAdClicked(ad: MaxAd) {
        // Nothing to do on click.
    }

    /**
     * The list is sorted in place with OpenAdsLoadedItemComparatorC, and only when it holds at
     * least two items.
     */
    private fun sortListenersByPriority(controller: AppOpenMaxAds) {
        if (controller.listeners.size > 1) {
            controller.listeners.sortWith(OpenAdsLoadedItemComparatorC())
        }
    }

}

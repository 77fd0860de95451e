/*
 * AdMob listener for one native ad manager load. It forwards click, close, impression and open
 * events to the event listener and load results to the load listener. Each load result also logs
 * an AD_LOG_TRACK analytics event with the time elapsed since startTime and the ad unit taken from
 * adsDetail, then updates the controller's loading state. Failure calls resetLoadingStatic, while
 * success only sets loading to false.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdUnitIdUtils as AdsDetailUtils

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication

class NativeAdLoadTracker(
    private val startTime: Long,
    private val adsListener: AdsEventListener?,
    private val listener: AdLoadListener?,
    private val controller: AdsManager,
    private val adsDetail: AdsDetail
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        // The event listener always receives false from this tracker.
        adsListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled(
            "Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError
        )
        // The load listener is told first, before the analytics event and the controller reset.
        listener?.onAdFailedToLoad(false)

        // Only the failure event carries message and errorCode, and priority is fixed at "0" in
        // both events.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", AdsDetailUtils.getAdUnitId(adsDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        // Failure resets the controller's static loading state so a later load can start.
        controller.resetLoadingStatic()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLogger.logDebugIfEnabled("Native Ads mod onAdLoaded")
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", AdsDetailUtils.getAdUnitId(adsDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMANAGER_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        // Success only clears the loading flag, unlike the fuller reset done on failure.
        controller.setLoading(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onAdOpened()
    }
}

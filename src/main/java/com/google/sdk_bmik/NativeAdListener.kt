/*
 * Handles load and interaction events for a native ad request. Interaction events go straight to
 * the event listener with the flag false. Each load result is logged and tracked as an ad log
 * event. That event carries the elapsed time since startTime, priority "0", the ad unit id taken
 * from detail, and fixed native, script and network names. Only a failure is also passed to the
 * load listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsTracker as AdCache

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

/**
 * startTime is the request start used to time both load outcomes; detail supplies the ad unit id.
 */
internal class NativeAdListener(
    private val startTime: Long,
    private val detail: AdsDetail,
    private val listener: AdLoadListener?,
    private val cache: AdCache,
    private val eventListener: AdsEventListener?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        eventListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        eventListener?.onAdClosed(false)
    }

    /**
     * Failure events also carry the SDK's error message and its numeric code as a string.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled(
            "Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError,
        )
        // The listener is notified before the event is tracked.
        listener?.onAdFailedToLoad(false)
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime),
            ),
            Pair("priority", "0"),
            Pair(
                "adStatus",
                StatusAdsResult.LOAD_FAIL.value,
            ),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair(
                "adUnitId",
                AdUnitIdUtils.getAdUnitId(detail),
            ),
            Pair(
                "adFormat",
                AdsType.NATIVE_AD.value,
            ),
            Pair(
                "scriptName",
                AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            ),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        eventListener?.onAdImpression(false)
    }

    /**
     * Success is only logged and tracked here; the load listener is not called from this method.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLogger.logDebugIfEnabled("Native Ads mod onAdLoaded")
        // Uses the same fields as the failure event, without message and errorCode.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime),
            ),
            Pair("priority", "0"),
            Pair(
                "adStatus",
                StatusAdsResult.LOADED.value,
            ),
            Pair(
                "adUnitId",
                AdUnitIdUtils.getAdUnitId(detail),
            ),
            Pair(
                "adFormat",
                AdsType.NATIVE_AD.value,
            ),
            Pair(
                "scriptName",
                AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            ),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        eventListener?.onAdOpened()
    }
}

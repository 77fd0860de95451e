/*
 * Relays Google Mobile Ads callbacks for one native ad to optional SDK listeners, and records each
 * load outcome as an analytics event. Closed, impression and click events are forwarded with a
 * false flag, while opened is forwarded with no arguments. Both load success and load failure send
 * an AD_LOG_TRACK custom event with the time elapsed since startTime, the ad unit id and fixed
 * format, script and ad-name values. Failure also sends the error message and code, and notifies
 * adsLoadCallback.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as AdManagerNativeLoader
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
 * startTime is captured by the caller before the load begins, and both tracking events measure
 * their "time" field from it through IkmSdkUtils.getElapsedTime.
 */
class ExitNativeAdListener(
    private val startTime: Long,
    private val adsEventListener: AdsEventListener?,
    private val adsLoadCallback: AdLoadListener?,
    private val loader: AdManagerNativeLoader,
    private val adDetail: AdsDetail
) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        adsEventListener?.onAdClosed(false)
    }

    /**
     * On the failure path the debug log and the load callback come first, and then the tracking
     * event is built.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("loadExitNativeAds onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        adsLoadCallback?.onAdFailedToLoad(false)
        val adsTrackingEvent = TrackingEventName.AD_LOG_TRACK.value
        // These pairs are spread as varargs into trackCustomEvent. For this listener, priority is
        // always "0". The numeric error code is sent as a string next to the message.
        val pairArr = arrayOf(
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime)
            ),
            Pair(
                "priority",
                "0"
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOAD_FAIL.value
            ),
            Pair(
                "message",
                loadAdError.message
            ),
            Pair(
                "errorCode",
                loadAdError.code.toString()
            ),
            Pair(
                "adUnitId",
                adDetail.getAdUnitId()
            ),
            Pair(
                "adFormat",
                AdsType.NATIVE_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.NATIVE_ADMANAGER_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MANAGER.value
            )
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getContext(),
            adsTrackingEvent,
            *pairArr
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsEventListener?.onAdImpression(false)
    }

    /**
     * The success event carries the same keys as the failure event, except message and errorCode,
     * and uses LOADED as its status.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val adsTrackingEvent = TrackingEventName.AD_LOG_TRACK.value
        val pairArr = arrayOf(
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime)
            ),
            Pair(
                "priority",
                "0"
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOADED.value
            ),
            Pair(
                "adUnitId",
                adDetail.getAdUnitId()
            ),
            Pair(
                "adFormat",
                AdsType.NATIVE_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.NATIVE_ADMANAGER_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MANAGER.value
            )
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getContext(),
            adsTrackingEvent,
            *pairArr
        )
        AppLogger.logDebugIfEnabled("loadExitNativeAds onAdLoaded")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        adsEventListener?.onAdClicked(false)
    }

    /**
     * Unlike the other forwarded callbacks, opened passes no boolean flag to the event listener.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        adsEventListener?.onAdOpened()
    }
}

/*
 * Listens to one Ad Manager native ad load. It relays user interactions to an optional event
 * listener and reports the load outcome to analytics. A load failure is logged, passed to
 * fullListener as onAdFailedToLoad(false) and tracked as LOAD_FAIL with the error message and
 * code. Both tracked events carry the time since startTime, priority "0", the trimmed unit id from
 * backUpAds and the Ad Manager native script name.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackCustomEvent

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication

class NativeGamAdListener2(
    private val startTime: Long,
    private val backUpAds: BackUpAdsDto,
    private val fullListener: AdLoadListener?,
    private val adsHolder: AdsManager,
    private val adListener: AdsEventListener?,
) : AdListener() {
    /**
     * Each override calls the AdListener base first and then forwards the event. When adListener
     * is null, the event is dropped. Click, close and impression all pass false.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        adListener?.onAdClick(
            false
        )
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adListener?.onAdClose(
            false
        )
    }

    /**
     * The error code is turned into a string by the template before it is tracked.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadDefaultAd Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        // fullListener hears of the failure before the analytics event is sent.
        fullListener?.onAdFailedToLoad(false)
        trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs = *arrayOf(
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
                    "${loadAdError.code}"
                ),
                Pair(
                    "adUnitId",
                    backUpAds.idAds.trim()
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
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adListener?.onAdImpression(
            false
        )
    }

    /**
     * Unlike failure, success is not forwarded to fullListener or adListener. This method only
     * records LOADED and writes a debug log.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs = *arrayOf(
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
                    backUpAds.idAds.trim()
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
        )
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadDefaultAd Native Ads mod onAdLoaded")
    }

    /**
     * onAdOpen takes no flag, unlike the other forwarded events.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        adListener?.onAdOpen()
    }
}

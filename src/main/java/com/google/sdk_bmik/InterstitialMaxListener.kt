/*
 * Adapts AppLovin MAX interstitial callbacks to the SDK's AdsEventListener2, tagging every
 * forwarded event with the AD_MAX name and the configured scriptName. Show-time events (click,
 * display, display failure, hide) report controller.screenInfo.second as read when the event
 * fires. Load-time events report the trackingScreen fixed at construction. Load success and load
 * failure also send an AD_LOG_TRACK event with the time elapsed since loadTime and the trimmed ad
 * unit id.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdsEventListener2

import com.google.sdk_bmik.AdsEventListener2 as InterstitialEventListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication

/**
 * MAX interstitial callbacks: forwards each event to the listener and logs load results.
 */
class InterstitialMaxListener(
    private val adUnit: String,
    listener: InterstitialEventListener,
    private val trackingScreen: String,
    private val scriptName: AdsScriptName,
    private val loadTime: Long,
    private val adUnitId: String?,
    private val controller: MaxInterstitialManager
) : MaxAdListener {

    /**
     * InterstitialEventListener is an import alias of AdsEventListener2, so the casts below name
     * this same type.
     */
    private val listener: AdsEventListener2 = listener

    /**
     * The screen reflects the controller's screenInfo when the click arrives, not the
     * trackingScreen given at construction.
     */
    override fun onAdClicked(ad: MaxAd) {
        (listener as InterstitialEventListener).onAdsClicked(
            AdsName.AD_MAX.value,
            controller.screenInfo.second,
            scriptName.value
        )
    }

    /**
     * A MAX display is reported to the listener twice, first as showed and then as impression.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        AppLogger.logDebugIfEnabled("InterstitialMax onAdDisplayed MAX:" + adUnit)
        (listener as InterstitialEventListener).onAdsShowed(
            AdsName.AD_MAX.value,
            controller.screenInfo.second,
            scriptName.value
        )
        (listener as InterstitialEventListener).onAdsImpression(
            AdsName.AD_MAX.value,
            controller.screenInfo.second,
            scriptName.value
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        (listener as InterstitialEventListener).onAdsShowFailed(
            AdsName.AD_MAX.value,
            controller.screenInfo.second,
            scriptName.value
        )
        AppLogger.logDebugIfEnabled("InterstitialMax onAdDisplayFailed MAX:" + adUnit)
    }

    override fun onAdHidden(ad: MaxAd) {
        (listener as InterstitialEventListener).onAdsDismissed(
            AdsName.AD_MAX.value,
            controller.screenInfo.second,
            scriptName.value
        )
        AppLogger.logDebugIfEnabled("InterstitialMax onAdHidden MAX:" + adUnit)
    }

    /**
     * The load is forwarded through onAdsImpressed, using the construction-time trackingScreen.
     */
    override fun onAdLoaded(ad: MaxAd) {
        AppLogger.logDebugIfEnabled("InterstitialMax onAdLoaded MAX:" + adUnit)
        (listener as InterstitialEventListener).onAdsImpressed(
            AdsName.AD_MAX.value,
            trackingScreen,
            scriptName.value
        )
        val timeStr = IkmSdkUtils.getElapsedTime(loadTime)
        // Whitespace is trimmed, so " unit " is logged as "unit". A null id becomes an empty
        // string.
        val adsId = adUnitId?.trim() ?: ""
        // The tracked scriptName is always INTERSTITIAL_MAX_INAPP_NORMAL, whatever scriptName the
        // listener calls carry.
        AnalyticsTracker.trackCustomEvent(SdkApplication.getContext(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", timeStr),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsId),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }

    /**
     * The callback's adUnitId parameter shadows the property. The tracked id below comes from
     * this.adUnitId, not from the id MAX reports.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        (listener as InterstitialEventListener).onAdsLoadFailed(
            AdsName.AD_MAX.value,
            trackingScreen,
            scriptName.value
        )
        AppLogger.logDebugIfEnabled("InterstitialMax onAdLoadFailed MAX:" + adUnit + ",error:" + error)
        val timeStr = IkmSdkUtils.getElapsedTime(loadTime)
        val statusStr = StatusAdsResult.LOAD_FAIL.value
        val message = error.message
        // The numeric code is sent as text next to MAX's message, so the tracked failure event
        // holds both.
        val codeStr = error.code.toString()
        val adsId = this.adUnitId?.trim() ?: ""
        AnalyticsTracker.trackCustomEvent(SdkApplication.getContext(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", timeStr),
            Pair("priority", "0"),
            Pair("adStatus", statusStr),
            Pair("message", message),
            Pair("errorCode", codeStr),
            Pair("adUnitId", adsId),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }
}

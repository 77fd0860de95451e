/*
 * Handles the result of one Ad Manager interstitial load request, whose key, placement, script
 * name, start time and ad unit id come from the constructor. On success it stores the ad on the
 * owner, attaches a paid-event hook, records the load with the owner's inter loader, calls
 * resetShowing, notifies the owner's listener and logs an AD_LOG_TRACK event. On failure it runs
 * the same tracking and notification, then clears the stored ad before logging. The companion's
 * trackPaidImpression turns each paid event into currency units and reports it twice to
 * AnalyticsTracker and once to Adjust.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as elapsedTimeText

class AdManagerInterstitialCallback(
    private val owner: AdManagerInterstitial,
    private val adKey: String,
    private val placement: String,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val adUnitId: String,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        owner.fullInterstitialAd = interstitialAd
        owner.fullInterstitialAd?.apply {
            // The lambda captures the ad passed to this callback, so each paid event is reported
            // with that ad's own unit id and response info.
            onPaidEventListener = OnPaidEventListener { trackPaidImpression(interstitialAd, it) }
        }
        AppLogger.logDebugIfEnabled("InterstitialAdGam LoadFullAdManager: onAdLoaded $adKey")
        AdManagerInterstitial.getInterLoader(owner).trackLoaded(AdsName.AD_MANAGER.value, placement, scriptName.value)
        AdManagerInterstitial.resetShowing(owner)
        // The listener runs only after the ad is stored and the load is tracked, so during this
        // call it can already read owner.fullInterstitialAd.
        owner.iListener.onAdsLoaded(
            adKey,
            AdsName.AD_MANAGER.value,
            placement
        )
        // Priority is always "0", time is measured from requestTime by IkmSdkUtils, and the
        // constructor's adUnitId is trimmed of surrounding whitespace.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adUnitId.trim(),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to scriptName.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("InterstitialAdGam onAdFailedToLoad: AdManager ${loadAdError.message}\n${loadAdError}")
        AdManagerInterstitial.getInterLoader(owner).trackLoadFailed(AdsName.AD_MANAGER.value, placement, scriptName.value)
        AdManagerInterstitial.resetShowing(owner)
        owner.iListener.onAdsLoadFailed(
            adKey,
            AdsName.AD_MANAGER.value,
            placement
        )
        // Cleared only after onAdsLoadFailed runs, so the listener still sees any previously stored
        // ad.
        owner.fullInterstitialAd = null
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adUnitId.trim(),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to scriptName.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    companion object {
        /**
         * Revenue is valueMicros divided by one million, so 1,500,000 micros becomes 1.5 in
         * currencyCode. The same figure goes to the Adjust object and to both AnalyticsTracker
         * calls.
         */
        fun trackPaidImpression(interstitialAd: InterstitialAd, adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk").apply {
            setRevenue(adValue.valueMicros.toDouble() / 1e6, adValue.currencyCode)
        }

        val platformName = AdsPlatformName.AD_MANAGER
        val revenue = adValue.valueMicros.toDouble() / 1e6
        val currencyCode = adValue.currencyCode
        val adUnitId = interstitialAd.adUnitId
        // Falls back to "unknown" when the response names no mediation adapter class.
        val adSource: String = interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown"
        val adFormat = AdsPlatformFormatName.INTERSTITIAL

        val sendWithDebug = AdsRemoteConfig.handleEnabled

        // If handleEnabled is true, the event is named paid_ad_impression_custom and the final
        // argument is false. Otherwise it is named paid_ad_impression and the final argument is
        // true.
        val eventCustom = if (sendWithDebug) "paid_ad_impression_custom" else "paid_ad_impression"
        AnalyticsTracker.trackAdRevenue(
            SdkApplication.getAppContext(), eventCustom, platformName, revenue, currencyCode,
            adUnitId, adSource, adFormat, "Ad_Manager", "Interstitial", !sendWithDebug
        )

        // This call is sent on every paid event, whatever handleEnabled is, and its final argument
        // is always false.
        AnalyticsTracker.trackAdRevenue(
            SdkApplication.getAppContext(), "paid_ad_impression_all", platformName, revenue, currencyCode,
            adUnitId, adSource, adFormat, "Ad_Manager", "Interstitial", false
        )

        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    }
}

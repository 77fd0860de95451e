/*
 * Handles the result of one AdMob interstitial load, using the owner's setFullAd, getFullAd and
 * getListener accessors instead of its fields. A successful load stores the ad, adds a paid-event
 * hook, tracks the load, calls resetShowing, tells the listener and logs an AD_LOG_TRACK event
 * tagged AD_MOB. A failed load tracks the failure, tells the listener, clears the stored ad, then
 * logs the error message and code. Paid events pass through the companion's trackPaidImpression.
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

class AdMobInterstitialCallback2(
    private val owner: AdMobInterstitial,
    private val adKey: String,
    private val placement: String,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val adUnitId: String,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        owner.setFullAd(interstitialAd)
        owner.getFullAd()?.apply {
            // The hook is attached only if getFullAd() returns non-null right after setFullAd. It
            // reports against the ad received here.
            onPaidEventListener = OnPaidEventListener { trackPaidImpression(interstitialAd, it) }
        }
        AppLogger.logDebugIfEnabled("InterstitialAdMob LoadFullAdmob: onAdLoaded $adKey")
        AdMobInterstitial.getInterLoader(owner).trackLoaded(AdsName.AD_MOB.value, placement, scriptName.value)
        AdMobInterstitial.resetShowing(owner)
        // Notified after storage and tracking, so the listener sees the new ad already in place.
        owner.getListener().onAdsLoaded(adKey, AdsName.AD_MOB.value, placement)
        // Both outcomes log the same AD_LOG_TRACK fields. The failure log adds message and
        // errorCode, and priority is always "0".
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adUnitId.trim(),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to scriptName.value,
            "adName" to AdsName.AD_MOB.value,
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdFailedToLoad: Admob ${loadAdError.message}\n${loadAdError}")
        // Tracking and resetShowing come before the listener, and the stored ad is cleared only
        // after onAdsLoadFailed (the listener's load failure) returns.
        AdMobInterstitial.getInterLoader(owner).trackLoadFailed(AdsName.AD_MOB.value, placement, scriptName.value)
        AdMobInterstitial.resetShowing(owner)
        owner.getListener().onAdsLoadFailed(adKey, AdsName.AD_MOB.value, placement)
        owner.setFullAd(null)
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adUnitId.trim(),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to scriptName.value,
            "adName" to AdsName.AD_MOB.value,
        )
    }

    companion object {
        /**
         * Both divisions give the same value, so 2,000,000 micros is reported as 2.0 to Adjust and
         * to AnalyticsTracker.
         */
        fun trackPaidImpression(interstitialAd: InterstitialAd, adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk").apply {
            setRevenue(adValue.valueMicros.toDouble() / 1_000_000.0, adValue.currencyCode)
        }

        val platformName = AdsPlatformName.AD_MOB
        val revenue = adValue.valueMicros.toDouble() / 1e6
        val currencyCode = adValue.currencyCode
        val adUnitId = interstitialAd.adUnitId
        // Uses "unknown" when no mediation adapter class name is present.
        val adSource: String = interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown"
        val adFormat = AdsPlatformFormatName.INTERSTITIAL

        val sendWithDebug = AdsRemoteConfig.handleEnabled

        // A true handleEnabled selects paid_ad_impression_custom with a false final argument. A
        // false handleEnabled selects paid_ad_impression with true.
        val eventCustom = if (sendWithDebug) "paid_ad_impression_custom" else "paid_ad_impression"
        AnalyticsTracker.trackAdRevenue(
            SdkApplication.getAppContext(), eventCustom, platformName, revenue, currencyCode,
            adUnitId, adSource, adFormat, "Admob", "Interstitial", !sendWithDebug
        )

        // Sent unconditionally, with false as its final argument.
        AnalyticsTracker.trackAdRevenue(
            SdkApplication.getAppContext(), "paid_ad_impression_all", platformName, revenue, currencyCode,
            adUnitId, adSource, adFormat, "Admob", "Interstitial", false
        )

        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    }
}

/*
 * Handles the result of one AdMob interstitial load started by an AdMobInterstitial. On success it
 * clears the owner's mediationLoading flag, keeps the ad in the owner's mediationAd and sends the
 * ad's paid events to onPaidEvent. It then logs a LOADED record timed from startTime and notifies
 * the owner's mediationLoader. On failure it calls onMediationLoadFailed on the owner, reports to
 * the owner's loadCallback and logs a LOAD_FAIL record carrying the error's message and code.
 * onPaidEvent reports each paid value as two analytics revenue events labelled Admob, plus one
 * Adjust revenue event.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import com.adjust.sdk.Adjust
import com.google.sdk_bmik.AdsRemoteConfig as BuildConfig
import com.google.sdk_bmik.AppLogger.logDebugIfEnabled
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobInterstitialCallback3(
    private val owner: AdMobInterstitial,
    private val startTime: Long,
    private val detail: SdkMediationDetail
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad is stored and loading marked finished before mediationLoader hears of it, so a
        // listener that reacts to onLoaded can already use mediationAd.
        owner.mediationLoading = false
        owner.mediationAd = interstitialAd
        // Attached to this ad instance, so each paid event it reports later reaches onPaidEvent
        // together with this ad's unit id and response info.
        interstitialAd.setOnPaidEventListener { onPaidEvent(interstitialAd, it) }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to (detail.idAds ?: ""),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value
        )
        logDebugIfEnabled("InterstitialAdMob loadInterAdsMediation onAdLoaded")
        owner.mediationLoader.onLoaded("", "", "")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.onMediationLoadFailed()
        logDebugIfEnabled("InterstitialAdMob loadInterAdsMediation onAdFailedToLoad,$loadAdError")
        // The success path notifies mediationLoader, but failure is sent to loadCallback; both
        // calls pass three empty strings.
        owner.loadCallback.onLoadFailed("", "", "")
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to (detail.idAds ?: ""),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    companion object {
        fun onPaidEvent(interAd: InterstitialAd, adValue: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by 1,000,000.0 to get currency units, so 750,000 micros are
            // recorded as 0.75 in the ad's currencyCode.
            adjustAdRevenue.setRevenue(
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode
            )
            val platformName = AdsPlatformName.AD_MOB
            val revenue = adValue.valueMicros / 1_000_000.0
            val currency = adValue.currencyCode
            val unitId = interAd.adUnitId
            // A null adapter class name is sent as the literal unknown.
            val adPlatform = interAd.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.INTERSTITIAL
            val allFirebase = BuildConfig.handleEnabled
            // With handleEnabled on, the first event is called paid_ad_impression_custom and gets
            // false as its last argument; with it off, it is called paid_ad_impression and gets
            // true.
            val firebaseName =
                if (allFirebase) "paid_ad_impression_custom" else "paid_ad_impression"
            val context = SdkApplication.appContext()
            AnalyticsTracker.trackAdRevenue(
                context,
                firebaseName,
                platformName,
                revenue,
                currency,
                unitId,
                adPlatform,
                formatName,
                "Admob",
                "Interstitial",
                !allFirebase
            )
            // The paid_ad_impression_all event is sent on every paid event regardless of
            // handleEnabled, always with false as its last argument.
            AnalyticsTracker.trackAdRevenue(
                context,
                "paid_ad_impression_all",
                platformName,
                revenue,
                currency,
                unitId,
                adPlatform,
                formatName,
                "Admob",
                "Interstitial",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}

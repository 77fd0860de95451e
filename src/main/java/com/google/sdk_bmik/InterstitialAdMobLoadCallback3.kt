/*
 * Handles the result of an AdMob interstitial backup load for the AdMobInterstitial controller. A
 * loaded ad becomes the controller's backupAd, its paid events feed revenue tracking, and the
 * outcome is reported through adMobFullLoader and an AD_LOG_TRACK analytics event. A failed load
 * instead resets the controller's backup loading state and logs the error message and code.
 * trackPaidEvent in the companion converts each paid event into an Adjust revenue record and two
 * revenue analytics events, one of which depends on a remote config switch.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.core.SdkApplication

/**
 * requestTime only feeds the elapsed time in the logged events, and backUpAd only provides their
 * adUnitId.
 */
class InterstitialAdMobLoadCallback3(val controller: InterstitialFullAds, val requestTime: Long, val backUpAd: BackUpAdsDto) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The loading flag is cleared and the ad is kept as the backup before any reporting
        // happens.
        controller.isBackupLoading = false
        controller.backupAd = interstitialAd
        // Each paid event this ad reports later goes to trackPaidEvent together with the ad
        // itself.
        interstitialAd.setOnPaidEventListener { trackPaidEvent(interstitialAd, it) }
        AppLogger.logDebugIfEnabled("InterstitialAdMob loadFullAdsWithId AD_MOB onAdLoaded")
        controller.adMobFullLoader.trackLoaded(AdsName.AD_MOB.value, "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value)
        
        val adsDto = backUpAd
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDto.idAds),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // On failure the controller's resetBackupLoading is called and nothing is assigned to
        // backupAd.
        controller.resetBackupLoading()
        AppLogger.logDebugIfEnabled("InterstitialAdMob loadFullAdsWithId AD_MOB onAdFailedToLoad,$loadAdError")
        controller.adMobFullLoader.trackLoadFailed(AdsName.AD_MOB.value, "", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value)
        
        val adsDto = backUpAd
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDto.idAds),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: InterstitialAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // valueMicros is divided by one million, so 250,000 micros is recorded as 0.25 in
            // currencyCode; the same value is reused for the analytics events.
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            
            val platformName = AdsPlatformName.AD_MOB
            val value = adValue.valueMicros / 1_000_000.0
            val currencyCode = adValue.currencyCode
            val idAds = ad.adUnitId
            // If no mediation adapter class name is reported, the network is logged as "unknown".
            val network = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.INTERSTITIAL
            // isHandlePaidEventCustom picks the event name and flips the default flag: true gives
            // "paid_ad_impression_custom" with isDefaultEvent false, and false gives
            // "paid_ad_impression" with isDefaultEvent true.
            val eventName = if (AdsRemoteConfig.isHandlePaidEventCustom) "paid_ad_impression_custom" else "paid_ad_impression"
            val isDefaultEvent = !AdsRemoteConfig.isHandlePaidEventCustom
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), eventName, platformName, value, currencyCode, idAds, network, formatName, "Admob", "Interstitial", isDefaultEvent)
            // "paid_ad_impression_all" is sent on every paid event regardless of the setting and
            // is never flagged as default.
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), "paid_ad_impression_all", platformName, value, currencyCode, idAds, network, formatName, "Admob", "Interstitial", false)
            
            // The Adjust record is sent last, after both analytics events.
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}

/*
 * Receives the result of an Ad Manager interstitial load made as a backup request and writes it
 * into the AdManagerInterstitial controller. On success the ad is stored on the controller, its
 * paid events are wired to revenue tracking, and the load is reported through gamFullLoader and as
 * an AD_LOG_TRACK event. On failure the controller's backup loading state is reset and the failure
 * is reported the same way, with the error message and code. The companion's trackPaidEvent turns
 * each paid event into two analytics revenue events and one Adjust revenue record.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager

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
 * requestTime marks the start of the load and is used only to compute the elapsed time that gets
 * logged; backUpAd only supplies the logged ad unit id.
 */
class InterstitialAdGamLoadCallback2(val controller: InterstitialGamManager, val requestTime: Long, val backUpAd: BackUpAdsDto) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Clears the in-progress flag and keeps the loaded ad as the controller's backup
        // interstitial.
        controller.isBackupLoading = false
        controller.backupInterstitialAd = interstitialAd
        // Every later paid event of this ad is routed to trackPaidEvent below.
        interstitialAd.setOnPaidEventListener { trackPaidEvent(interstitialAd, it) }
        AppLogger.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdLoaded")
        controller.gamFullLoader.trackLoaded(AdsName.AD_MANAGER.value, "", AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value)
        
        val adsDto = backUpAd
        // priority is always "0" in this event, and the ad name and script are fixed to AD_MANAGER
        // and the default normal interstitial script.
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDto.idAds),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        controller.resetBackupLoading()
        AppLogger.logDebugIfEnabled("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdFailedToLoad,$loadAdError")
        controller.gamFullLoader.trackLoadFailed(AdsName.AD_MANAGER.value, "", AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value)
        
        val adsDto = backUpAd
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, 
            Pair("time", IkmSdkUtils.getElapsedTime(requestTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDto.idAds),
            Pair("adFormat", AdsType.FULL_AD.value),
            Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: InterstitialAd, adValue: AdValue) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            // Revenue arrives in micros: for example, 1,500,000 micros becomes 1.5 in the ad's
            // currency code.
            adRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            
            val platformName = AdsPlatformName.AD_MANAGER
            val value = adValue.valueMicros / 1_000_000.0
            val currencyCode = adValue.currencyCode
            val idAds = ad.adUnitId
            // A null adapter class name is logged as "unknown".
            val network = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.INTERSTITIAL
            // With the custom paid-event setting on, the event is "paid_ad_impression_custom" and
            // is not marked default; with it off, the event is "paid_ad_impression" and is marked
            // default.
            val eventName = if (AdsRemoteConfig.isHandlePaidEventCustom) "paid_ad_impression_custom" else "paid_ad_impression"
            val isDefaultEvent = !AdsRemoteConfig.isHandlePaidEventCustom
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), eventName, platformName, value, currencyCode, idAds, network, formatName, "Ad_Manager", "Interstitial", isDefaultEvent)
            // This second event is sent whatever the setting is, and never as default.
            AnalyticsTracker.trackAdRevenue(SdkApplication.getAppContext(), "paid_ad_impression_all", platformName, value, currencyCode, idAds, network, formatName, "Ad_Manager", "Interstitial", false)
            
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}

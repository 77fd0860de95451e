/*
 * Handles the result of one Ad Manager interstitial load started by an AdManagerInterstitial. On
 * success it clears the owner's mediationLoading flag, stores the ad on the owner and sends the
 * ad's paid events to onPaidEvent. It then logs a LOADED record with the time elapsed since
 * startTime and notifies the owner's mediationLoader. On failure it calls the owner's
 * onMediationLoadFailed, reports to the owner's loadCallback and logs a LOAD_FAIL record with the
 * SDK's message and code. onPaidEvent turns each paid value into two analytics revenue events and
 * one Adjust revenue event.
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

class AdManagerInterstitialCallback2(
    private val owner: AdManagerInterstitial,
    private val startTime: Long,
    private val detail: SdkMediationDetail
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The flag is cleared and the ad is stored before mediationLoader is told, so code that
        // reacts to onLoaded already finds the ad on the owner.
        owner.mediationLoading = false
        owner.mediationInterstitialAd = interstitialAd
        // The listener is registered on the loaded ad itself, so every paid event this ad later
        // reports goes through onPaidEvent with this ad's unit id and response info.
        interstitialAd.setOnPaidEventListener { onPaidEvent(interstitialAd, it) }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to (detail.idAds ?: ""),
            "adFormat" to AdsType.FULL_AD.value,
            "scriptName" to AdsScriptName.INTERSTITIAL_ADMANAGER_MEDIATION.value,
            "adName" to AdsName.AD_MANAGER.value
        )
        logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation onAdLoaded")
        owner.mediationLoader.onLoaded("", "", "")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.onMediationLoadFailed()
        logDebugIfEnabled("InterstitialAdGam loadInterAdsMediation onAdFailedToLoad,$loadAdError")
        // Failure goes to the owner's loadCallback rather than to mediationLoader, which is used
        // on success; both receive three empty strings.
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
            "scriptName" to AdsScriptName.INTERSTITIAL_ADMANAGER_MEDIATION.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }

    companion object {
        fun onPaidEvent(interAd: InterstitialAd, adValue: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // AdValue carries micros, so dividing by 1,000,000.0 gives whole currency units: a
            // valueMicros of 2,500,000 becomes 2.5 in currencyCode.
            adjustAdRevenue.setRevenue(
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode
            )
            val platformName = AdsPlatformName.AD_MANAGER
            val revenue = adValue.valueMicros / 1_000_000.0
            val currency = adValue.currencyCode
            val unitId = interAd.adUnitId
            // When the response has no adapter class name, the literal unknown is reported
            // instead.
            val adPlatform = interAd.responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.INTERSTITIAL
            val allFirebase = BuildConfig.handleEnabled
            // BuildConfig is AdsRemoteConfig under an alias. When its handleEnabled is true, the
            // first event is named paid_ad_impression_custom and gets false as its last argument;
            // otherwise it is named paid_ad_impression and gets true.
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
                "Ad_Manager",
                "Interstitial",
                !allFirebase
            )
            // A second event, paid_ad_impression_all, is sent for every paid event, whichever name
            // the first one took, and always with false as its last argument.
            AnalyticsTracker.trackAdRevenue(
                context,
                "paid_ad_impression_all",
                platformName,
                revenue,
                currency,
                unitId,
                adPlatform,
                formatName,
                "Ad_Manager",
                "Interstitial",
                false
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }
}

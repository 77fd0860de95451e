/*
 * Receives the outcome of one AdMob interstitial load for a single floor. On success it attaches
 * revenue tracking, stores the ad with the floor's trimmed id and priority through
 * loader.pushAdBackup, then reports success to next. On failure it only logs and reports failure
 * to next. Either outcome reaches next once, through AdsCallbackInvoker.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdLoadListener as LoadChainCallback

import logging.AdsLogHelper
import ads.core.SdkApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdMobLoadCallback2(
    private val loader: AdMobInterstitial,
    private val floorDetail: AdsFloorDetail,
    next: LoadChainCallback
) : InterstitialAdLoadCallback() {

    private val next: AdLoadListener = next

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The paid-event listener is set before the ad is stored, so revenue events from the
        // stored ad go to trackPaidImpression with that ad and its AdValue.
        interstitialAd.onPaidEventListener = OnPaidEventListener { trackPaidImpression(interstitialAd, it) }

        AppLogger.logDebugIfEnabled("InterstitialAdMob : ${StatusAdsResult.LOADED}")
        // The flag true, the ad object and the floor priority travel together in the DTO, so later
        // code can rank stored ads by priority.
        loader.pushAdBackup(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.trimmedAdsId(floorDetail),
                true,
                interstitialAd,
                floorDetail.getPriority()
            )
        )

        AdsLogHelper.logDebug("InterstitialAdMob loadAdsNext onAdLoaded add ads priority=", floorDetail.getPriority())
        AdsLogHelper.logDebug("InterstitialAdMob loadAdsNext onAdLoaded priority=", floorDetail.getPriority())
        AdsCallbackInvoker.notifyLoaded(next)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled(
            "InterstitialAdMob loadAdsNext onAdFailedToLoad priority=" +
                floorDetail.getPriority() + "," + loadAdError
        )
        AdsCallbackInvoker.notifyFailed(next)
    }

    companion object {
        fun trackPaidImpression(mAdView: InterstitialAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            // AdMob reports revenue in micros; dividing by 1,000,000 gives currency units, e.g.
            // 250000 micros becomes 0.25.
            revenue.setRevenue(adValue.valueMicros.toDouble() / 1000000.0, adValue.currencyCode)

            // The event name and the final flag both depend on AdsRemoteConfig.handleEnabled but
            // are opposite: when enabled, "paid_ad_impression_custom" is sent with false. A null
            // adapter class name is reported as "unknown".
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                if (AdsRemoteConfig.handleEnabled) "paid_ad_impression_custom" else "paid_ad_impression",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros.toDouble() / 1000000.0,
                adValue.currencyCode,
                mAdView.adUnitId,
                mAdView.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Admob",
                "Interstitial",
                !AdsRemoteConfig.handleEnabled
            )
            // This second event is always sent under the fixed name with false, whatever
            // handleEnabled says.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                AdsPlatformName.AD_MOB,
                adValue.valueMicros.toDouble() / 1000000.0,
                adValue.currencyCode,
                mAdView.adUnitId,
                mAdView.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Admob",
                "Interstitial",
                false
            )
            Adjust.trackAdRevenue(revenue)
        }
    }
}

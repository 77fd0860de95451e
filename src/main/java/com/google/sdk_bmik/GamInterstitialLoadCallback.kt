/*
 * Handles the result of loading one Ad Manager interstitial for a single floor and then passes
 * control to the next loader. On success it attaches revenue tracking to the ad, wraps it with the
 * floor's trimmed id and priority, and adds it to the interstitial listener. On failure it only
 * logs. Either way the next loader is then notified. The companion reports each paid impression to
 * two analytics events and to Adjust.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdLoadListener as NextAdLoader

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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.AdsLogHelper

class GamInterstitialLoadCallback(
    @JvmField val listener: AdManagerInterstitial,
    @JvmField val floorDetail: AdsFloorDetail,
    nextLoader: NextAdLoader,
) : InterstitialAdLoadCallback() {

    /**
     * Kept as a field so both load outcomes can pass control on to the same next loader.
     */
    @JvmField
    val nextLoader: AdLoadListener = nextLoader

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The paid-event listener is attached before the ad is stored, so it is already in place
        // on the ad that is handed to the listener.
        interstitialAd.setOnPaidEventListener { adValue ->
            trackPaidAdImpression(interstitialAd, adValue)
        }
        AppLogger.logDebugIfEnabled("InterstitialAdGam : ${StatusAdsResult.LOADED}")
        listener.addLoadedAd(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.trimmedAdsId(floorDetail),
                true,
                interstitialAd,
                floorDetail.priority
            )
        )
        AdsLogHelper.logDebug("InterstitialAdGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogHelper.logDebug("InterstitialAdGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        // This runs after addLoadedAd, so the next loader runs with this ad already added.
        AdsCallbackInvoker.notifyLoaded(nextLoader)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled(
            "InterstitialAdGam loadAdsNext onAdFailedToLoad priority=" + floorDetail.priority + "," + loadAdError
        )
        // No ad is added on failure, but the chain still continues through the failure path.
        AdsCallbackInvoker.notifyFailed(nextLoader)
    }

    companion object {
        @JvmStatic
        fun trackPaidAdImpression(interstitialAd: InterstitialAd, adValue: AdValue) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by one million, so 1,500,000 micros becomes a revenue of 1.5 in
            // the ad's currency.
            adjustAdRevenue.setRevenue(
                (adValue.valueMicros / 1000000.0).toDouble(),
                adValue.currencyCode
            )
            val platformName = AdsPlatformName.AD_MANAGER
            val value = adValue.valueMicros / 1000000.0
            val bigValue = adValue.currencyCode
            val adUnitId = interstitialAd.adUnitId
            val responseInfo = interstitialAd.responseInfo
            // Falls back to "unknown" when the response reports no mediation adapter class.
            val adapterClassName = responseInfo.mediationAdapterClassName ?: "unknown"
            val formatName = AdsPlatformFormatName.INTERSTITIAL
            // With the custom event enabled, the custom event is sent without the extra flag
            val customEnabled = AdsRemoteConfig.handleEnabled
            val eventName = if (customEnabled) {
                "paid_ad_impression_custom"
            } else {
                "paid_ad_impression"
            }
            // The flag is the opposite of the custom setting: when it is off, "paid_ad_impression"
            // is sent with true.
            val includeEvent = !customEnabled
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                eventName,
                platformName,
                value,
                bigValue,
                adUnitId,
                adapterClassName,
                formatName,
                "Ad_Manager",
                "Interstitial",
                includeEvent
            )
            // This event is sent on every paid impression, whatever the custom setting is, and
            // always with false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                platformName,
                value,
                bigValue,
                adUnitId,
                adapterClassName,
                formatName,
                "Ad_Manager",
                "Interstitial",
                false
            )
            // Adjust receives the same converted revenue and currency code as the analytics
            // events.
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

}

/*
 * Handles the result of one Ad Manager interstitial request in a parallel batch. On success it
 * stores the ad in the loader's loadedAds and hooks up revenue reporting; on success or failure it
 * counts the request as finished. When the count reaches total, loading stops and the listener is
 * told loaded or failed. Before that, the batch ends early once any entry ahead of this ad in
 * loadedAds is loaded. Paid events are converted from micros and sent to analytics twice and to
 * Adjust once.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdLoadListener as GamInterstitialLoadListener

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import logging.AdsLogHelper

class InterstitialAdGamLoadCallback(
    val loader: AdManagerInterstitial,
    val adsItem: AdsFloorDetail,
    val requested: Ref.IntRef,
    val total: Int,
    listener: GamInterstitialLoadListener
) : InterstitialAdLoadCallback() {
    val listener: AdLoadListener = listener

    override fun onAdLoaded(ad: InterstitialAd) {
        // Every paid event of this ad goes to reportPaidEvent together with the ad, which supplies
        // the unit id and adapter name.
        ad.setOnPaidEventListener { adValue -> reportPaidEvent(ad, adValue) }
        loader.addLoadedAd(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.getAdId(this.adsItem),
                true,
                ad,
                this.adsItem.priority
            )
        )
        AdsLogHelper.logDebug(
            "InterstitialAdGam fetAdsParallel onAdLoaded add ads priority=",
            this@InterstitialAdGamLoadCallback.adsItem.priority
        )
        AdsLogHelper.logDebug(
            "InterstitialAdGam fetAdsParallel onAdLoaded priority=",
            this@InterstitialAdGamLoadCallback.adsItem.priority
        )
        // Counts this request as finished. If it is the last one, success is reported directly,
        // because this ad itself has loaded.
        requested.element++
        if (this.requested.element == this.total) {
            AdManagerInterstitial.stopLoading(loader)
            AdLoadListenerNotifier.notifyLoaded(listener)
        } else if (requested.element < total) {
            // Finds this ad's position in loadedAds by id; index stays -1 if it is absent.
            val list = loader.loadedAds
            val current = this@InterstitialAdGamLoadCallback.adsItem
            var index = -1
            run {
                var i = 0
                for (item in list) {
                    if (item.adId == AdsFloorDetailUtils.getAdId(current)) {
                        index = i
                        break
                    }
                    i++
                }
            }
            // Finish early when an ad queued before this one is already loaded.
            var shouldNotify = false
            // Only entries before this one are checked, so with index -1 or 0 the range is empty.
            // Example: loadedAds is [A loaded, B], and B arrives as request 2 of 3. Its index is
            // 1, A at 0 is loaded, so loading stops early.
            val end = index
            for (i in 0 until end) {
                val previous = loader.loadedAds.getOrNull(i)
                if (previous != null && previous.isLoaded) {
                    shouldNotify = true
                    break
                }
            }
            if (shouldNotify) {
                AdManagerInterstitial.stopLoading(loader)
                requested.element = total
                AdLoadListenerNotifier.notifyLoaded(listener)
            }
        }
    }

    /**
     * A failure still counts toward total, so the batch can finish even when some requests error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        this@InterstitialAdGamLoadCallback.requested.element++
        if (this@InterstitialAdGamLoadCallback.requested.element == this@InterstitialAdGamLoadCallback.total) {
            AdManagerInterstitial.stopLoading(loader)
            // On the last request the result depends on whether any stored ad is loaded, not on
            // this failure.
            val success = loader.loadedAds.firstOrNull { it.isLoaded } != null
            if (success) {
                AdLoadListenerNotifier.notifyLoaded(listener)
            } else {
                AdLoadListenerNotifier.notifyFailed(listener)
            }
        } else if (this@InterstitialAdGamLoadCallback.requested.element < this@InterstitialAdGamLoadCallback.total) {
            val list = this@InterstitialAdGamLoadCallback.loader.loadedAds
            val current = this@InterstitialAdGamLoadCallback.adsItem
            var index = -1
            run {
                var i = 0
                for (item in list) {
                    if (item.adId == current.idAds) {
                        index = i
                        break
                    }
                    i++
                }
            }
            // Finish early when an ad queued before this one is already loaded.
            var shouldNotify = false
            // This is the same early-finish scan as in onAdLoaded, over the entries ahead of this
            // one.
            var i = 0
            val end = index
            while (i < end) {
                val previous = this@InterstitialAdGamLoadCallback.loader.loadedAds.getOrNull(i)
                if (previous != null && previous.isLoaded) {
                    shouldNotify = true
                    break
                }
                i++
            }
            if (shouldNotify) {
                AdManagerInterstitial.stopLoading(this@InterstitialAdGamLoadCallback.loader)
                this@InterstitialAdGamLoadCallback.requested.element = this@InterstitialAdGamLoadCallback.total
                AdLoadListenerNotifier.notifyLoaded(this@InterstitialAdGamLoadCallback.listener)
            }
        }
        // Logging runs after either branch, so a failure is logged even when it ended the batch.
        AppLogger.logDebugIfEnabled("InterstitialAdGam fetAdsParallel onAdFailedToLoad priority=" + this@InterstitialAdGamLoadCallback.adsItem.priority + "," + loadAdError)
    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(ad: InterstitialAd, adValue: AdValue) {
            // Adjust gets the revenue in currency units: 2,500,000 micros becomes 2.5.
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)

            val adPlatform = AdsPlatformName.AD_MANAGER
            val value = adValue.valueMicros / 1000000.0
            val currency = adValue.currencyCode
            val adUnitName = ad.adUnitId
            val adNetwork = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val adPlatformFormatName = AdsPlatformFormatName.INTERSTITIAL

            val eventName: String
            val showActiveAds: Boolean
            // With handleEnabled, the main event uses the custom name and its last flag is false.
            // Otherwise it uses the standard name with true.
            if (AdsRemoteConfig.handleEnabled) {
                eventName = "paid_ad_impression_custom"
                showActiveAds = false
            } else {
                eventName = "paid_ad_impression"
                showActiveAds = true
            }
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                eventName,
                adPlatform,
                value,
                currency,
                adUnitName,
                adNetwork,
                adPlatformFormatName,
                "Ad_Manager",
                "Interstitial",
                showActiveAds
            )
            // A second event under a fixed name is sent every time, whatever the config flag says.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                adPlatform,
                value,
                currency,
                adUnitName,
                adNetwork,
                adPlatformFormatName,
                "Ad_Manager",
                "Interstitial",
                false
            )

            Adjust.trackAdRevenue(adRevenue)
        }
    }
}

/*
 * Handles the result of one AdMob interstitial request in a parallel batch. A loaded ad is added
 * to the loader's loadedAds with its priority and wired for revenue reporting. Every result,
 * success or failure, advances a shared count toward total. At total the loader stops and the
 * listener hears loaded or failed. Below total, the batch ends early if an entry placed before
 * this ad in loadedAds is already loaded. Revenue goes to two analytics events and one Adjust
 * record, with micros turned into currency units.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdLoadListener as AdMobInterstitialLoadListener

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

class InterstitialAdMobLoadCallback(
    val loader: AdMobInterstitial,
    val adsItem: AdsFloorDetail,
    val requested: Ref.IntRef,
    val total: Int,
    listener: AdMobInterstitialLoadListener
) : InterstitialAdLoadCallback() {
    val listener: AdLoadListener = listener

    override fun onAdLoaded(ad: InterstitialAd) {
        // The paid listener passes this ad to reportPaidEvent, which reads its unit id and
        // mediation adapter name.
        ad.setOnPaidEventListener { adValue -> reportPaidEvent(ad, adValue) }
        loader.addLoadedAd(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.getAdId(this.adsItem),
                true, ad, adsItem.priority
            )
        )
        AdsLogHelper.logDebug(
            "InterstitialAdMob fetAdsParallel onAdLoaded add ads priority=",
            this@InterstitialAdMobLoadCallback.adsItem.priority
        )
        AdsLogHelper.logDebug(
            "InterstitialAdMob fetAdsParallel onAdLoaded priority=",
            this@InterstitialAdMobLoadCallback.adsItem.priority
        )
        // Marks this request finished. Because this ad loaded, reaching total reports success
        // without looking at the other entries.
        requested.element++
        if (this.requested.element == this.total) {
            AdMobInterstitial.stopLoading(loader)
            AdLoadListenerNotifier.notifyLoaded(listener)
        } else if (requested.element < total) {
            // Looks up this ad's slot in loadedAds by id; -1 means no match was found.
            val list = loader.loadedAds
            val current = this@InterstitialAdMobLoadCallback.adsItem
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
            // The scan covers slots 0 up to index, excluding index, so a first slot or a missing
            // id checks nothing. Example: with total 4 and the third result arriving for slot 2, a
            // loaded entry at slot 0 or 1 stops loading and reports success.
            val end = index
            for (i in 0 until end) {
                val previous = loader.loadedAds.getOrNull(i)
                if (previous != null && previous.isLoaded) {
                    shouldNotify = true
                    break
                }
            }
            if (shouldNotify) {
                AdMobInterstitial.stopLoading(loader)
                requested.element = total
                AdLoadListenerNotifier.notifyLoaded(listener)
            }
        }
    }

    /**
     * Failures advance the same count, so errors alone can also bring the batch to total.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        this@InterstitialAdMobLoadCallback.requested.element++
        if (this@InterstitialAdMobLoadCallback.requested.element == this@InterstitialAdMobLoadCallback.total) {
            AdMobInterstitial.stopLoading(loader)
            // At total, success means that some stored entry is loaded, even though this request
            // failed.
            val success = loader.loadedAds.firstOrNull { it.isLoaded } != null
            if (success) {
                AdLoadListenerNotifier.notifyLoaded(listener)
            } else {
                AdLoadListenerNotifier.notifyFailed(listener)
            }
        } else if (this@InterstitialAdMobLoadCallback.requested.element < this@InterstitialAdMobLoadCallback.total) {
            val list = this@InterstitialAdMobLoadCallback.loader.loadedAds
            val current = this@InterstitialAdMobLoadCallback.adsItem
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
            // The scan walks the slots before this floor's entry, as the one in onAdLoaded does.
            var i = 0
            val end = index
            while (i < end) {
                val previous = this@InterstitialAdMobLoadCallback.loader.loadedAds.getOrNull(i)
                if (previous != null && previous.isLoaded) {
                    shouldNotify = true
                    break
                }
                i++
            }
            if (shouldNotify) {
                AdMobInterstitial.stopLoading(this@InterstitialAdMobLoadCallback.loader)
                this@InterstitialAdMobLoadCallback.requested.element = this@InterstitialAdMobLoadCallback.total
                AdLoadListenerNotifier.notifyLoaded(this@InterstitialAdMobLoadCallback.listener)
            }
        }
        // This line is reached on every path, including the ones that just ended the batch.
        AppLogger.logDebugIfEnabled("InterstitialAdMob fetAdsParallel onAdFailedToLoad priority=" + this@InterstitialAdMobLoadCallback.adsItem.priority + "," + loadAdError)
    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(ad: InterstitialAd, adValue: AdValue) {
            // Converts micros to currency units for Adjust: 1,200,000 micros gives 1.2.
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)

            val adPlatform = AdsPlatformName.AD_MOB
            val value = adValue.valueMicros / 1000000.0
            val currency = adValue.currencyCode
            val adUnitName = ad.adUnitId
            val adNetwork = ad.responseInfo.mediationAdapterClassName ?: "unknown"
            val adPlatformFormatName = AdsPlatformFormatName.INTERSTITIAL

            val eventName: String
            val showActiveAds: Boolean
            // The config flag picks the main event's name and whether its final flag is set.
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
                "Admob",
                "Interstitial",
                showActiveAds
            )
            // This event is sent on every paid event, with its final flag always false.
            AnalyticsTracker.trackAdRevenue(
                SdkApplication.getAppContext(),
                "paid_ad_impression_all",
                adPlatform,
                value,
                currency,
                adUnitName,
                adNetwork,
                adPlatformFormatName,
                "Admob",
                "Interstitial",
                false
            )

            Adjust.trackAdRevenue(adRevenue)
        }
    }
}

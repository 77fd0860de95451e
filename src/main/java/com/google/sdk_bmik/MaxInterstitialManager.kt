/*
 * Loads AppLovin MAX interstitials and reports their revenue. loadMaxInterstitial either reports
 * an already ready ad as impressed or builds a new MaxInterstitialAd, keeping the held ad in
 * maxInterstitial across calls. For a new ad it wires trackMaxRevenue as the revenue listener and
 * an InterstitialMaxListener for load events, then starts loading. Revenue goes to Adjust and to
 * the app's analytics trackers.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.sdk_bmik.AnalyticsTracker
class MaxInterstitialManager {

    companion object {
        var instance: MaxInterstitialManager? = null

        /**
         * Each paid event goes first to Adjust in USD with the ad's network, unit and placement.
         * It then goes to the revenue tracker with the ad's own unit id and format label, and last
         * to the platform tracker as a MAX interstitial.
         */
        internal fun trackMaxRevenue(adUnitId: String?, ad: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AnalyticsTracker.trackRevenue(
                ad.adUnitId,
                ad.format.label,
                ad.networkName,
                ad.revenue
            )

            // This call uses the caller's adUnitId, not ad.adUnitId, and passes "unknown" when the
            // network name is null.
            AnalyticsTracker.trackPlatformRevenue(
                AdsPlatformName.AD_MAX,
                ad.revenue,
                adUnitId,
                ad.networkName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial"
            )
        }
    }

    /**
     * Never reassigned, so getLoadInfo and screenInfo both yield this same pair.
     */
    private val loadInfo = Pair("unknown", "unknown")
    internal var maxInterstitial: MaxInterstitialAd? = null

    internal fun getLoadInfo() = loadInfo

    /** The screen pair the MAX listener reports its events under. */
    internal val screenInfo: Pair<String, String> get() = loadInfo

    internal fun loadMaxInterstitial(
        act: Activity,
        floorId: String,
        adsId: String?,
        adsScript: String,
        scriptName: AdsScriptName,
        maxAdsTracking: MaxAdsTrackingListener
    ) {
        try {
            // A ready ad from an earlier call is reported as impressed and no new load starts. The
            // inner re-check sends a load failure instead if isReady reads false the second time.
            if (maxInterstitial?.isReady == true) {
                if (maxInterstitial?.isReady == true) {
                    maxAdsTracking.onAdsImpressed(
                        floorId,
                        AdsName.AD_MAX.value,
                        adsScript
                    )
                } else {
                    maxAdsTracking.onAdsLoadFailed(
                        floorId,
                        AdsName.AD_MAX.value,
                        adsScript
                    )
                }
            } else {
                AnalyticsTracker.trackStatus(
                    action = ActionAdsName.FULL,
                    status = StatusAdsResult.START_LOAD,
                    trackingScreen = adsScript,
                    actionWithAds = ActionWithAds.LOAD_ADS,
                    adsName = AdsName.AD_MAX.value,
                    scriptName = scriptName.value
                )

                // The unit id is trimmed only here; the revenue callback and the listener get
                // adsId as it was passed.
                maxInterstitial = MaxInterstitialAd(adsId?.trim(), act)

                maxInterstitial?.setRevenueListener { trackMaxRevenue(adsId, it) }

                // Taken before the listener is attached and loadAd runs, then passed to the
                // listener as loadTime.
                val startLoadTime = System.currentTimeMillis()
                maxInterstitial?.setListener(
                    InterstitialMaxListener(
                        adUnit = floorId,
                        listener = maxAdsTracking,
                        trackingScreen = adsScript,
                        scriptName = scriptName,
                        loadTime = startLoadTime,
                        adUnitId = adsId,
                        controller = this
                    )
                )
                AppLogger.logDebugIfEnabled("InterstitialMax loadMAXIntertial: start load full ads")
                maxInterstitial?.loadAd()
            }
        } catch (ex: Exception) {
            // Any exception during the check, construction or load becomes a load failure for this
            // floor instead of propagating.
            maxAdsTracking.onAdsLoadFailed(
                floorId,
                AdsName.AD_MAX.value,
                adsScript
            )
        }
    }
}

/*
 * Loads, holds and shows AppLovin MAX app-open ads, and reports each paid event to Adjust and the
 * analytics tracker. loadAd runs its checks in a fixed order and only then builds a MaxAppOpenAd
 * and attaches the listener and revenue hook. Loaded ads sit in the inherited listeners list as
 * OpenAdsLoadedItem entries. requestAd scans that list for a usable ad, and showAd takes the
 * top-priority usable entry out of it and shows it. showAd stores its listener in showCallback,
 * which getShowCallback returns later.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.CoreController as SDKRuntimeData
import listeners.AdsResultCallback
import com.google.sdk_bmik.AnalyticsTracker
import java.lang.ref.WeakReference

class AppOpenMaxAds(context: WeakReference<Context>) : BaseOpenAds(context) {

    private val contextRef = context
    internal var showCallback: AdsResultCallback? = null

    fun loadAd(
        adsId: String,
        isPreload: Boolean,
        nameTracking: String,
        adsIdFrom: String,
        isSkipCallback: Boolean = false
    ) {
        // With isSkipCallback true the callback is null, so every result report below is dropped.
        val adsLoadCallback = if (isSkipCallback) null else adData
        if (contextRef.get() == null) {
            adsLoadCallback?.onResult(false)
            AppLogger.logDebugIfEnabled("AppOpenMax context null")
            return
        }

        // A blank id gives the name "unknown" and leaves adId untouched; only a non-blank id is
        // written to adId.
        val adNameDefault = if (adsId.isBlank()) {
            "unknown"
        } else {
            adId = adsId
            AdsName.AD_MAX.value
        }
        val timeStartLoad = System.currentTimeMillis()
        // The canShowAds check comes before the held-ad check, so it wins even when a ready ad is
        // held.
        if (!IkmSdkUtils.canShowAds()) {
            AppLogger.logDebugIfEnabled("AppOpenMax IsPurchase")
            adsLoadCallback?.onResult(false)
            return
        }
        // requestAd(false) ignores priority. If a ready, fresh ad is already held, no new request
        // is made: a preload reports nothing, and a normal load reports true at once.
        if (requestAd(false)) {
            if (!isPreload) {
                adsLoadCallback?.onResult(true)
            }
            return
        }
        // Blank ids are rejected only after the held-ad check, so a blank id can still report true
        // when a ready ad exists.
        if (adsId.isBlank()) {
            adsLoadCallback?.onResult(false)
            return
        }

        isFailed = true
        AppLogger.logDebugIfEnabled("AppOpenMax Will load ad")
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            nameTracking,
            ActionWithAds.LOAD_ADS,
            adNameDefault,
            timeStartLoad,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )

        val appContext = contextRef.get()
        // If the context was cleared after the check at the top, ad is null and the safe calls
        // below skip listener setup and loading.
        val ad = appContext?.let { MaxAppOpenAd(adsId, it) }
        // This time is taken after the ad object is built, while timeStartLoad also covers the
        // checks above.
        val timeStartLoadMediation = System.currentTimeMillis()
        val appOpenListener = AppOpenMaxListener(
            this,
            timeStartLoad,
            ad,
            adsIdFrom,
            adsLoadCallback,
            nameTracking,
            adNameDefault,
            timeStartLoadMediation,
            adsId
        )
        ad?.setListener(appOpenListener)
        // The revenue hook passes the requested adsId, which onAdRevenuePaid uses for
        // trackAdRevenue in place of ad.adUnitId.
        ad?.setRevenueListener { onAdRevenuePaid(adsId, it) }
        ad?.loadAd()
    }

    fun getShowCallback(): AdsResultCallback? {
        return showCallback
    }

    /**
     * Returns true for the first entry whose ad is ready and within isAdFresh(24L, loadedTime).
     * When both isOnlyHighPriority and isLoaded are true, entries with priority 0 or below are
     * skipped: a single ready, fresh entry with priority 0 then yields false.
     */
    override fun requestAd(isOnlyHighPriority: Boolean): Boolean {
        for (ad in listeners) {
            // Every entry in listeners must be an OpenAdsLoadedItem, or this cast throws
            // ClassCastException.
            val castedAd = ad as OpenAdsLoadedItem
            if (castedAd.loadedAd != null) {
                val loadedAd = castedAd.loadedAd as MaxAppOpenAd?
                if (loadedAd != null) {
                    if (loadedAd.isReady &&
                        isAdFresh(
                            24L,
                            castedAd.loadedTime
                        ) && !(isOnlyHighPriority && isLoaded && castedAd.getPriority() <= 0)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun showAd(
        activity: Activity,
        timeDelay: Long,
        nameAnalytic: String,
        adsListener: AdsResultCallback?,
        dismisSplash: (() -> Unit)?,
    ) {
        // The listener is stored before the checks, so getShowCallback returns it even when
        // showing fails.
        showCallback = adsListener
        val adNameDefault = AdsName.AD_MAX.value
        if (activity.isDestroyed || activity.isFinishing) {
            AppLogger.logDebugIfEnabled("AppOpenMax activity destroy")
            adsListener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return
        }
        // Example: with timeDelay 5000 and the last open ad shown 3000 ms ago, the call fails with
        // SHOW_ADS_FAST. The timestamp is not updated here.
        if ((System.currentTimeMillis() - SDKRuntimeData.getInstance().mLastTimeShowOpenAds) < timeDelay) {
            AppLogger.logDebugIfEnabled("AppOpenMax show ads so fast")
            adsListener?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return
        }
        if (!isAdReady()) {
            AppLogger.logDebugIfEnabled("AppOpenMax ads not Available")
            adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // highest priority first
        listeners.sortByDescending { (it as OpenAdsLoadedItem).getPriority() }
        // After the descending sort, the first ready and fresh entry has the highest priority.
        val topAds = listeners.firstOrNull {
            val item = it as OpenAdsLoadedItem
            (item.loadedAd as MaxAppOpenAd?)?.isReady == true && isAdFresh(24L, item.loadedTime)
        } as OpenAdsLoadedItem?
        if (topAds == null || topAds.loadedAd == null) {
            AppLogger.logDebugIfEnabled("AppOpenMax ads not Available")
            adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // The splash is dismissed only after every check has passed, and just before the ad is
        // shown.
        dismisSplash?.invoke()
        AppLogger.logDebugIfEnabled("AppOpenMax Will show priority=${topAds.getPriority()}")
        // The entry is removed before showing, so later requestAd and showAd calls cannot pick the
        // same ad. Any exception from the removal is swallowed and the show goes ahead.
        runCatching {
            listeners.remove(topAds)
        }
        (topAds.loadedAd as MaxAppOpenAd?)?.showAd()
    }

    companion object {
        /**
         * Sends one Adjust revenue event in USD with the network, unit and placement taken from
         * the MaxAd. It then logs a paid impression keyed by ad.adUnitId, and a revenue event
         * keyed by the requested adsId that uses "unknown" when networkName is null.
         */
        fun onAdRevenuePaid(adsId: String, ad: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)

            AnalyticsTracker.logPaidAdImpression(
                adUnitName = ad.adUnitId,
                format = ad.format.label,
                networkName = ad.networkName,
                revenue = ad.revenue
            )
            AnalyticsTracker.trackAdRevenue(
                name = AdsPlatformName.AD_MAX,
                revenue = ad.revenue,
                adUnitId = adsId,
                networkName = ad.networkName ?: "unknown",
                formatAd = AdsPlatformFormatName.OPEN_AD,
                placement = "Open_Ad"
            )
        }
    }

}

/*
 * Loads an in-app open ad from optional OpenAdsDetails, and invoke only delegates so an instance
 * can serve as the details callback. It first picks the ad id. It then dispatches on inAppAdsMode
 * to either a single AppOpenManager.loadAd or bid loading over the priority list, using a parallel
 * or a sequential script. When useCachedAd is true, every path passes a null listener instead of
 * the manager's own.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class OpenAdInAppLoader(
    private val defaultAdId: String,
    private val adsLoader: AppOpenManager,
    private val cacheable: Boolean,
    private val trackingScreen: String,
    private val useCachedAd: Boolean,
) : (OpenAdsDetails?) -> Unit {

    fun loadInAppAds(it: OpenAdsDetails?) {
        val priorityListBid = it?.adsBid ?: listOf()

        val rawOpenAdsAdId = it?.adsID?.idAds
        // A null details object, a null id, or a blank id such as "  " all fall back to
        // defaultAdId.
        val adId =
            (if (rawOpenAdsAdId.isNullOrEmpty() || rawOpenAdsAdId.isBlank()) defaultAdId else rawOpenAdsAdId)
        val openAdsType = it?.inAppAdsMode

        AppLogger.logDebugIfEnabled("AppOpenADMANAGER loadInAppAds mode=${openAdsType},size=${priorityListBid.size}")
        // With fewer than two bid entries this branch is taken even when the mode is PARALLEL.
        // Null details give an empty list of size 0, so they always end here.
        if (openAdsType == OpenAdsType.NORMAL.value || priorityListBid.size < 2) {
            adsLoader.loadAd(
                adId,
                trackingScreen,
                if (useCachedAd) null else adsLoader.getAdListener(),
                AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                "from_inapp",
                NoOpStringCallback3
            )
        } else if (openAdsType == OpenAdsType.PARALLEL.value) {
            // The parallel and sequential branches differ only in the script name (BID1 or BID2)
            // and the no-op dialog callback; both pass cacheable on.
            AppOpenManager.loadAdsBidFromInapp(
                adId = adId,
                context = adsLoader,
                trackingScreen = trackingScreen,
                cacheable = cacheable,
                priorityListBid = priorityListBid,
                wrapperPosAd = if (useCachedAd) null else adsLoader.getAdListener(),
                adsScriptName = AdsScriptName.OPEN_ADMANAGER_INAPP_BID1,
                showLoadingDialogCallback = NoOpStringCallback4
            )
        } else if (openAdsType == OpenAdsType.SEQUENTIALLY.value) {
            AppOpenManager.loadAdsBidFromInapp(
                adId = adId,
                context = adsLoader,
                trackingScreen = trackingScreen,
                cacheable = cacheable,
                priorityListBid = priorityListBid,
                wrapperPosAd = if (useCachedAd) null else adsLoader.getAdListener(),
                adsScriptName = AdsScriptName.OPEN_ADMANAGER_INAPP_BID2,
                showLoadingDialogCallback = NoOpStringCallback5
            )
        } else {
            // Any other mode, including null, with at least two bids falls back to the same normal
            // load as the first branch, with a different no-op callback.
            adsLoader.loadAd(
                adId,
                trackingScreen,
                if (useCachedAd) null else adsLoader.getAdListener(),
                AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                "from_inapp",
                IgnoreStringAction2
            )
        }
    }

    override fun invoke(it: OpenAdsDetails?) {
        loadInAppAds(it)
    }
}

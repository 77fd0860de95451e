package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class AppOpenInAppHandler(
    private val appOpenLoader: AppOpenAdManager,
    private val showImmediately: Boolean,
    private val placement: String,
    private val isFirstLoad: Boolean
) : (OpenAdsDetails?) -> Unit {
    /**
     * Null details give an empty bid list and no single unit, so the default branch logs and
     * returns.
     */
    override fun invoke(p1: OpenAdsDetails?) {
        loadInAppAds(p1)
    }

    private fun loadInAppAds(openAdsDetails: OpenAdsDetails?) {
        val multiAds = openAdsDetails?.adsBid ?: emptyList()
        // The single unit comes only from adsID.idAds.
        val singleAdUnit = openAdsDetails?.takeIf { details ->
            details.adsID != null
        }?.adsID?.idAds
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds mode=${openAdsDetails?.inAppAdsMode},size=${multiAds.size}")
        // Mode is matched against OpenAdsType values. A null or unknown mode falls through to a
        // single-unit load.
        when {
            openAdsDetails?.inAppAdsMode == OpenAdsType.NORMAL.value -> {
                if (singleAdUnit.isNullOrBlank()) {
                    AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                // On the first load no callback is passed.
                appOpenLoader.loadSingleAd(
                    adsId = singleAdUnit,
                    placement = placement,
                    callback = if (isFirstLoad) null else appOpenLoader.getLoadCallback(),
                    logScriptName = AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    logAdsName = "from_inapp",
                    action = EmptyStringAction
                )
            }

            // PARALLEL and SEQUENTIALLY both call loadAdsParallelFromInApp. They differ only in
            // typeName (BID1 vs BID2) and the tracking consumer.
            openAdsDetails?.inAppAdsMode == OpenAdsType.PARALLEL.value -> {
                appOpenLoader.loadAdsParallelFromInApp(
                    placement = placement,
                    showImmediately = showImmediately,
                    adsItemList = multiAds,
                    appOpenLoadCallback = if (isFirstLoad) null else appOpenLoader.getLoadCallback(),
                    typeName = AdsScriptName.OPEN_ADMOB_INAPP_BID1,
                    trackingRequest = NoOpStringConsumer
                )
            }

            openAdsDetails?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value -> {
                appOpenLoader.loadAdsParallelFromInApp(
                    placement = placement,
                    showImmediately = showImmediately,
                    adsItemList = multiAds,
                    appOpenLoadCallback = if (isFirstLoad) null else appOpenLoader.getLoadCallback(),
                    typeName = AdsScriptName.OPEN_ADMOB_INAPP_BID2,
                    trackingRequest = EmptyStringConsumer
                )
            }

            else -> {
                // This fallback matches NORMAL, except that it passes NoOpStringCallback as the
                // action.
                if (singleAdUnit.isNullOrBlank()) {
                    AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                appOpenLoader.loadSingleAd(
                    adsId = singleAdUnit,
                    placement = placement,
                    callback = if (isFirstLoad) null else appOpenLoader.getLoadCallback(),
                    logScriptName = AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    logAdsName = "from_inapp",
                    action = NoOpStringCallback
                )
            }
        }
    }
}

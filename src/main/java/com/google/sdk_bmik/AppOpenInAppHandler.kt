/*
 * Chooses how to load in-app open ads from the received details and hands the work to
 * AppOpenAdManager. The NORMAL mode and any other or missing mode load one ad unit through
 * loadSingleAd, while PARALLEL and SEQUENTIALLY pass the whole bid list to the manager's companion
 * loaders. Every path passes a null load listener on the first load and the loader's own
 * adLoadListener otherwise. The handler is itself the callback, so invoke simply runs
 * loadInAppAds.
 */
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
    override fun invoke(p1: OpenAdsDetails?) {
        loadInAppAds(p1)
    }

    private fun loadInAppAds(openAdsDetails: OpenAdsDetails?) {
        // Null details or a null bid list both give an empty list, so the parallel and sequential
        // loaders still receive a non-null list.
        val multiAds = openAdsDetails?.adsBid ?: emptyList()
        // The single unit is null when the details or their adsID are missing, so the single-ad
        // branches stop early.
        val singleAdUnit = openAdsDetails?.takeIf { details ->
            details.adsID != null
        }?.adsID?.idAds
        AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds mode=${openAdsDetails?.inAppAdsMode},size=${multiAds.size}")
        // Null details match none of the mode branches and fall to else, where the null unit logs
        // and returns without loading.
        when {
            openAdsDetails?.inAppAdsMode == OpenAdsType.NORMAL.value -> {
                if (singleAdUnit.isNullOrBlank()) {
                    AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                // The only difference from the else branch is the final callback object passed to
                // loadSingleAd.
                appOpenLoader.loadSingleAd(
                    singleAdUnit,
                    placement,
                    if (isFirstLoad) null else appOpenLoader.adLoadListener,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp",
                    EmptyStringAction
                )
            }

            // PARALLEL loads the units in parallel (BID1), SEQUENTIALLY one after another (BID2).
            openAdsDetails?.inAppAdsMode == OpenAdsType.PARALLEL.value -> {
                AppOpenAdManager.loadAdsParallelFromInApp(
                    appOpenLoader,
                    placement,
                    showImmediately,
                    multiAds,
                    if (isFirstLoad) null else appOpenLoader.adLoadListener,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID1,
                    NoOpStringConsumer
                )
            }

            openAdsDetails?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value -> {
                AppOpenAdManager.loadAdsSequentFromInApp(
                    appOpenLoader,
                    placement,
                    showImmediately,
                    multiAds,
                    if (isFirstLoad) null else appOpenLoader.adLoadListener,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID2,
                    EmptyStringConsumer
                )
            }

            else -> {
                // Reached for null details and for any mode value other than the three known ones.
                if (singleAdUnit.isNullOrBlank()) {
                    AppLogger.logDebugIfEnabled("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                appOpenLoader.loadSingleAd(
                    singleAdUnit,
                    placement,
                    if (isFirstLoad) null else appOpenLoader.adLoadListener,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp",
                    NoOpStringCallback
                )
            }
        }
    }
}

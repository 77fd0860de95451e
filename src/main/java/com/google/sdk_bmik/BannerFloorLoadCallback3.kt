/*
 * Runs after one floor's banner AdView has loaded during a parallel fetch. It adds the ad to the
 * BannerAdManager and counts it in loadedCount, which is shared with the sibling callbacks.
 * Loading ends when the count reaches expectedCount, or early when an entry earlier in loadedAds
 * has already loaded. Every call, whichever branch runs, then sends a tracking event with the
 * elapsed time since startTimeMillis.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import logging.AdsLogHelper

class BannerFloorLoadCallback3(
    private val bannerLoader: BannerAdManager,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val loadedCount: kotlin.jvm.internal.Ref.IntRef,
    private val expectedCount: Int,
    private val callback: AdLoadListener?,
    private val startTimeMillis: Long,
    private val resultHolder: kotlin.jvm.internal.Ref.ObjectRef<BaseLoadedAdsDto?>,
) : Function0<Unit> {
    override fun invoke() {
        val baseBannerAds = bannerLoader
        baseBannerAds.addLoadedAd(
            BaseLoadedAdsDto(
                idAds = floorDetail.trimmedAdsId(),
                isLoaded = true,
                loadedAd = adView,
                priority = floorDetail.priority,
            ).apply {
                // The same DTO is also stored in resultHolder, so whoever created this callback
                // can reach the loaded ad.
                resultHolder.element = this
            }
        )
        AdsLogHelper.logDebug(
            "BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )
        loadedCount.element += 1
        // With expectedCount 3, the third callback makes the count 3, which clears the loading
        // flag and calls notifyLoadFinished.
        if (loadedCount.element == expectedCount) {
            bannerLoader.setAdsLoading(false)
            callback?.notifyLoadFinished()
        } else if (loadedCount.element < expectedCount) {
            // Stop as soon as an ad with a higher priority than this one is already loaded
            val index = bannerLoader.loadedAds.indexOfFirst { it.adId == floorDetail.trimmedAdsId() }
            // If this ad is missing from loadedAds, index is -1 and the loop is skipped. Example:
            // expectedCount 3, this ad at index 2, and entry 0 already loaded. Loading stops here
            // and loadedCount is forced to 3. A later callback then counts 4, matches neither
            // branch, and only adds its ad and tracks.
            for (i in 0 until index) {
                val existed = bannerLoader.loadedAds.getOrNull(i)
                if (existed != null && existed.isLoaded) {
                    bannerLoader.setAdsLoading(false)
                    loadedCount.element = expectedCount
                    callback?.notifyAdsLoaded()
                    break
                }
            }
        }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(startTimeMillis),
                "priority" to floorDetail.priority.toString(),
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to floorDetail.idAds,
                "adFormat" to AdsType.BANNER_AD.value,
                "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
                "adName" to AdsName.AD_MOB.value
            )
        )
    }
}

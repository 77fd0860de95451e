/*
 * Handles one banner from a parallel floor fetch finishing its load. It records the view as a
 * loaded entry on the shared GamBannerAds and advances a counter that every callback of that fetch
 * shares. It then decides whether the whole fetch is over. The fetch ends when every floor has
 * reported, or when some entry ahead of this one in the loaded list is already loaded. A
 * load-tracking event is sent on every call, whichever branch ran.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsFloorDetailUtils as IdSplitUtils
import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import logging.AdsLogHelper

class BannerAdLoadedCallback(
    private val listener: GamBannerAds,
    private val detail: AdsFloorDetail,
    private val view: AdManagerAdView,
    private val loadedCount: Ref.IntRef,
    private val totalCount: Int,
    private val callback: AdLoadListener?,
    private val startTime: Long
) : () -> Unit {

    override fun invoke() {
        listener.addLoadedAd(
            BaseLoadedAdsDto(
                IdSplitUtils.extractIdsforAds(detail),
                true,
                view,
                detail.priority
            )
        )
        AdsLogHelper.logDebug("BaseBannerAds BannerGam fetAdsParallel onAdLoaded add ads priority=", detail.priority)
        AdsLogHelper.logDebug("BaseBannerAds BannerGam fetAdsParallel onAdLoaded priority=", detail.priority)
        // With totalCount 3, the third report takes the count to 3 and reports finished. An early
        // success instead forces the count to 3, so later reports push it to 4 and match neither
        // branch.
        loadedCount.element++
        if (loadedCount.element == totalCount) {
            listener.clearLoadingFlag()
            callback?.let { AdsCallbackInvoker.onFinished(it) }
        } else if (loadedCount.element < totalCount) {
            // Finish early when an ad with a higher priority (earlier in the list) is already loaded
            val currentIndex = listener.getLoadedAds().indexOfFirst { it.adId == IdSplitUtils.extractIdsforAds(detail) }
            // indexOfFirst gives -1 when no entry matches, so the range is empty and nothing ends
            // early; an index of 0 likewise checks nothing.
            for (check in 0 until currentIndex) {
                val loadedAd = listener.getLoadedAds().getOrNull(check)
                if (loadedAd != null && loadedAd.isLoaded) {
                    listener.clearLoadingFlag()
                    loadedCount.element = totalCount
                    callback?.let { AdsCallbackInvoker.onSuccess(it) }
                    break
                }
            }
        }
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", detail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", detail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.value),
            Pair("adName", AdsName.AD_MANAGER.value),
        )
    }
}

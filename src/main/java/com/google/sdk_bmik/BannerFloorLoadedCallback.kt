/*
 * Handles one floor of a parallel collapsible banner load that has finished loading. It wraps the
 * AdView, the floor's trimmed id and its priority into a loaded-ad record. It publishes the record
 * through resultRef, adds it to the loader, and then decides whether to end the loader's loading
 * state and call notifyLoaded. loadedCount is an IntRef the caller can share, and it counts
 * completions against totalFloors. Each invocation ends with a loaded tracking event.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AnalyticsTracker.trackAdsEvent

class BannerFloorLoadedCallback(
    private val adLoader: BaseBannerAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val loadedCount: Ref.IntRef,
    private val totalFloors: Int,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val resultRef: Ref.ObjectRef<BaseLoadedAdsDto?>
) : () -> Unit {

    override fun invoke() {
        val result = BaseLoadedAdsDto(
            idAds = trimmedAdsId(floorDetail),
            isLoaded = true,
            loadedAd = adView,
            priority = floorDetail.priority
        )
        resultRef.element = result
        adLoader.addCollapseLoadedAd(result)

        AppLogger.logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob fetAdsCollapseParallel onAdLoaded add ads priority=" + floorDetail.priority
        )

        // When this callback is the last of totalFloors to complete, loading is marked finished
        // and notifyLoaded is sent.
        if (++loadedCount.element != totalFloors) {
            // Before the last floor arrives, this scans the loader's loaded ads that sit before
            // the first entry whose adId equals this floor's idAds. The first of them that is
            // loaded ends loading and triggers notifyLoaded once. If no entry matches,
            // indexOfFirst gives -1 and the range is empty, so nothing happens. For example, with
            // 3 floors, a callback that raises the count to 1, whose id sits at index 2, notifies
            // if entry 0 or entry 1 is loaded.
            loadedAdMain@ for (i in 0 until adLoader.getLoadedAds().indexOfFirst { it.adId == floorDetail.idAds }) {
                val ad = adLoader.getLoadedAds().getOrNull(i)
                if (ad != null && ad.isLoaded()) {
                    adLoader.setCollapseAdsLoading(false)
                    listener?.let { AdsCallbackInvoker.notifyLoaded(it) }
                    break@loadedAdMain
                }
            }
        } else {
            adLoader.setCollapseAdsLoading(false)
            listener?.let { AdsCallbackInvoker.notifyLoaded(it) }
        }

        // Sent on every invocation, whichever branch ran, with the time measured from startTime.
        trackAdsEvent(
            appContext = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.idAds,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value
        )
    }
}

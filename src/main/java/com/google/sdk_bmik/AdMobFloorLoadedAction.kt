/*
 * Runs as a no-argument callback once an AdMob floor banner has loaded. It wraps the AdView in a
 * BaseLoadedAdsDto with the floor's priority, publishes the dto through dtoRef, registers it with
 * the loader's collapse list, notifies the listener and sends an AD_LOG_TRACK event. The dto is
 * stored and registered before the listener is told, so anything the listener starts runs after
 * the ad is in the loader.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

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
import com.google.sdk_bmik.AdsCallbackInvoker.notifyAdLoaded
import kotlin.jvm.internal.Ref

/**
 * Stores a loaded AdMob floor banner, notifies the listener and logs the load.
 */
class AdMobFloorLoadedAction(
    private val loader: BannerAdsMob,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val adsListener: AdLoadListener,
    private val loadTime: Long,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto?>
) : Function0<Unit> {
    override fun invoke() {
        // The status is read once so the debug log and the tracked adStatus report the same value.
        val status = StatusAdsResult.LOADED
        AppLogger.logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob : " + status
        )
        val dto: BaseLoadedAdsDto = BaseLoadedAdsDto(
            trimmedAdsId(floorDetail),
            true,
            adView,
            floorDetail.priority
        )
        // Writing through the shared Ref lets the code that built this action read the loaded dto
        // after invoke returns.
        dtoRef.element = dto
        loader.addCollapseLoadedAd(dto)
        AppLogger.logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob loadAdsCollapseNext onAdLoaded priority=" + floorDetail.priority
        )
        notifyAdLoaded(adsListener)
        // Elapsed time is measured from the loadTime given at construction.
        val timeText = IkmSdkUtils.getElapsedTime(loadTime
        )
        // This event carries the floor's own priority and unit id, while the MAX banner path sends
        // a fixed priority of "0".
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", timeText),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", status.value),
            Pair("adUnitId", floorDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }
}

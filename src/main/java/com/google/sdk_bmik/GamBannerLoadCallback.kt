/*
 * Runs when a Google Ad Manager banner finishes loading for one floor. It stores the ad view in
 * the GamBannerAds container, notifies the listener and sends a log event with the time elapsed
 * since startTime.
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
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.core.SdkApplication
import logging.AdsLogHelper

class GamBannerLoadCallback(
    private val adContainer: GamBannerAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val startTime: Long
) : () -> Unit {
    override fun invoke() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        // The stored id is the trimmed floor id, and the floor's priority is kept with the ad.
        adContainer.addLoadedAd(
            BaseLoadedAdsDto(
                idAds = AdsFloorDetailUtils.trimmedAdsId(floorDetail),
                isLoaded = true,
                loadedAd = adView,
                priority = floorDetail.priority
            )
        )
        AdsLogHelper.logDebug("BaseBannerAds BannerGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogHelper.logDebug("BaseBannerAds BannerGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        // The listener is notified before the log event is built, so a failure in tracking cannot
        // hold the notification back.
        AdsCallbackInvoker.notifyListener(listener)
        // Unlike the stored id, adUnitId here is the raw floor id, and priority is the floor's own
        // value, so a floor with priority 2 is logged as "2".
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs =
                arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime)
                    ),
                    Pair("priority", "${floorDetail.priority}"),
                    Pair("adStatus", StatusAdsResult.LOADED.value),
                    Pair("adUnitId", floorDetail.idAds),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR2.value),
                    Pair("adName", AdsName.AD_MANAGER.value)
                )
        )
    }
}

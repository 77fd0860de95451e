/*
 * Runs when an Ad Manager banner finishes loading. It adds the loaded view to the `GamBannerAds`
 * loader's `loadedAds` list, notifies the listener, then sends a tracking event with the load time
 * and ad details. The class implements `() -> Unit`, so an instance can be passed wherever a
 * no-argument callback is expected.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackEvent
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.core.SdkApplication

internal class BannerAdManagerLoadedCallback(
    private val loader: GamBannerAds,
    private val adsDetail: AdsDetail,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
) : () -> Unit {
    override fun invoke() {
        // The entry is stored under the unit id resolved by `AdUnitIdUtils` from `adsDetail`,
        // together with the view.
        loader.loadedAds.add(
            BaseLoadedAdsDto(
                AdUnitIdUtils.getAdUnitId(adsDetail),
                true,
                adView,
                0
            )
        )
        // The listener hears of the load before the tracking event is sent.
        listener?.onAdLoaded(false)

        // Time is measured from the `startTime` given at construction. The event carries the
        // detail's priority and id, LOADED status, banner format and Ad Manager as network.
        trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime,
                )
            ),
            Pair(
                "priority",
                adsDetail.priority.toString()
            ),
            Pair(
                "adStatus",
                StatusAdsResult.LOADED.value
            ),
            Pair(
                "adUnitId",
                adsDetail.idAds
            ),
            Pair(
                "adFormat",
                AdsType.BANNER_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.BANNER_ADMANAGER_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MANAGER.value
            )
        )
    }
}

/*
 * Runs as the callback for a loaded MAX banner. It flags the dto as loaded and adds it to the
 * cache's loadedAds only if it is absent, stopping the view's auto refresh at that point. It then
 * notifies the optional listener and logs an AD_LOG_TRACK event with priority "0".
 */
package com.google.sdk_bmik

import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication

/**
 * Marks a loaded MAX banner, stops its auto refresh once it is cached and logs the load.
 */
class BannerLoadedAction(
    private val adsDto: BaseLoadedAdsDto,
    private val listener: AdLoadListener?,
    private val loadTime: Long,
    private val adsDetail: AdsDetail,
    private val adsCache: BannerAdsMax,
    private val maxAdView: MaxAdView
) : Function0<Unit> {
    override fun invoke() {
        adsDto.setLoaded(true)
        // Any exception from the check, the stop or the add is swallowed, so the listener call and
        // tracking below still run.
        runCatching {
            // The contains check keeps a dto from being added twice if this runs again for the
            // same dto. Auto refresh is stopped only on the first add.
            if (!adsCache.loadedAds.contains(adsDto)) {
                maxAdView.stopAutoRefresh()
                adsCache.loadedAds.add(adsDto)
            }
        }
        // A null listener just skips notification; tracking still happens.
        listener?.onAdLoaded(false)
        val timeText = IkmSdkUtils.getElapsedTime(loadTime
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", timeText),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }
}

/*
 * Runs once an Ad Manager banner has loaded. It appends the view to the banner cache, tells the
 * listener, then logs a tracking event with the elapsed load time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackCustomEvent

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
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime

class BannerLoadedTracker(
    private val bannerCache: GamBannerAds,
    private val adsDetail: AdsDetail,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val loadTime: Long,
) : () -> Unit {

    internal  fun trackBannerLoaded() {

        // The cached entry takes its unit id from AdUnitIdUtils, while the tracking event reports
        // adsDetail.idAds.
        val loadedDto = BaseLoadedAdsDto(AdUnitIdUtils.getAdUnitId(adsDetail), true, adView, 0)
        // The entry is added before the listener is called, so a listener that reads the cache
        // finds this banner.
        bannerCache.adsList.add(loadedDto)
        listener?.onAdLoaded(false)
        // The time is measured from the loadTime given at construction, and priority is always
        // sent as 0.
        trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(loadTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    override fun invoke() {
        trackBannerLoaded()
    }
}

/*
 * Runs once an Ad Manager collapsible banner has finished loading. As a no-argument function
 * object, it stores the loaded view in the holder's collapsible list, tells the optional load
 * listener, and then logs a loaded event to analytics. The constructor captures everything the
 * callback needs, including the load start time used to report elapsed time.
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

class BannerAdManagerLoadedCallback2(
    private val loadedAdsHolder: GamBannerAds,
    private val adsDetail: AdsDetail,
    private val adView: AdManagerAdView,
    private val adsListener: AdLoadListener?,
    private val startTime: Long
) : () -> Unit {

    override fun invoke() {
        // The entry is keyed by the banner key derived from adsDetail, not by the raw unit id. It
        // is marked loaded with priority 0.
        loadedAdsHolder.collapseLoadedAds.add(
            BaseLoadedAdsDto(
                idAds = AdUnitIdUtils.getBannerKey(adsDetail),
                isLoaded = true,
                loadedAd = adView,
                priority = 0
            )
        )
        adsListener?.onAdLoaded(
            isPremiumAdsUser = false
        )
        // The tracked priority is the string "0", matching the stored entry. Time is measured from
        // the startTime captured when this callback was built.
        trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs = *arrayOf(
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime)
                ),
                Pair(
                    "priority",
                    "0"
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
                    AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value
                ),
                Pair(
                    "adName",
                    AdsName.AD_MANAGER.value
                )
            )
        )
    }
}

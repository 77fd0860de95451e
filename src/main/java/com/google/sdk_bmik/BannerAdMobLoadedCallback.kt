/*
 * Handles a loaded AdMob collapsible banner the same way as the Ad Manager variant, with one extra
 * step: the new loaded-ad entry is also written into a shared reference. As a no-argument function
 * object, it builds one entry and publishes it to reloadRef and to the holder's collapsible list.
 * It then notifies the optional listener and logs a loaded analytics event.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackCustomEvent

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import ads.core.SdkApplication

class BannerAdMobLoadedCallback(
    private val bannerHolder: BannerAdsMob,
    private val adsDetail: AdsDetail,
    private val adView: AdView,
    private val adsListener: AdLoadListener?,
    private val startTime: Long,
    private val reloadRef: Ref.ObjectRef<BaseLoadedAdsDto?>
) : () -> Unit {

    override fun invoke() {
        val dto = BaseLoadedAdsDto(
            idAds = AdUnitIdUtils.getBannerKey(adsDetail),
            isLoaded = true,
            loadedAd = adView,
            priority = 0
        )
        // The same entry object goes to reloadRef and to the list, so whoever holds reloadRef
        // reads the instance now stored in collapseLoadedAds. The ref is assigned before the list
        // add and before the listener call.
        reloadRef.element = dto
        bannerHolder.collapseLoadedAds.add(dto)
        adsListener?.onAdLoaded(
            isPremiumAdsUser = false
        )
        // scriptName and adName mark the AdMob collapsible path; the other pairs match the Ad
        // Manager callback.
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
                    AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value
                ),
                Pair(
                    "adName",
                    AdsName.AD_MOB.value
                )
            )
        )
    }
}

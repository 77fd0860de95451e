/*
 * Runs once a banner ad view has loaded. It wraps the view in a BaseLoadedAdsDto keyed from the ad
 * detail and publishes it through the result holder and the manager's loaded list. It then
 * notifies the listener and logs a loaded event.
 */
package com.google.sdk_bmik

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
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref


class BannerLoadedTask(
    private val adManager: BannerAdsMob,
    private val adDetail: AdsDetail,
    private val adView: AdView,
    private val loadListener: AdLoadListener?,
    private val startTimeMillis: Long,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto?>
) : Function0<Unit> {
    override fun invoke() {
        val dto = BaseLoadedAdsDto(AdsDetailHelper.getLoadedAdKey(adDetail), true, adView, 0)
        // The holder is set before the listener runs, so a listener that reads resultHolder sees
        // this dto.
        resultHolder.element = dto
        adManager.loadedAds.add(dto)
        loadListener?.onAdLoaded(false)
        // Elapsed time is taken after the listener returns, so time spent in onAdLoaded is
        // included. The logged priority is fixed at "0".
        val formattedTime = IkmSdkUtils.getElapsedTime(startTimeMillis).toString()
        val paramArray = arrayOf(
            Pair("time", formattedTime),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *paramArray
        )
    }
}

/*
 * Runs once a banner ad has loaded. It wraps the view in a loaded-ads record and publishes that
 * record both to a shared holder and to the banner manager's list. It then tells the load listener
 * and logs a timing event. As a plain function object, it can be passed wherever a no-argument
 * callback is expected.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import ads.core.SdkApplication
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
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatTime

/**
 * startTime is the request start used for the elapsed-time field. dtoHolder is a reference shared
 * with the creator, which sees the new record through it.
 */
internal class BannerAdLoadedAction(
    var bannerManager: BannerAdsMob,
    var adsDetail: AdsDetail,
    var adView: AdView,
    var loadListener: AdLoadListener?,
    var startTime: Long,
    var dtoHolder: Ref.ObjectRef<BaseLoadedAdsDto?>
) : () -> Unit {

    override fun invoke() {
        // The record's ad unit id is resolved by AdUnitIdUtils, while the log event below uses
        // adsDetail.idAds directly.
        val loadedDto = BaseLoadedAdsDto(
            AdUnitIdUtils.getAdUnitId(adsDetail), true, adView, 0
        )
        // The holder is set before the list add and the callback, so anything reacting to
        // onAdLoaded already finds the record.
        dtoHolder.element = loadedDto
        bannerManager.loadedAds.add(loadedDto)
        loadListener?.onAdLoaded(false)
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.holder.appContext, eventName = TrackingEventName.AD_LOG_TRACK.value, Pair("time", IkmSdkUtils.getElapsedTime(startTime)), Pair("priority", "${adsDetail.priority}"), Pair("adStatus", StatusAdsResult.LOADED.value), Pair("adUnitId", adsDetail.idAds), Pair("adFormat", AdsType.BANNER_AD.value), Pair("scriptName", AdsScriptName.BANNER_ADMOB_DEFAULT.value), Pair("adName", AdsName.AD_MOB.value))
    }

}

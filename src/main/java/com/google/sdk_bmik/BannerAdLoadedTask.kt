/*
 * Runs, as a no-argument function, the steps taken once an AdMob banner floor has loaded. It wraps
 * the AdView in a BaseLoadedAdsDto and publishes it both through the caller's resultHolder and to
 * the banner manager's list of loaded ads. It then tells the load listener and sends an analytics
 * event. Because the caller keeps the same Ref, it can read the loaded ad from resultHolder after
 * invoke returns. invoke only forwards to notifyBannerLoaded, so calling either one has the same
 * effect.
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
import logging.AdsLogHelper
import kotlin.jvm.internal.Ref

class BannerAdLoadedTask(
    private val adsListener: BannerAdsMob,
    private val adsFloorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val callback: AdLoadListener,
    private val startTime: Long,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto?>
) : () -> Unit {
    override fun invoke() {
        notifyBannerLoaded()
    }

    fun notifyBannerLoaded() {
        val statusAdsResult = StatusAdsResult.LOADED
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : $statusAdsResult")

        // The ad id is taken trimmed from the floor detail, the loaded flag is passed as true, and
        // the floor's priority travels with the loaded ad.
        val adValue = BaseLoadedAdsDto(
            AdsFloorDetailUtils.trimmedAdsId(adsFloorDetail),
            true,
            adView,
            adsFloorDetail.priority
        )

        // This is set before addLoadedAd and the listener call, so anything those trigger that
        // reads resultHolder already sees this ad.
        resultHolder.element = adValue
        adsListener.addLoadedAd(adValue)

        AdsLogHelper.logDebug(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded add ads priority=",
            adsFloorDetail.priority
        )
        AdsLogHelper.logDebug(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded priority=",
            adsFloorDetail.priority
        )

        AdsCallbackInvoker.invokeLoaded(callback)

        // time is measured from startTime by IkmSdkUtils.getElapsedTime. The status is always
        // LOADED, and adUnitId is the untrimmed idAds rather than the trimmed id stored in the
        // dto.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", statusAdsResult.value),
            Pair("adUnitId", adsFloorDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }
}

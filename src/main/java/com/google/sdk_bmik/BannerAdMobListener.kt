/*
 * Adapts AdMob banner callbacks. Click, close, impression and open are forwarded to the optional
 * listener, always with false. The load result runs one-shot callbacks kept in Ref.ObjectRef
 * cells. Whoever built this listener shares those cells, so they see any change made here.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker as EventTracker

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class BannerAdMobListener(
    val adsListener: AdsEventListener?,
    val failCallback: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val adsDetail: AdsDetail,
    val loadCallback: Ref.ObjectRef<(() -> Unit)?>,
    val loadedDto: Ref.ObjectRef<BaseLoadedAdsDto?>
) : AdListener() {
    override fun onAdClicked() {
        adsListener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        adsListener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadAndShowAds onAdFailedToLoad:${loadAdError.message}")
        // The failure callback is run and then set to null, so it runs at most once per cell even
        // if the event arrives again.
        failCallback.element?.invoke()
        failCallback.element = null
        // The load time is measured from startTime, which the creator passed in. Message and code
        // come from the AdMob error, with the banner format and script name fixed.
        EventTracker.trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.idAds,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_DEFAULT.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdImpression() {
        adsListener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED)
        // This is the same run-then-clear rule as the failure path, so the success callback runs
        // at most once.
        loadCallback.element?.invoke()
        loadCallback.element = null
        // If the loaded-ads cell is still empty or has no listener, nobody is notified.
        loadedDto.element?.listener?.onAdLoaded(AdsName.AD_MOB.value)
    }

    override fun onAdOpened() {
        adsListener?.onAdsOpened()
    }
}

/*
 * Listens to one AdMob native ad load that uses a backup ad unit from a BackUpAdsDto. Load success
 * and load failure are each logged as an AD_LOG_TRACK record with the time elapsed since startTime
 * and the trimmed backup unit id. A failure is also reported to the optional load callback.
 * Clicks, opens, closes and impressions are passed on to the optional event listener, and each of
 * those calls that takes a flag receives false.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import com.google.sdk_bmik.AdsTracker as AdCache

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener3(
    private val startTime: Long,
    private val backUpAd: BackUpAdsDto,
    private val callback: AdLoadListener?,
    private val owner: AdCache,
    private val listener: AdsEventListener?
) : AdListener() {
    /**
     * Success is only logged and tracked here; the load callback is not called.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to backUpAd.idAds.trim(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )
        logDebugIfEnabled(
            "BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded"
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        logDebugIfEnabled(
            "BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," +
                loadAdError.message +
                " \n" +
                loadAdError
        )
        // The callback receives false. When no callback was given, the safe call does nothing, and
        // the failure is still tracked below.
        callback?.onAdFailedToLoad(false)
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to backUpAd.idAds.trim(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    /**
     * In each event override, the base class runs first and the event then reaches listener if one
     * was given; with a null listener, only the base behaviour runs.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }
}

/*
 * AdMob AdListener for a native ad load that logs load results to analytics and forwards
 * user-facing events. Each callback runs the base AdListener method first. A failed load tells the
 * optional failure listener, with false, and logs LOAD_FAIL with the error message and code. A
 * successful load only logs LOADED. Click, impression, open and close go to the optional ads
 * callback. Both log events carry the time since startTime and fixed native-format, script and
 * AdMob network names.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatElapsedTime

class NativeAdMobListener(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val failureListener: AdLoadListener?,
    private val adWrapper: AdsTracker,
    private val bannerCallback: AdsCallback?
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("loadExitNativeAds onAdFailedToLoad,${loadAdError.message} \n$loadAdError")
        // Only failures reach failureListener. onAdLoaded calls neither it nor bannerCallback.
        failureListener?.onAdFailedToLoad(false)
        // Both events take the ad unit id from getAdUnitId on adsDetail, not straight from idAds.
        AnalyticsTracker.trackEvent(
            SdkApplication.getInstance(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(
                    startTime
                ),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                "message" to loadAdError.message,
                "errorCode" to loadAdError.code.toString(),
                "adUnitId" to getAdUnitId(adsDetail),
                "adFormat" to (AdsType.NATIVE_AD.value),
                "scriptName" to (AdsScriptName.NATIVE_ADMOB_NORMAL.value),
                "adName" to (AdsName.AD_MOB.value)
            )
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()
        bannerCallback?.onAdClicked(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        bannerCallback?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Unlike the failure event, this one has no message or errorCode fields.
        AnalyticsTracker.trackEvent(
            SdkApplication.getInstance(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(
                    startTime
                ),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to getAdUnitId(adsDetail),
                "adFormat" to (AdsType.NATIVE_AD.value),
                "scriptName" to (AdsScriptName.NATIVE_ADMOB_NORMAL.value),
                "adName" to (AdsName.AD_MOB.value)
            )
        )
        AppLogger.logDebugIfEnabled("loadExitNativeAds onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        bannerCallback?.onAdOpened()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        bannerCallback?.onAdClosed(false)
    }
}

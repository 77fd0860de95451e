/*
 * Listens to one native ad request. It forwards clicks, closes, impressions and opens to the
 * optional callback, passing false where an argument is taken, and sends load failures to the
 * optional listener. Load success and failure are both logged as AD_LOG_TRACK events, timed from
 * requestTime and using detail's ad unit id.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import com.google.sdk_bmik.AdUnitIdUtils as AdsDetailUtils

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
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as elapsedTimeText

class NativeAdEventListener(
    private val requestTime: Long,
    private val callback: AdsCallback?,
    private val listener: AdLoadListener?,
    private val owner: AdsManager,
    private val detail: AdsDetail
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        callback?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        // The listener learns of a failure before the event is logged.
        listener?.onAdFailedToLoad(false)
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to AdsDetailUtils.getAdUnitId(detail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback?.onAdImpression(false)
    }

    /**
     * Success only logs and tracks here. Neither listener nor callback is called from this method.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to AdsDetailUtils.getAdUnitId(detail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        AppLogger.logDebugIfEnabled("Native Ads mod onAdLoaded")

    }

    override fun onAdOpened() {
        super.onAdOpened()
        // Unlike the other forwarded events, this call passes no argument.
        callback?.onAdOpened()
    }
}

/*
 * Handles events from one AppLovin MAX native ad loader and passes them on to the optional
 * listener. Mutable holders shared with the caller let this callback run the on-load action a
 * single time and clear the load callback after a failure. A failure or expiry destroys the
 * loader. A failure also reports through AdLoadFailHandler and writes an ad log entry.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

internal class MaxNativeAdCallback(
    private val onLoadedRef: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    private val listener: AdsEventListener?,
    private val loadCallbackRef: Ref.ObjectRef<in Nothing?>,
    private val adCallback: AdLoadListener?,
    private val loader: MaxNativeAdLoader,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        listener?.onClicked(false)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdHidden")
        // Destroy is guarded here, so an exception from it still lets the listener hear of the
        // expiry.
        runCatching {
            loader.destroy()
        }
        listener?.onExpired(false)
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(adView, ad)
        // The action runs once and the holder is then emptied, so a second load event on this
        // callback only reaches the listener.
        val function1 = onLoadedRef.element
        if (function1 != null) {
            function1.invoke(ad)
        }
        onLoadedRef.element = null
        listener?.onLoaded(false)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdLoaded")
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // Emptying the shared holder drops the load callback the caller placed there.
        loadCallbackRef.element = null
        val code = error.code
        val message = error.message
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdLoadFailed,code=$code, me=$message")
        if (adCallback != null) {
            AdLoadFailHandler.handleFail(adCallback)
        }
        loader.destroy()
        // The log entry uses fixed values for a MAX native ad: priority 0, the NATIVE_MAX_NORMAL
        // script and the AD_MAX name.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, *params
        )
    }
}

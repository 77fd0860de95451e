/*
 * Listens to MAX native ad loader events and forwards them to the SDK's callbacks. A load runs a
 * one-shot handler kept in a shared reference and then clears it. A failure clears the shared
 * loaded-ad slot, notifies the load listener, destroys the loader and logs a tracking event with
 * the time since startTime. Expiry destroys the loader and reports it, and a click is forwarded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker as SDKTrackingHelper
import ads.core.SdkApplication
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
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class MaxNativeAdEventListener(
    private val nativeAdHolder: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    private val adsCallback: AdsEventListener?,
    private val loadedAdHolder: Ref.ObjectRef<NativeAd?>,
    private val loadCallback: AdLoadListener?,
    private val adLoader: MaxNativeAdLoader,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        // Cleared after the call so a second load event cannot run the same handler again.
        nativeAdHolder.element?.invoke(ad)
        nativeAdHolder.element = null
        adsCallback?.onLoaded(false)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdLoaded")
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // Nulling the shared slot lets any code holding the same Ref see that no ad is held.
        loadedAdHolder.element = null
        AppLogger.logDebugIfEnabled(
            "BaseNativeAds NativeMAX  onAdLoadFailed,code=${error.code}, me=${error.message}"
        )
        loadCallback?.onAdFailedToLoad(false)
        adLoader.destroy()
        // Records the failure with the time since startTime, the MAX error code as a string, and
        // fixed format, script and network labels.
        SDKTrackingHelper.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to adsDetail.idAds,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdHidden")
        // Wrapped in runCatching, unlike the failure path, so an error while destroying still lets
        // onExpired run.
        runCatching { adLoader.destroy() }
        adsCallback?.onExpired(false)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        adsCallback?.onClicked(false)
    }
}

/*
 * Listens to a native AdMob load for a floor-priced detail. It forwards click, close, impression
 * and open to an optional event listener, and reports both load outcomes to analytics. Each
 * analytics event carries the time since startTime, the detail's priority and its trimmed ad unit
 * id. On failure, the step held in loadCallbackRef runs first, and the ref is cleared only after
 * the event is sent. A successful load runs no step.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as calculateAdLoadTime

class NativeAdmobAdListener(
    private val startTime: Long,
    private val detail: AdsFloorDetail,
    private val loadCallbackRef: Ref.ObjectRef<Any?>,
    private val callback: AdsEventListener?,
    private val adsController: AdsTracker,

    ) : AdListener() {
    /**
     * Each event callback calls super first and then forwards to the listener only when one is
     * present.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        val adsCallback = callback
        if (adsCallback != null) {
            adsCallback.onClicked(false)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        val adsCallback = callback
        if (adsCallback != null) {
            adsCallback.onClosed(false)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The ref must hold a no-argument function or null; the step runs before the failure is
        // logged and tracked.
        val onLoadFailedCallback = loadCallbackRef.element as Function0<Unit>?
        onLoadFailedCallback?.invoke()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadAdsNext: onAdFailedToLoad=${detail.getPriority()},loadAdError=${loadAdError.message}")
        val loadTime = IkmSdkUtils.getElapsedTime(startTime)

        AnalyticsTracker.trackTrackingEvent(
            SdkApplication.getAppContext(),
            name = TrackingEventName.AD_LOG_TRACK.getValue(),
            Pair("time", loadTime),
            Pair("priority", detail.getPriority().toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", detail.trimmedAdsId()),
            Pair("adFormat", AdsType.NATIVE_AD.getValue()),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
            Pair("adName", AdsName.AD_MOB.getValue())
        )
        // The ref is cleared last, after tracking, so the stored step cannot run again on a later
        // failure.
        loadCallbackRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val adsCallback = callback
        if (adsCallback != null) {
            adsCallback.onImpression(false)
        }
    }

    /**
     * Success only records analytics. Unlike failure, it touches no ref and does not notify the
     * event listener.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val loadTime = IkmSdkUtils.getElapsedTime(startTime)

        AnalyticsTracker.trackTrackingEvent(
            SdkApplication.getAppContext(),
            name = TrackingEventName.AD_LOG_TRACK.getValue(),
            Pair("time", loadTime),
            Pair("priority", detail.getPriority().toString()),
            Pair("adStatus", StatusAdsResult.LOADED.getValue()),
            Pair("adUnitId", detail.trimmedAdsId()),
            Pair("adFormat", AdsType.NATIVE_AD.getValue()),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
            Pair("adName", AdsName.AD_MOB.getValue())
        )
    }

    /**
     * Opening reports onOpened, while closing reports onClosed(false).
     */
    override fun onAdOpened() {
        super.onAdOpened()
        val adsCallback = callback
        if (adsCallback != null) {
            adsCallback.onOpened()
        }
    }
}

/*
 * Relays banner events from a Google Mobile Ads Ad Manager banner to an optional event listener,
 * and runs one-shot load steps. The failure step lives in loadCallbackRef and the success step in
 * showCallbackRef. After either step runs, its ref is set to null, so a later event of the same
 * kind finds nothing to run. Only a load failure is sent to analytics. That event carries the time
 * since startTime, the detail's priority and ad unit id, and the error message and code.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsDetail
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

class BannerGamAdListener2(
    private val callback: AdsEventListener?,
    private val loadCallbackRef: Ref.ObjectRef<Any?>,
    private val startTime: Long,
    private val detail: AdsDetail,
    private val showCallbackRef: Ref.ObjectRef<Any?>,
) : AdListener() {
    /** The Ad Manager holder hands the failed and loaded steps themselves. */
    constructor(callback: AdsEventListener?, onFailed: () -> Unit, startTime: Long, detail: AdsDetail,
                onLoaded: () -> Unit) :
        this(callback, Ref.ObjectRef<Any?>().apply { element = onFailed }, startTime, detail,
            Ref.ObjectRef<Any?>().apply { element = onLoaded })

    /**
     * Click, impression, open and close are forwarded only when a listener was given; a null
     * callback turns them into no-ops.
     */
    override fun onAdClicked() {
        callback?.onClicked(false)
    }

    /**
     * Closing reports onClosed(false), opening onOpened().
     */
    override fun onAdClosed() {
        callback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : loadAndShowAds onAdFailedToLoad:${loadAdError.message}")
        // The ref must hold a no-argument function or null; null skips the step.
        val onLoadFailedCallback2 = loadCallbackRef.element as Function0<Unit>?
        onLoadFailedCallback2?.invoke()
        // Clearing the shared ref stops a repeated failure from running the same step again.
        loadCallbackRef.element = null
        // Elapsed load time is measured from startTime, which is captured by whoever built this
        // listener.
        val loadTime = IkmSdkUtils.getElapsedTime(startTime)

        AnalyticsTracker.trackTrackingEvent(
            SdkApplication.getAppContext(),
            name = TrackingEventName.AD_LOG_TRACK.getValue(),
            Pair("time", loadTime),
            Pair("priority", detail.getPriority().toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", detail.getIdAds()),
            Pair("adFormat", AdsType.BANNER_AD.getValue()),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_NORMAL.getValue()),
            Pair("adName", AdsName.AD_MANAGER.getValue())
        )
    }

    override fun onAdImpression() {
        callback?.onImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        // Runs the step held in showCallbackRef, which the secondary constructor fills from
        // onLoaded, then clears the ref so the step runs only once.
        val onLoadFailedCallback2 = showCallbackRef.element as Function0<Unit>?
        onLoadFailedCallback2?.invoke()
        showCallbackRef.element = null
    }

    override fun onAdOpened() {
        callback?.onOpened()
    }
}

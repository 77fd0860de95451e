/*
 * Passes banner events for one floor of an Ad Manager banner request on to the SDK's callbacks. A
 * successful load runs a one-shot step held in a reference cell, and a failed load runs a
 * different one. Each cell is cleared after its step runs. A failure is also logged and recorded
 * as an ad-log tracking event. Click, close, impression and open go to the optional listener.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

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

/**
 * The cells are passed in, so any other holder sees the clearing done here and can clear them
 * itself to silence this listener. startTime is the request start used for the elapsed time in the
 * failure event.
 */
class BannerFloorAdListener(
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val floorDetail: AdsFloorDetail,
    private val failedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdsCallback?,
) : AdListener() {
    /** The Ad Manager holder hands the loaded and failed steps themselves. */
    constructor(onLoaded: () -> Unit, floorDetail: AdsFloorDetail, onFailed: () -> Unit, startTime: Long,
                listener: AdsCallback?) :
        this(Ref.ObjectRef<(() -> Unit)?>().apply { element = onLoaded }, floorDetail, Ref.ObjectRef<(() -> Unit)?>().apply { element = onFailed }, startTime, listener)


    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdDismiss(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled(
            "BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}"
        )
        // Invoke and then clear, so the failure step runs at most once even if failure is reported
        // again. A null cell means it already ran or was cleared.
        failedCallbackRef.element?.invoke()
        failedCallbackRef.element = null
        // The event carries the priority, error code, message and ad unit, with the script name
        // fixed to the first Ad Manager floor.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Same run-once rule as the failure step: a later onAdLoaded finds the cell null and does
        // nothing.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

/*
 * Receives Google Mobile Ads events for one Ad Manager native floor, forwarding them to an
 * optional listener and recording load outcomes. On failure it runs and then clears a pending
 * callback kept in a shared reference. On success it only records tracking and leaves that
 * reference alone. Each event calls the base class first.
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
 * The start time is the reference for the elapsed time sent with each tracking event.
 */
class NativeGamAdListener(
    private val startTime: Long,
    private val detail: AdsFloorDetail,
    private val pendingCallbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val listener: AdsCallback?,
    private val tracker: AdsManager
) : AdListener() {

    /**
     * Click, close and impression events are forwarded with a false flag, and nothing happens when
     * no listener is set.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    /**
     * The pending callback is invoked before the failure is logged and tracked. The holder is
     * cleared only after tracking, so a second failure on another listener sharing it finds
     * nothing to run.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val pendingCallback = pendingCallbackHolder.element
        pendingCallback?.invoke()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadAdsNext: onAdFailedToLoad=${detail.priority},loadAdError=${loadAdError.message}")
        // The failure record adds the error message and numeric code. Priority and code are sent
        // as strings.
        SdkApplication.getAppContext().trackTrackingEvent(
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to detail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to detail.trimmedAdsId(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value
        )
        pendingCallbackHolder.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The success record carries the same keys as the failure record, without message or error
        // code.
        SdkApplication.getAppContext().trackTrackingEvent(
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to detail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to detail.trimmedAdsId(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }

    /**
     * The open event takes no flag, unlike the other forwarded events.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}

/*
 * Relays native ad events for one Ad Manager floor to the SDK event listener and to analytics.
 * Both load outcomes are tracked with the elapsed time since startTime and the floor's priority
 * and trimmed unit id; failures also send the SDK's error message and code. Only a failure runs
 * the shared timeout step, which is then cleared so it runs at most once through this listener.
 * Click, close and impression events are forwarded with false, and opens with no argument.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker as EventTracker

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class NativeAdLoadListener3(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val adsEventListener: AdsEventListener?,
    private val nativeAdsController: AdsManager
) : AdListener() {

    /**
     * With no event listener, click, close, impression and open events only reach the base
     * AdListener.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        adsEventListener?.onAdsClicked(false)
    }


    override fun onAdClosed() {
        super.onAdClosed()
        adsEventListener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val message = """
                BaseNativeAds NativeGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}
                """.trimIndent()
        AppLogger.logDebugIfEnabled(msg = message)
        EventTracker.trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.trimmedAdsId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value
        )
        // The step runs only after the failure is tracked, and a successful load leaves it
        // untouched.
        timeoutTask.element?.invoke()
        timeoutTask.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsEventListener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Load analytics leave out the message and error code fields that failure events send.
        EventTracker.trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.trimmedAdsId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsEventListener?.onAdsOpened()
    }
}

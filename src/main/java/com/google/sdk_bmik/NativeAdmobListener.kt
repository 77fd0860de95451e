/*
 * Adapts AdMob's AdListener callbacks for one native-ad floor request. User-facing events go to an
 * optional AdsEventListener, and load results are sent as AD_LOG_TRACK analytics events through
 * the application context. The failure path also fires a one-shot callback stored in a shared
 * Ref.ObjectRef, so whoever holds that same Ref can react when this floor fails. startTime should
 * be taken when the request starts, because both load events report the time elapsed since then.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackCustomEvent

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
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatElapsedTime
import kotlin.jvm.internal.Ref

/**
 * Forwards open, click, impression and close to adEventListener and tracks each load result with
 * its elapsed time and floor priority.
 */
class NativeAdmobListener(
    val startTime: Long,
    val floorDetail: AdsFloorDetail,
    val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val adEventListener: AdsEventListener?,
    val eventLogger: AdsTracker
) : AdListener() {

    /**
     * The null-safe call makes a missing adEventListener a silent no-op, and nothing is tracked
     * for opens.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        adEventListener?.onOpened()
    }

    /**
     * Tracking runs before the callback is fired, so the failure event is recorded even if the
     * callback throws.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The debug line tags the floor priority and the SDK error message, which tells apart
        // failures of different floors.
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        // Failure events carry message and errorCode; the loaded event omits both.
        SdkApplication.getAppContext()
            .trackCustomEvent(
                TrackingEventName.AD_LOG_TRACK.value,
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime)
                ),
                Pair(
                    "priority",
                    floorDetail.priority.toString()
                ),
                Pair(
                    "adStatus",
                    StatusAdsResult.LOAD_FAIL.value
                ),
                Pair("message", loadAdError.message),
                Pair("errorCode", loadAdError.code.toString()),
                Pair("adUnitId", floorDetail.trimmedAdsId()),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair("scriptName",
                    AdsScriptName.NATIVE_ADMOB_NORMAL.value
                ),
                Pair("adName", AdsName.AD_MOB.value),
            )
        // Invoked then cleared, so a repeated failure cannot run it again; the shared Ref means
        // every holder sees it cleared.
        callbackRef.element?.invoke()
        // Clearing must come after the invoke, because reversing the two would drop the callback
        // before it ever runs.
        callbackRef.element = null
    }

    /**
     * A successful load leaves callbackRef untouched.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        // priority is sent as a string and adUnitId goes through trimmedAdsId(), matching the
        // failure event field for field.
        SdkApplication.getAppContext()
            .trackCustomEvent(
                TrackingEventName.AD_LOG_TRACK.value,
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime)
                ),
                Pair(
                    "priority",
                    floorDetail.priority.toString()
                ),
                Pair(
                    "adStatus",
                    StatusAdsResult.LOADED.value
                ),
                Pair("adUnitId", floorDetail.trimmedAdsId()),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
                Pair("adName", AdsName.AD_MOB.value),
            )
    }

    /**
     * Click, impression and close each call super first and then pass a constant false to the
     * listener, and none of them tracks an analytics event.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        adEventListener?.onClicked(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adEventListener?.onImpression(false)
    }

    /**
     * Closing never touches callbackRef, so only a load failure fires it.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        adEventListener?.onClosed(false)
    }
}

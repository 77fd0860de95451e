/*
 * Listens to one floor-level banner load and relays click, close, impression and open events to
 * the optional ad listener. If the load fails, it fires and clears the timeout callback ref, then
 * logs a LOAD_FAIL event tagged with this floor's priority and ad unit. If the load succeeds, it
 * fires and clears the loaded callback and notifies the loaded ad's listener with the AdMob name.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdsCallbackMarker as LoadedAdsCallback

internal class FloorBannerAdListener(
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val adLoadedRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val floorDetail: AdsFloorDetail,
    private val timeoutCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adListener: AdsEventListener?,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        adListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob fetAdsCollapseParallel: " +
                "onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}",
        )
        // Clearing the ref right after invoking it makes a repeat failure report do nothing.
        timeoutCallbackRef.element?.invoke()
        timeoutCallbackRef.element = null

        AnalyticsTracker.trackTrackingEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // The stored listener is cast to the loaded-ads callback type, so a listener of any other
        // type throws ClassCastException here. A null ad or a null listener skips the notice.
        adLoadedRef.element?.listener?.let { listener ->
            (listener as LoadedAdsCallback).onAdLoaded(AdsName.AD_MOB.value)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adListener?.onOpened()
    }
}

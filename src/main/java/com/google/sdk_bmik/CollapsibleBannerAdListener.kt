/*
 * Listens to a collapsible banner load and relays click, close, impression and open events to the
 * collapsible listener, passing false as the flag. If the load fails, it falls back to a regular
 * banner through the banner loader, reusing the same container, placement, ad unit and listeners.
 * It then logs a LOAD_FAIL tracking event with the time elapsed since startTime. If the load
 * succeeds, it runs the shared show-view ref and the loaded-callback ref and nulls each one, so a
 * later onAdLoaded neither adds the view again nor reports the load again.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import android.content.Context
import android.view.ViewGroup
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

internal class CollapsibleBannerAdListener(
    private val collapsibleListener: AdsEventListener,
    private val bannerLoader: BannerAdsMob,
    private val context: Context,
    private val container: ViewGroup,
    private val placement: String,
    private val adUnitId: String,
    private val adDetail: AdsDetail,
    private val adListener: AdLoadListener,
    private val startTime: Long,
    private val showViewRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
) : AdListener() {
    override fun onAdClicked() {
        collapsibleListener?.onClicked(false)
    }

    override fun onAdClosed() {
        collapsibleListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logDebugIfEnabled(
            "BaseBannerAds BannerAdsMob : loadAndShowCollapsibleAds onAdFailedToLoad:$loadAdError",
        )
        // Fall back to a regular banner
        bannerLoader.showBannerAds(
            context,
            container,
            placement,
            adUnitId,
            adDetail.reloadTime ?: 0L,
            adDetail,
            collapsibleListener,
            adListener,
        )
        // The tracking event records priority "0", the error's message and its code as text, and
        // is tagged with the collapsible AdMob banner script name.
        AnalyticsTracker.trackTrackingEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        collapsibleListener?.onImpression(false)
    }

    /**
     * Each ref is run and then nulled: the first puts the banner in its container, the second
     * reports the load.
     */
    override fun onAdLoaded() {
        showViewRef.element?.invoke()
        showViewRef.element = null
        logDebugIfEnabled("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        showViewRef.element?.invoke()
        showViewRef.element = null
        // The load is reported only after the show-view step has run, so the listener is told
        // after the banner has been placed in its container.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
    }

    override fun onAdOpened() {
        collapsibleListener?.onOpened()
    }
}

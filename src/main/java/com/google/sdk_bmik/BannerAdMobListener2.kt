/*
 * Google Mobile Ads listener for one floor-priced banner request. It forwards click, close,
 * impression and open events to adsEventListener, passing false to those that take a flag. On load
 * or failure it runs the one-shot callback held in a shared Ref and then clears it, so any other
 * holder of that Ref finds nothing left to run. A failure also sends an AD_LOG_TRACK event, and a
 * load notifies the loaded item's retry listener.
 */
package com.google.sdk_bmik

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
import ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as calculateTimeLoad
import kotlin.jvm.internal.Ref

internal class BannerAdMobListener2(
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val floorAds: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val timeLoadSuccess: Long,
    private val adsEventListener: AdsEventListener?
): AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        adsEventListener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsEventListener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadAdsCollapseNext: onAdFailedToLoad=${floorAds.getPriority()},loadAdError=${loadAdError.message}")
        // Nulling the shared Ref after the call makes the failure callback run at most once across
        // everyone holding this Ref. A load does not clear it.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        // The time parameter is the time elapsed since timeLoadSuccess, as computed by
        // getElapsedTime.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(timeLoadSuccess)),
            Pair("priority", floorAds.getPriority().toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorAds.getIdAds()),
            Pair("adFormat", AdsType.BANNER_AD.getValue()),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.getValue()),
            Pair("adName", AdsName.AD_MOB.getValue())
        )
        AnalyticsTracker.trackCustomEvent(SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.getValue(), *params
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsEventListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Only loadedCallbackRef is cleared here, and failCallbackRef keeps its value.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        val loadedItem = loadedAdRef.element
        // Nothing happens when loadedAdRef holds null. A non-null listener must be an
        // AdLoadedRetryListener, or the cast throws.
        val listener = loadedItem?.getListener()
        listener?.let {
            val adNameDefault = AdsName.AD_MOB.getValue()
            (it as AdLoadedRetryListener).onAdsLoaded(adNameDefault)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsEventListener?.onAdOpened()
    }
}

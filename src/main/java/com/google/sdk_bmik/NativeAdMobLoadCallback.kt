/*
 * Implements the native-load result as a (NativeAd) -> Unit function, so it can be passed where a
 * lambda is expected. invoke simply forwards to onNativeAdLoaded. The ad is stored with the
 * floor's trimmed id and priority, then the chain link is notified.
 */
package com.google.sdk_bmik

import logging.AdsLogHelper
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native ad loaded callback: stores the loaded ad in nativeLoader and notifies the load chain.
 */
class NativeAdMobLoadCallback(
    private val nativeLoader: AdsTracker,
    private val floorDetail: AdsFloorDetail,
    next: NativeLoadChain
) : (NativeAd) -> Unit {

    /**
     * The constructor takes a NativeLoadChain but keeps it typed as AdLoadListener, the type
     * AdsCallbackInvoker.notifyLoaded receives.
     */
    private val next: AdLoadListener = next

    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : ${StatusAdsResult.LOADED}")
        nativeLoader.addLoadedAd(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.trimmedAdsId(floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.getPriority()
            )
        )
        AdsLogHelper.logDebug("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded add ads priority=", floorDetail.getPriority())
        AdsLogHelper.logDebug("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded priority=", floorDetail.getPriority())
        AdsCallbackInvoker.notifyLoaded(next)
    }

    override fun invoke(it: NativeAd) {
        this.onNativeAdLoaded(it)
    }
}

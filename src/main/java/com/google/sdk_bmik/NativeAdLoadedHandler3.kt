/*
 * Handles a loaded Google native ad for one floor. It logs the load, wraps the ad in a
 * BaseLoadedAdsDto tagged with the floor's trimmed id and priority, adds it to the AdsManager,
 * logs the priority and then dispatches the optional AdsEntry callback. invoke only forwards to
 * onNativeAdLoaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd
import logging.AdsLogHelper

class NativeAdLoadedHandler3(
    private val adsCollector: AdsManager,
    private val floorDetail: AdsFloorDetail,
    private val callback: AdsEntry?
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        onNativeAdLoaded(ad)
    }

    fun onNativeAdLoaded(ad: NativeAd) {
        AppLogger.logDebugIfEnabled(
            "BaseNativeAds NativeGam : ${StatusAdsResult.LOADED}"
        )
        val adsDto = BaseLoadedAdsDto(
            floorDetail.trimmedAdsId(),
            true,
            ad,
            floorDetail.priority
        )
        // The ad is added before dispatch, so it is already in the collector by the time the
        // callback runs.
        adsCollector.addAd(adsDto)
        AdsLogHelper.logDebug("BaseNativeAds NativeGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        AdsLogHelper.logDebug("BaseNativeAds NativeGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        AdsCallbackInvoker.dispatch(callback)
    }

}

/*
 * Collects native ads from a parallel request into the shared cache and decides when loading is
 * over. Each arrival increments the shared loadedCount. Loading ends when all totalCount requests
 * have answered, or when an ad ahead of this one in the cache list is already loaded.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsTracker as AdCache

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import logging.AdsLogHelper

internal class NativeParallelLoadListener(
    private val adsCache: AdCache,
    private val floorDetail: AdsFloorDetail,
    private val loadedCount: Ref.IntRef,
    private val totalCount: Int,
    private val listener: AdLoadListener?,
) : (NativeAd) -> Unit {

    override fun invoke(nativeAd: NativeAd) {
        handleLoadedAd(nativeAd)
    }

    fun handleLoadedAd(unifiedNativeAd: NativeAd) {
        adsCache.addAd(
            BaseLoadedAdsDto(
                AdsFloorDetailUtils.trimmedAdsId(floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority,
            ),
        )
        AdsLogHelper.logDebug(
            "BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority,
        )
        AdsLogHelper.logDebug(
            "BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded priority=",
            floorDetail.priority,
        )
        // For example, with totalCount 3, the second arrival makes the count 2, so the scan below
        // runs instead of finishing.
        loadedCount.element++
        if (loadedCount.element == totalCount) {
            adsCache.setLoading(false)
            listener?.let { AdsCallbackInvoker.notifyLoaded(it) }
            return
        }

        // Stop loading as soon as any ad placed before this one is already loaded.
        val items = adsCache.loadedAds
        // The ad is matched by its trimmed id; if it is not found, index is -1 and the loop does
        // nothing.
        val index = items.indexOfFirst { it.adId == AdsFloorDetailUtils.trimmedAdsId(floorDetail) }
        // With index 2 and entry 0 loaded, loading stops and the listener is notified.
        for (i in 0 until index) {
            val item = adsCache.loadedAds.getOrNull(i)
            if (item != null && item.isLoaded) {
                adsCache.setLoading(false)
                listener?.let { AdsCallbackInvoker.notifyLoaded(it) }
                break
            }
        }
    }
}

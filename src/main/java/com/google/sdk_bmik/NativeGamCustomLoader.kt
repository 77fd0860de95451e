/*
 * Picks a native-ad load path from a floor response when invoked. Responses not for AD_MANAGER get
 * the standard load. Others are filtered by already loaded priorities and sent to the loader's
 * standard, parallel or sequential fetch according to loadMode.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as BaseNativeAds2

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class NativeGamCustomLoader(
    private val loader: BaseNativeAds2,
    private val context: Context,
    private val placement: String,
    private val detail: AdsDetail,
    private val callback: AdsEventListener,
    private val fallback: AdLoadListener?,
    private val sequenceTag: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(p1: BannerFloorAdsDto?) {
        loadCustomModeAds(p1)
    }

    fun loadCustomModeAds(response: BannerFloorAdsDto?) {
        // A null response also takes this path, since its adsName is null.
        if (response?.adsName != AdsName.AD_MANAGER.value) {
            loader.loadNativeAds2(context, placement, detail, callback, fallback)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds stack normal 1")
            return
        }
        val maxPriority = response?.natives?.maxOfOrNull { it.priority ?: 0 } ?: 0
        // Floors with no loaded ad of the same priority; a loaded ad at the top priority does not count
        val ads = response?.natives?.filter {
            val loadedItem =
                loader.loadedAds.firstOrNull { loadedItem ->
                    loadedItem.priority == it.priority && loadedItem.priority != maxPriority
                }
            loadedItem == null
        } ?: listOf()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds mode=${response?.loadMode},size=${ads.size}")
        // NORMAL mode, or no floor left to fetch, falls back to the standard load.
        if (response?.loadMode == OpenAdsType.NORMAL.value || ads.isEmpty()) {
            loader.loadNativeAds2(context, placement, detail, callback, fallback)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds stack normal")
            return
        }
        if (response?.loadMode == OpenAdsType.PARALLEL.value) {
            // Both multi-floor fetches take the filtered list and no detail; only the sequential
            // one also gets sequenceTag.
            loader.fetchAdsParallel(context, placement, callback, ads, fallback)
            return
        }
        if (response?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            loader.fetchAdsSequential(context, placement, callback, ads, sequenceTag, fallback)
            return
        }
        // Any other loadMode value also ends in the standard load.
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds stack normal")
        loader.loadNativeAds2(context, placement, detail, callback, fallback)
    }
}

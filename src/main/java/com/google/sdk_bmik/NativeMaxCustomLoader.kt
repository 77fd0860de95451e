package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class NativeMaxCustomLoader(
    private val loader: LoadedAdsWrapper,
    private val context: Context,
    private val placement: String,
    private val detail: AdsDetail,
    private val callback: AdsEventListener,
    private val fallback: AdLoadListener
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(p1: BannerFloorAdsDto?) {
        loadCustomModeAds(p1)
    }

    fun loadCustomModeAds(response: BannerFloorAdsDto?) {
        // Example: floors with priorities 1, 2 and 3, and loaded ads with priorities 1 and 3. The
        // max is 3, so floors 2 and 3 remain.
        val maxPriority = response?.natives?.maxOfOrNull { it.priority ?: 0 } ?: 0
        // Floors with no loaded ad of the same priority; a loaded ad at the top priority does not count
        val ads = response?.natives?.filter {
            val loadedItem =
                loader.loadedAds.firstOrNull { loadedItem ->
                    loadedItem.priority == it.priority && loadedItem.priority != maxPriority
                }
            loadedItem == null
        } ?: listOf()
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds mode=${response?.loadMode},size=${ads.size}")
        // A null floor list or an empty filtered list takes the normal load with the callback.
        if (response?.loadMode == OpenAdsType.NORMAL.value || ads.isEmpty()) {
            loader.loadNativeAd(context, placement, detail, callback, fallback)
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
            return
        }
        // Every other mode, parallel and sequential included, loads one native ad with
        // the event callback.
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
        loader.loadNativeAd(context, placement, detail, callback, fallback)
    }
}

/*
 * Takes the floor configuration for a native ad unit and picks the loading strategy it names.
 * Floors whose priority already has a loaded ad are dropped first. The load mode then sends the
 * work to a normal, parallel or sequential fetch on the shared loader, with the same callbacks
 * passed through. A null configuration, or one with no floors left, uses the normal load.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as BaseNativeAds2

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class BannerFloorLoadCallback(
    private val adsLoader: BaseNativeAds2,
    private val context: Context,
    private val adUnitId: String,
    private val adsDetail: AdsDetail,
    private val adCallback: AdsEventListener?,
    private val onFinished: AdLoadListener?,
    private val sequenceKey: String?,
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(floors: BannerFloorAdsDto?) {
        loadCustomModeAds(floors)
    }

    private fun loadCustomModeAds(floors: BannerFloorAdsDto?) {
        // A null or empty native list gives 0. For priorities [1, 3, 2] this gives 3, so a loaded
        // ad at priority 3 never removes floor 3.
        val maxPriority = floors?.natives?.maxOfOrNull { it.priority } ?: 0
        val floorList = floors?.natives.orEmpty()
        // Skips floors that already have a loaded ad, except the highest-priority one
        val unloadedFloors = floorList.filter { floor ->
            adsLoader.getLoadedAds().none { it.priority == floor.priority && it.priority != maxPriority }
        }
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds mode=${floors?.loadMode},size=${unloadedFloors.size}")
        when {
            // This check comes first, so NORMAL mode ignores the floor list, and an empty floor
            // list uses the normal load whatever the mode.
            floors?.loadMode == OpenAdsType.NORMAL.value || unloadedFloors.isEmpty() -> {
                adsLoader.loadCustomNativeAds2(context, adUnitId, adsDetail, adCallback, onFinished)
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds stack normal")
            }
            floors?.loadMode == OpenAdsType.PARALLEL.value -> {
                adsLoader.fetchAdsParallel(context, adUnitId, adCallback, unloadedFloors, onFinished)
            }
            floors?.loadMode == OpenAdsType.SEQUENTIALLY.value -> {
                // A null sequenceKey is passed on as an empty string.
                adsLoader.fetchAdsSequential(context, adUnitId, adCallback, unloadedFloors, sequenceKey.orEmpty(), onFinished)
            }
            else -> {
                // An unrecognised mode with floors still loads the normal way; adCallback is
                // passed through.
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeGam loadCustomModeAds stack normal")
                adsLoader.loadCustomNativeAds2(context, adUnitId, adsDetail, adCallback, onFinished)
            }
        }
    }
}

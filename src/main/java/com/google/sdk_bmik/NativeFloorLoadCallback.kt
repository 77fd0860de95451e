/*
 * Decides how to load native ads once the floor configuration arrives, and is passed to a loader
 * as a one-argument function. A configuration that is null or not for AdMob goes to the default
 * load. Otherwise the AdMob floors are filtered against the ads already loaded, and the
 * configuration's load mode picks a normal, parallel or sequential load on the loader holder.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsEventCallback
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class NativeFloorLoadCallback(
    val loaderHolder: AdsTracker,
    val context: Context,
    val adUnitId: String,
    val detail: AdsDetail,
    val callback: AdsEventCallback?,
    val loadCallback: AdLoadListener,
    val sequenceKey: String
) : Function1<BannerFloorAdsDto?, Unit> {

    override fun invoke(floorDto: BannerFloorAdsDto?) {
        // A null configuration also lands here, since its ad name reads as null and never matches.
        if (floorDto?.adsName != AdsName.AD_MOB.value) {
            loaderHolder.loadDefaultAds(
                context,
                adUnitId,
                detail,
                callback,
                loadCallback
            )
            AppLogger.logDebugIfEnabled(
                "BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1"
            )
            return
        }

        // The highest floor priority in the configuration, or 0 when it lists no floors.
        val maxPriority = floorDto?.natives?.maxOfOrNull { it.priority } ?: 0

        // Floors whose priority is already loaded (except the highest one) are skipped
        val listForReLoader: MutableList<AdsFloorDetail> = mutableListOf()
        // A floor is dropped only if some loaded ad has its priority and that priority is not the
        // highest. Example: floors 1, 2 and 3 with loaded ads at 2 and 3 give maxPriority 3, so
        // floor 2 is skipped and the reload list is [1, 3].
        floorDto?.natives?.forEach { adsFloorDetail ->
            val findInList =
                loaderHolder.loadedAds().any {
                    return@any (it.priority == adsFloorDetail.priority && it.priority != maxPriority)
                }
            if (findInList.not()) {
                listForReLoader.add(adsFloorDetail)
            }
        }

        AppLogger.logDebugIfEnabled(
            "BaseNativeAds NativeAdmob loadCustomModeAds mode=" + floorDto?.loadMode + ",size=" + listForReLoader.size
        )
        when {
            // With nothing left to reload, the normal load runs whatever the mode, so the parallel
            // and sequential loads always get a non-empty list.
            floorDto?.loadMode == OpenAdsType.NORMAL.value ||
                    listForReLoader.isNotEmpty().not() -> {
                loaderHolder.loadAds(
                    context,
                    adUnitId,
                    detail,
                    callback,
                    loadCallback
                )
               AppLogger.logDebugIfEnabled(
                    "BaseNativeAds NativeAdmob loadCustomModeAds stack normal"
                )
            }

            floorDto?.loadMode == OpenAdsType.PARALLEL.value -> {
                // The parallel load gets only the filtered floors, not the ads detail.
                loaderHolder.loadParallel(
                    context,
                    adUnitId,
                    callback,
                    listForReLoader,
                    loadCallback
                )
            }

            floorDto?.loadMode == OpenAdsType.SEQUENTIALLY.value -> {
                // Only the sequential load receives the sequence key given at construction.
                loaderHolder.loadSequentially(
                    context,
                    adUnitId,
                    callback,
                    listForReLoader,
                    sequenceKey,
                    loadCallback
                )
            }

            else -> {
               AppLogger.logDebugIfEnabled(
                    "BaseNativeAds NativeAdmob loadCustomModeAds stack normal"
                )
                // Unknown modes load the normal way, with the event callback.
                loaderHolder.loadAds(
                    context,
                    adUnitId,
                    detail,
                    callback,
                    loadCallback
                )
            }
        }
    }
}

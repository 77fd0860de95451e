/*
 * Picks how a banner placement loads from a floor config passed in by invoking this object as a
 * one-argument function. A null config, or one that does not name the AdMob network, falls back to
 * the tracker's normal load. AdMob configs first have their floors filtered against ads the
 * tracker already holds, then go to parallel, sequential or normal loading according to the load
 * mode.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorLoader(
    val adsLoader: AdsTracker,
    val context: Context,
    val placement: String,
    val adsDetail: AdsDetail,
    val eventCallback: AdsEventListener,
    val loadListener: AdLoadListener?,
    val sequenceKey: String
) : Function1<BannerFloorAdsDto?, Unit> {

    override fun invoke(dto: BannerFloorAdsDto?) = loadCustomModeAds(dto)

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        if (dto?.adsName != AdsName.AD_MOB.value) {
            adsLoader.loadAdsNormal(
                context, placement, adsDetail,
                eventCallback, loadListener
            )
            AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
        } else {
            // base is the highest floor priority, or 0 when the list is null or empty; with
            // priorities 1, 2 and 3 it is 3, so a loaded priority-2 ad drops floor 2 while a
            // loaded priority-3 ad drops nothing.
            val base = dto?.natives?.maxOfOrNull { it.priority } ?: 0
            // Skip floors whose priority is already loaded, except the top priority
            val list = dto?.natives?.filter {
                !adsLoader.getLoadedAds().any { a ->
                    a.priority == it.priority && a.priority != base
                }
            } ?: mutableListOf<AdsFloorDetail>()

            AppLogger.logDebugIfEnabled(
                "BaseNativeAds NativeAdmob loadCustomModeAds mode=${dto?.loadMode}" +
                    ",size=" + list.size
            )

            // An empty filtered list also takes the normal path, so parallel and sequential
            // loading never get zero floors.
            if (dto?.loadMode == OpenAdsType.NORMAL.value || list.isEmpty()) {
                adsLoader.loadAdsNormal(
                    context, placement, adsDetail,
                    eventCallback, loadListener
                )
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
                // The filtered floors are copied into a new ArrayList before being handed over.
                adsLoader.fetchAdsParallel(
                    context, placement,
                    eventCallback, ArrayList(list), loadListener
                )
            } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                // Only the sequential path receives sequenceKey.
                adsLoader.fetchAdsSequent(
                    context, placement,
                    eventCallback, ArrayList(list), sequenceKey, loadListener
                )
            } else {
                // Any load mode other than the three known values also falls back to the normal
                // load.
                AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
                adsLoader.loadAdsNormal(
                    context, placement, adsDetail,
                    eventCallback, loadListener
                )
            }
        }
    }
}

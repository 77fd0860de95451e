/*
 * Chooses how a collapsible banner is loaded for one floor configuration and runs when the object
 * is invoked with it. It first sizes the ad, then makes a single sized request unless the
 * configuration is for AdMob and still has floors to try. In that case it fetches those floors in
 * parallel or one after another, as the load mode says. A floor is skipped when a collapsible ad
 * of the same priority is already loaded, unless that floor is at the highest priority.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class CollapseAdsLoader(
    val adsDetail: AdsDetail,
    val adsLoader: BannerAdsMob,
    val context: Context,
    val callback: AdsEventListener?,
    listener: AdsBidCallback?
) : (BannerFloorAdsDto?) -> Unit {
    val listener: AdsListener? = listener

    override fun invoke(dto: BannerFloorAdsDto?) = loadCustomCollapseAds(dto)

    fun loadCustomCollapseAds(dto: BannerFloorAdsDto?) {
        val adsDetail = adsDetail
        val adsLoader = adsLoader
        val context = context
        val callback = callback
        val collapseSize = adsDetail.collapseSize
        // Height in dp: a missing size or one under 100 becomes 250, so 80 gives 250 and 300 stays
        // 300.
        val height = (
            collapseSize ?: 0
        ).let { if (it < 100) 250 else it }
        val size = adsLoader.getInlineBannerSize(height, context)
        // No configuration, or one for another network, goes straight to the single sized request.
        if (dto == null || dto.getAdsName() != AdsName.AD_MOB.getValue()) {
            adsLoader.loadBannerAdWithSize(context, callback, adsDetail, listener, size)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal 1")
            return
        }
        val bannerClps: List<AdsFloorDetail>? = dto.getBannerClps()
        var priority = 0

        // highest priority among the configured collapse floors
        if (bannerClps != null) {
            val iterator = bannerClps.iterator()
            if (iterator.hasNext()) {
                var max = iterator.next().getPriority()
                while (iterator.hasNext()) {
                    val value = iterator.next().getPriority()
                    if (max.compareTo(value) < 0) {
                        max = value
                    }
                }
                // priority stays 0 when bannerClps is null or empty.
                priority = if (max == null) 0 else max
            }
        }
        // floors that have no loaded collapse ad of the same priority, unless that priority is the highest
        val listAdsFloor = dto.getBannerClps()?.filter { floor ->
            adsLoader.collapseLoadedAds.firstOrNull { loaded ->
                loaded.getPriority() == floor.getPriority() && loaded.getPriority() != priority
            } == null
        } ?: ArrayList()
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds mode=${dto.getLoadMode()},size=${listAdsFloor.size}")
        // NORMAL mode, or no floors left, uses one sized request, and an unrecognised mode below
        // does the same.
        if (dto.getLoadMode() == OpenAdsType.NORMAL.getValue() || listAdsFloor.isEmpty()) {
            adsLoader.loadBannerAdWithSize(context, callback, adsDetail, listener, size)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal")
            return
        }
        if (dto.getLoadMode() == OpenAdsType.PARALLEL.getValue()) {
            adsLoader.fetchCollapseAdsStatic(context, callback, listAdsFloor, listener, size)
        } else if (dto.getLoadMode() == OpenAdsType.SEQUENTIALLY.getValue()) {
            adsLoader.fetchCollapseAdsSequent(context, callback, listAdsFloor, listener, size)
        } else {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal")
            adsLoader.loadBannerAdWithSize(context, callback, adsDetail, listener, size)
        }
    }
}

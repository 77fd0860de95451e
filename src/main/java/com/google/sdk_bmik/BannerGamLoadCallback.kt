/*
 * Function object that receives a GAM banner floor config and chooses how to load. It falls back
 * to GamBannerAds.loadBannerAd when the config is not AD_MANAGER, when the mode is NORMAL or
 * unknown, or when no floors are left to load. Otherwise it filters the floors against the ads
 * already loaded and fetches them in parallel or in sequence.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class BannerGamLoadCallback(
    private val loaderHelper: GamBannerAds,
    private val context: Context,
    private val adUnitId: String,
    private val adsListener: AdsEventListener,
    private val nameTracking: String,
    private val modeAds: AdsDetail,
    private val callback: BannerReloadListener?
) : Lambda<Unit>(1), (BannerFloorAdsDto?) -> Unit {
    override operator fun invoke(bannerFloorAdsDto: BannerFloorAdsDto?) {
        // A null config also takes this branch, since null never equals the AD_MANAGER value.
        if (bannerFloorAdsDto?.getAdsName() != AdsName.AD_MANAGER.getValue()) {
            loaderHelper.loadBannerAd(
                context,
                adsListener,
                callback,
                modeAds,
                adUnitId,
                nameTracking
            )
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal 1")
        } else {
            // The highest priority among the floors, or 0 when the config or its list is null or
            // the list is empty.
            val maxPriority = bannerFloorAdsDto?.getBanners()?.maxOfOrNull { it.getPriority() } ?: 0
            val adsFilter = ArrayList<AdsFloorDetail>()
            for (item in (bannerFloorAdsDto?.getBanners() ?: arrayListOf())) {
                // A floor is dropped only when a loaded ad already has its priority and that
                // priority is not maxPriority, so the top floor is always kept. Example: floors 3,
                // 2 and 1 with loaded ads at 3 and 2 leave 3 and 1.
                val data = loaderHelper.getLoadedAds().firstOrNull {
                    it.getPriority() == item.getPriority() && it.getPriority() != maxPriority
                }
                if (data == null) {
                    adsFilter.add(item)
                }
            }
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds mode=${bannerFloorAdsDto?.getLoadMode()},size=${adsFilter.size}")
            // An empty filter, which also follows from an empty floor list, falls back to a normal
            // load.
            if (bannerFloorAdsDto?.getLoadMode() == OpenAdsType.NORMAL.getValue() || adsFilter.isEmpty()) {
                loaderHelper.loadBannerAd(
                    context,
                    adsListener,
                    callback,
                    modeAds,
                    adUnitId,
                    nameTracking
                )
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal")
            } else if (bannerFloorAdsDto?.getLoadMode() == OpenAdsType.PARALLEL.getValue()) {
                // The parallel fetch gets no nameTracking, while the sequential fetch below does.
                loaderHelper.fetchAdsParallelOn(
                    context = context,
                    adUnitId = adUnitId,
                    adsListener = adsListener,
                    adsFilter = adsFilter,
                    loadedCallbackRef = callback
                )
            } else if (bannerFloorAdsDto?.getLoadMode() == OpenAdsType.SEQUENTIALLY.getValue()) {
                loaderHelper.fetchAdsSequentialOn(
                    context = context,
                    adUnitId = adUnitId,
                    adsListener = adsListener,
                    adsFilter = adsFilter,
                    nameTracking = nameTracking,
                    loadedCallbackRef = callback
                )
            } else {
                AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam loadCustomModeAds stack normal")
                loaderHelper.loadBannerAd(
                    context,
                    adsListener,
                    callback,
                    modeAds,
                    adUnitId,
                    nameTracking
                )
            }
        }
    }
}

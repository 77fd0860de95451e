/*
 * Acts as the callback that receives a banner floor configuration and picks how the shared
 * BannerAdManager loads banners for one screen. Configurations not meant for AdMob, the NORMAL
 * load mode, unknown modes and an empty floor list all fall back to the single loadBannerAd call.
 * Otherwise floors already held by the manager are filtered out, and the rest are fetched in
 * parallel or one after another.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorLoadCallback2(
    private val bannerManager: BannerAdManager,
    private val context: Context,
    private val screen: String,
    private val adsListener: AdsCallback,
    private val trackingScreen: String,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?
) : (BannerFloorAdsDto?) -> Unit {

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        val maxPriority: Int
        // A dto whose adsName isn't the AdMob value skips all floor handling and loads a plain
        // banner.
        if (dto?.adsName != AdsName.AD_MOB.value) {
            bannerManager.loadBannerAd(context, adsListener, listener, adsDetail, screen, trackingScreen)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal 1")
            return
        }
        val banners = dto?.banners
        // maxPriority is 0 when the dto has no banners or the list is empty.
        maxPriority =
            banners?.maxOfOrNull { detail ->
                detail.priority
            } ?: 0
        val list = ArrayList<AdsFloorDetail>()
        val bannersList = dto?.banners
        if (dto != null) {
            if (bannersList != null) {
                for (floorDetail in bannersList) {
                    // Drops a floor the manager already has a loaded ad for, unless it is the top
                    // priority. For example, with priorities 1, 2 and 3 and a loaded ad of
                    // priority 2, the list becomes 1 and 3. With a loaded ad of priority 3, all
                    // three stay.
                    val item2 = bannerManager.getLoadedAds().find { it.priority == floorDetail.priority }
                    if (item2 != null && item2.priority != maxPriority) continue
                    list.add(floorDetail)
                }
            }
        }
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds mode=${dto?.loadMode},size=${list.size}")
        if (dto?.loadMode == OpenAdsType.NORMAL.value || list.isEmpty()) {
            bannerManager.loadBannerAd(context, adsListener, listener, adsDetail, screen, trackingScreen)
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
        } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
            bannerManager.fetchAdsParallel(context, screen, adsListener, list, listener)
        } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            bannerManager.fetchAdsSequent(context, screen, adsListener, list, trackingScreen, listener)
        } else {
            AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
            bannerManager.loadBannerAd(context, adsListener, listener, adsDetail, screen, trackingScreen)
        }
    }

    /**
     * Lets an instance be passed wherever a function taking the floor configuration is expected.
     */
    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }
}

package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

/**
 * The AdMob native banner's bid config: with AdMob native floors it loads the floors that have no
 * loaded ad yet (in parallel or one by one, as loadMode says), else the single unit of adsDetail.
 */
class AdMobBannerBidCallback(
    private val loader: AdsTracker,
    private val context: Context,
    private val screen: String,
    private val adsDetail: AdsDetail,
    private val adsListener: AdsEventListener,
    private val loadListener: AdLoadListener,
    private val trackingScreen: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(response: BannerFloorAdsDto?) {
        if (response?.adsName != AdsName.AD_MOB.value) {
            loader.loadBannerAds(context, screen, adsDetail, adsListener, loadListener)
            return
        }
        val maxPriority = response.natives?.maxOfOrNull { it.priority } ?: 0
        // a floor whose priority already holds a loaded ad is skipped, unless it is the top one
        val floors = ArrayList(response.natives?.filter { floor ->
            loader.loadedAds.none { it.priority == floor.priority && it.priority != maxPriority }
        } ?: listOf())
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob loadCustomModeAds mode=${response.loadMode},size=${floors.size}")
        when {
            response.loadMode == OpenAdsType.NORMAL.value || floors.isEmpty() ->
                loader.loadBannerAds(context, screen, adsDetail, adsListener, loadListener)
            response.loadMode == OpenAdsType.PARALLEL.value ->
                loader.fetchAdsParallel(context, screen, adsListener, floors, loadListener)
            response.loadMode == OpenAdsType.SEQUENTIALLY.value ->
                loader.fetchAdsSequent(context, screen, adsListener, floors, trackingScreen, loadListener)
            else -> loader.loadBannerAds(context, screen, adsDetail, adsListener, loadListener)
        }
    }
}

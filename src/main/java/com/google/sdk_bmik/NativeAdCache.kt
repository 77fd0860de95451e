package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * The AdMob native loader's cache: the shared list of BaseNativeAds, read by the show methods as
 * adsList; a shown entry leaves it.
 */
abstract class NativeAdCache : BaseNativeAds() {
    val adsList: ArrayList<BaseLoadedAdsDto>
        get() = loadedAds

    fun markAdShown(item: BaseLoadedAdsDto) = removeAd(item)

    fun hasLoadedAdsForPriority(priority: Int): Boolean = loadedAds.any { it.priority == priority }
}

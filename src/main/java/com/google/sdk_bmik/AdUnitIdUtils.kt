package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail

/** The ad unit id of a config entry as the loaders and trackers key it: trimmed. */
object AdUnitIdUtils {
    @JvmStatic
    fun getAdUnitId(adsDetail: AdsDetail): String = adsDetail.idAds.trim()

    /** Loaded banners are stored and found again under their unit id. */
    @JvmStatic
    fun getBannerKey(adsDetail: AdsDetail): String = getAdUnitId(adsDetail)

    @JvmStatic
    fun getLoadedAdKey(adsDetail: AdsDetail): String = getAdUnitId(adsDetail)
}

/** The reads the loaders make on a config entry: its trimmed unit id. */
fun AdsDetail.getAdUnitId(): String = AdUnitIdUtils.getAdUnitId(this)

fun AdsFloorDetail.trimmedAdsId(): String = AdsFloorDetailUtils.trimmedAdsId(this)

@JvmName("trimmedAdsIdOf")
fun trimmedAdsId(floorDetail: AdsFloorDetail): String = floorDetail.trimmedAdsId()

val AdsFloorDetail.trimmedAdsId: String
    get() = trimmedAdsId()

@JvmName("adUnitIdOf")
fun getAdUnitId(adsDetail: AdsDetail): String = AdUnitIdUtils.getAdUnitId(adsDetail)

/** BannerLoadedTask's name for the config entry's keys. */
typealias AdsDetailHelper = AdUnitIdUtils

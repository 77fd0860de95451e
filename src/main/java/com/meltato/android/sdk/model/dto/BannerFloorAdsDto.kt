package com.meltato.android.sdk.model.dto

/** The row of banner_floor_dto: floor-priced banner, native and collapsible units. */
data class BannerFloorAdsDto(
    val idAuto: Int = 0,
    val banners: List<AdsFloorDetail>? = null,
    val natives: List<AdsFloorDetail>? = null,
    val bannerClps: List<AdsFloorDetail>? = null,
    val loadMode: String? = null,
    val adsName: String? = null,
) {
    // The Java-style reads the SDK's Kotlin callers use.
    @JvmName("adsNameOf")
    fun getAdsName(): String? = adsName

    @JvmName("bannersOf")
    fun getBanners(): List<AdsFloorDetail>? = banners

    @JvmName("bannerClpsOf")
    fun getBannerClps(): List<AdsFloorDetail>? = bannerClps

    @JvmName("loadModeOf")
    fun getLoadMode(): String? = loadMode
}

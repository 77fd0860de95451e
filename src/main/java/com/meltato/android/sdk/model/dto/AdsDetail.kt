package com.meltato.android.sdk.model.dto

/**
 * One ad unit of a screen's config: network name, unit id, format, and the banner options.
 */
data class AdsDetail(
    val adsName: String = "",
    val idAds: String = "",
    val adsType: String = "",
    val enableAds: Boolean = false,
    val priority: Int = 0,
    val reloadTime: Long? = null,
    val adsPosition: String? = null,
    val collapseCount: Int? = null,
    val collapseSize: Int? = null,
) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority

    @JvmName("idAdsOf")
    fun getIdAds(): String = idAds
}

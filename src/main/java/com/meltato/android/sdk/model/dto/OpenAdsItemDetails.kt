package com.meltato.android.sdk.model.dto

data class OpenAdsItemDetails(
    val enableAds: Boolean = false,
    val adsName: String = "",
    val idAds: String = "",
    val screenName: String = "",
    val priority: Int = 0,
) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority
}

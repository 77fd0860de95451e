package com.meltato.android.sdk.model.dto

data class OpenAdsLoadedItem(
    val requestTime: Long,
    val loadedAd: Any?,
    val priority: Int,
    val loadedTime: Long,
    val adsId: String,
    val adsFrom: String,
) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority

    /** The fifth field, read as the ad's name ("mediation" for the mediation open ad). */
    val adsName: String get() = adsId
}

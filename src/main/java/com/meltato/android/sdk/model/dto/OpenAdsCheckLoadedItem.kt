package com.meltato.android.sdk.model.dto

data class OpenAdsCheckLoadedItem(
    val idAds: String,
    var isLoaded: Boolean,
    var isFail: Boolean,
    val priority: Int,
) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority
}

package com.meltato.android.sdk.model.dto

data class OpenAdsCheckLoadedItem(
    val idAds: String,
    var isLoaded: Boolean,
    var isLoadedSuccess: Boolean,
    val priority: Int,
) {
    /** The ad unit, as the open-ad load callbacks read it. */
    val openAdId: String get() = idAds

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority
}

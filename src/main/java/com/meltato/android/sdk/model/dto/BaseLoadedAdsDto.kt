package com.meltato.android.sdk.model.dto

/** A loaded ad kept for showing, ranked by priority. */
data class BaseLoadedAdsDto(
    var idAds: String = "",
    var isLoaded: Boolean = false,
    var loadedAd: Any? = null,
    var priority: Int = 0,
) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority
}

package com.meltato.android.sdk.model.dto

/** A loaded ad kept for showing, ranked by priority. */
data class BaseLoadedAdsDto(
    var idAds: String = "",
    var isLoaded: Boolean = false,
    var loadedAd: Any? = null,
    var priority: Int = 0,
) {
    /** The unit id under the name the native loaders set and read it by. */
    var adId: String
        get() = idAds
        set(value) { idAds = value }

    /** "mediation" for an ad that came through the mediation group. */
    var adsName: String? = null

    /** "high" for an ad the loaders prefer when showing. */
    var adsTarget: String? = null

    /** Told when the banner shown from this entry loads again (a collapse banner's reload). */
    var listener: com.google.sdk_bmik.AdsCallbackMarker? = null

    @JvmName("listenerOf")
    fun getListener(): com.google.sdk_bmik.AdsCallbackMarker? = listener

    /** The Java-style reads the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority

    @JvmName("isLoadedOf")
    fun isLoaded(): Boolean = isLoaded

    @JvmName("setLoadedOf")
    fun setLoaded(value: Boolean) {
        isLoaded = value
    }

    /** The native loaders' name for [isLoaded]. */
    var loaded: Boolean
        @JvmName("loadedFlag") get() = isLoaded
        @JvmName("updateLoadedFlag") set(value) { isLoaded = value }

    @JvmName("loadedAdOf")
    fun getLoadedAd(): Any? = loadedAd

    @JvmName("adsNameOf")
    fun getAdsName(): String? = adsName
}

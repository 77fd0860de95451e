package com.meltato.android.sdk.model.dto

data class AdsFloorDetail(val idAds: String = "", val priority: Int = 0) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("priorityOf")
    fun getPriority(): Int = priority

    /** The floors' try order: their priority. */
    val order: Int
        get() = priority

    @JvmName("idAdsOf")
    fun getIdAds(): String = idAds
}

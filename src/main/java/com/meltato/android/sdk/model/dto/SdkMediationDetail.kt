package com.meltato.android.sdk.model.dto

data class SdkMediationDetail(val adsName: String? = null, val idAds: String? = null, val loadMode: String? = null, val priority: Int = 0) {
    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("idAdsOf")
    fun getIdAds(): String? = idAds
}

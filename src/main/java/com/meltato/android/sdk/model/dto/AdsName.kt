package com.meltato.android.sdk.model.dto

enum class AdsName(val value: String) {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max"),
    ADMOB_MEDIATION("admob_mediation"),
    ADMOB_FLR("admob_flr"),
    ADMANAGER_FLR("admanager_flr"),
    ADMANAGER_MEDIATION("admanager_mediation");

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("valueString")
    fun getValue(): String = value
}

package com.meltato.android.sdk.model.dto

enum class AdsType(val value: String) {
    BANNER_AD("banner_ad"),
    NATIVE_AD("native_ad"),
    NATIVE_BANNER_AD("native_banner_ad"),
    OPEN_AD("open_ad"),
    FULL_AD("full_ad"),
    REWARD_AD("reward_ad"),
    REWARD_INTERSTITIAL_AD("reward_interstitial_ad");

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("valueString")
    fun getValue(): String = value
}

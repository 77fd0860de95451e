/*
 * Five ad formats, each paired with the lowercase text in value.
 */
package com.meltato.android.sdk.model.dto

enum class AdsPlatformFormatName(val value: String) {
    BANNER("banner"),
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    OPEN_AD("open_ad"),
    REWARDED_VIDEO("rewarded_video");
}

/*
 * Pairs each ad format constant with the lowercase text held in its value field.
 */
package com.meltato.android.sdk.model.dto

enum class ActionAdsName(val value: String) {
    BANNER("banner"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    OPEN("open"),
    FULL("full"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial");
}

/*
 * The only first-ad kind is the open ad, text open_ad.
 */
package com.meltato.android.sdk.model.dto

enum class FirstAdsType(val value: String) {
    OPEN_AD("open_ad");
}

/*
 * Three ad platforms, each paired with its lowercase snake_case text.
 */
package com.meltato.android.sdk.model.dto

enum class AdsPlatformName(val value: String) {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max");
}

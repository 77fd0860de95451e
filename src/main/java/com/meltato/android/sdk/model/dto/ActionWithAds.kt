/*
 * Two ad actions, loading and showing, each with its lowercase text.
 */
package com.meltato.android.sdk.model.dto

enum class ActionWithAds(val value: String) {
    LOAD_ADS("load_ads"),
    SHOW_ADS("show_ads");
}

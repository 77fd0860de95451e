package com.meltato.android.sdk.model.dto

enum class ActionWithAds {
    LOAD_ADS, SHOW_ADS
}

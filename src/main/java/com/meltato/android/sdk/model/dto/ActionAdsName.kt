package com.meltato.android.sdk.model.dto

enum class ActionAdsName {
    BANNER, NATIVE, NATIVE_BANNER, OPEN, FULL, REWARDED, REWARDED_INTERSTITIAL
}

package com.meltato.android.sdk.model.dto

data class AdsFloorDetail(val idAds: String = "", val priority: Int = 0)

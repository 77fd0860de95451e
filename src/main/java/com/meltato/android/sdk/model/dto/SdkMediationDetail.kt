package com.meltato.android.sdk.model.dto

data class SdkMediationDetail(val adsName: String? = null, val idAds: String? = null, val loadMode: String? = null)

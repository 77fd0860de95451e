/*
 * One fallback unit: network name and unit id, both empty by default.
 */
package com.meltato.android.sdk.model.dto

data class BackUpAdsDto(val adsName: String = "", val idAds: String = "")

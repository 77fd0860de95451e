/*
 * Floor-priced interstitial units with their load mode and network name.
 */
package com.meltato.android.sdk.model.dto

data class InterFloorAdsDto(
    val idAuto: Int = 0,
    val inters: List<AdsFloorDetail>? = null,
    val loadMode: String? = null,
    val adsName: String? = null,
)

/*
 * Reads the banner mediation list from the JSON field "banner_ads_config" and hands it to the
 * repository. Parsing happens before saving, and saving happens only when parsing produced
 * entries.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.BannerConfigType
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerAdsDto as SdkMediationDto
import org.json.JSONObject

class BannerConfigLoader(
    private val configManager: AdsController2,
    private val bannerConfigJson: JSONObject?
) {
    suspend fun loadBannerConfig() {
        var bannerAdsList = arrayListOf<SdkMediationDto>()
        // A missing key, malformed JSON or a failed cast is swallowed here, which leaves the list
        // empty.
        runCatching {
            val jsonString = bannerConfigJson?.getString("banner_ads_config")
            val cleanedJson = jsonString?.trim()
            val parsed = SDKDataHolder.getObject(
                cleanedJson, BannerConfigType().type
            ) as ArrayList<SdkMediationDto>?
            bannerAdsList = parsed ?: arrayListOf()
        }
        // An empty or failed parse never overwrites the saved list.
        if (bannerAdsList.isNotEmpty()) {
            configManager.getAdConfigRepository()?.saveMediationList(bannerAdsList)
        }
    }
}

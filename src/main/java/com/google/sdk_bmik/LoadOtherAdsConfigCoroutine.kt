/*
 * Parses the "other_ads_config" remote string into the controller's otherAdsDto and saves it
 * through the ads manager. Any thrown exception becomes a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto

suspend fun loadOtherAdsConfigCoroutine(controller: CoreController): Result<Unit?> =
    runCatching {
        val remoteJson = controller.remoteConfig?.getString("other_ads_config") ?: ""
        val other: OtherAdsDto? =
            try {
                SDKDataHolder.getObject(remoteJson, OtherAdsDto::class.java)
            } catch (exp: Exception) {
                null
            }
        // Set even when null, so a missing or bad config clears the old value. Success with null
        // means nothing was saved.
        controller.otherAdsDto = other
        if (other == null) {
            return@runCatching null
        }
        val adsManagerKtx = controller.getAdsManager() ?: return@runCatching null
        adsManagerKtx.saveOtherAds(other)
        Unit
    }

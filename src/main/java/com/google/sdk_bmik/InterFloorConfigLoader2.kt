/*
 * Reads the inter_floor_config text from remote config, converts it to an InterFloorAdsDto and
 * stores it through the ads DAO, wrapping the outcome in a Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

class InterFloorConfigLoader2(
    private val repository: AdsController2,
) {
     /**
      * A trimmed value of "empty" calls refreshAllAds instead. Unconvertible text gives
      * success(null) without saving, and any other throwable becomes a failure.
      */
     suspend fun load(): Result<Unit?> {
        try {
            val adsConfig = repository.remoteConfig
            val configJson = adsConfig?.getString("inter_floor_config") ?: ""
            if (configJson.trim() == "empty") {
                return Result.success(repository.adsDao()?.refreshAllAds())
            }
            val inters = try {
                SDKDataHolder.getObject(configJson, InterFloorAdsDto::class.java)
            } catch (e: Throwable) {
                null
            }
            if (inters == null) return Result.success(null)
            return Result.success(repository.adsDao()?.saveInterFloor(inters))
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}

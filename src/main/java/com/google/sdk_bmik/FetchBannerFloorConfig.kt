/*
 * Parses the widget_floor_config entry of the JSON into a BannerFloorAdsDto and saves it to the
 * config store. A null JSON, a missing or unparsable entry, or an absent store gives
 * success(null). Only an error while saving gives failure, so success(Unit) means the floor was
 * stored.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import org.json.JSONObject

suspend fun fetchBannerFloorConfig(
    controller: AdsController2,
    configJson: JSONObject?
): Result<Unit?> {
    var floor: BannerFloorAdsDto? = try {
        val floorJson = configJson?.getString("widget_floor_config")
        val sanitized = if (configJson != null && floorJson != null) {
            floorJson.trim()
        } else {
            null
        }
        SDKDataHolder.getObject(sanitized, BannerFloorAdsDto::class.java)
    } catch (e: Throwable) {
        null
    }
    if (floor == null) return Result.success(null)
    return try {
        val configStore = controller.getConfigStore() ?: return Result.success(null)
        configStore.saveBannerFloor(floor)
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

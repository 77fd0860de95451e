/*
 * Reads the inter_floor_config JSON string and saves it as an InterFloorAdsDto through the
 * holder's backupAdsLoader.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import org.json.JSONObject

class InterFloorConfigLoader(
    private val holder: CoreController,
    private val configJson: JSONObject?,
) {
    suspend fun load(): Result<Unit?> {
        // A missing key, a null configJson or a parse error yields a null dto, and load returns
        // success(null).
        val dto = readDto() ?: return Result.success(null)
        return runCatching {
            // With no backupAdsLoader this returns success(null) from load itself. Only an
            // exception from saveInterFloor becomes a failure.
            val loader = holder.backupAdsLoader ?: return Result.success(null)
            loader.saveInterFloor(dto)
            Unit
        }
    }

    private fun readDto(): InterFloorAdsDto? = try {
        val json = configJson?.getString("inter_floor_config")?.trim()
        SDKDataHolder.getObject(json, InterFloorAdsDto::class.java)
    } catch (e: Throwable) {
        null
    }
}

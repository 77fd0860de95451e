/*
 * Reads the mediation_config string and clears the stored mediation when it is "empty", otherwise
 * saves its parsed form; a missing key or a failed save comes back as a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto
import org.json.JSONObject
import com.google.sdk_bmik.CoreController as SdkAdsController

class MediationConfigParser(
    private val owner: SdkAdsController,
    private val mediationJson: JSONObject?,
) {
    suspend fun parse(): Result<Unit?> = runCatching {
        val raw = mediationJson?.getString("mediation_config") ?: ""
        if (raw.trim() == "empty") {
            return@runCatching owner.configRepository()?.refreshFloorAds()
        }
        // A string that fails to parse is dropped, and the stored mediation stays as it was.
        val parsed = runCatching { SDKDataHolder.getObject(raw, SdkMediationDto::class.java) }.getOrNull()
        if (parsed != null) {
            owner.configRepository()?.saveMediation(parsed)
        } else {
            Unit
        }
    }
}

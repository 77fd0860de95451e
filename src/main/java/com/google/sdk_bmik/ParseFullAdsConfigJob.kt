/*
 * Parses the full_ads_config string from a JSON object into a FullAdsDto and stores it in the
 * caller's Ref. It then gives the dto to the manager's interAdsController and saves it in the
 * repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class ParseFullAdsConfigJob(
    private val result: Ref.ObjectRef<FullAdsDto?>,
    private val configJson: JSONObject?,
    private val manager: AdsController2,
) {
    suspend fun run(): Unit? {
        // A failure while reading or parsing is swallowed and leaves result.element unchanged, so
        // a value the caller set earlier is still used below.
        runCatching {
            result.element = SDKDataHolder.getObject(
                configJson?.getString("full_ads_config")?.trim(),
                FullAdsDto::class.java
            )
        }
        // Returns null when no dto exists; Unit is returned only after the save.
        val fullAds = result.element ?: return null
        // A null controller skips this assignment, but the save below still happens.
        manager.interAdsController?.fullAds = fullAds
        val repository = manager.getAdConfigRepository() ?: return null
        repository.saveFullAds(fullAds)
        return Unit
    }
}

/*
 * Finds the first banner ad detail for a placement whose banner type matches the given ad name,
 * ignoring case, and passes it, or null, to the callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsController.loadBannerDetail(
    placement: String,
    resultCallback: (AdsDetail?) -> Unit,
    adName: AdsName,
) {
    val adsEntity = this.adConfigRepository?.loadFullAdsByScreen(placement) as BannerAdsDto?
    val result = withContext(Dispatchers.Default) {
        // The search goes through loads, then the groups in each load sequence, then the ads in
        // each group. A detail with no banner type never matches, and a missing config gives null.
        adsEntity?.let { dto ->
            dto.listLoads.firstNotNullOfOrNull { load ->
                load.listLoadSequence.firstNotNullOfOrNull { group ->
                    group.listAds.firstOrNull { detail ->
                        detail.adBannerType?.value?.let {
                            it.lowercase() == adName.value.lowercase()
                        } ?: false
                    }
                }
            }
        }
    }
    // The callback runs on the caller's context after the search finishes.
    resultCallback.invoke(result)
}

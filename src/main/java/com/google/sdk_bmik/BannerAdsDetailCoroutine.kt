/*
 * Fetches the full banner config for a placement and extracts the detail for one ad network, then
 * hands the result, possibly null, to the callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerAdsDetailCoroutine(
    private val controller: AdsController2,
    private val placement: String,
    private val callback: (AdsDetail?) -> Unit,
    private val adsName: AdsName,
) {

    suspend fun run() {
        // A null backupAdsLoader yields a null config, which is still passed on for extraction.
        val fullAds: BannerAdsDto? = controller.backupAdsLoader?.loadFullAdsByScreen(placement)
        val detail = withContext(Dispatchers.Default) {
            FindBannerDetailContinuation(fullAds, adsName).invoke()
        }
        callback(detail)
    }
}

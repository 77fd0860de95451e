/*
 * Looks up one ad network's detail. On the Default dispatcher it reads the DAO's full ads for the
 * screen keyed by adUnitId and filters them by adsName. It then passes the result, possibly null,
 * to resultCallback on the caller's context.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerDetailCoroutine(
    private val coreController: CoreController,
    private val adUnitId: String,
    private val resultCallback: (AdsDetail?) -> Unit,
    private val adsName: AdsName,
) {
    suspend fun load() {
        val result = withContext(Dispatchers.Default) {
            FindAdsDetailByName(
                coreController.getAdsDao()?.loadFullAdsByScreen(adUnitId),
                adsName
            ).invoke()
        }
        resultCallback.invoke(result)
    }
}

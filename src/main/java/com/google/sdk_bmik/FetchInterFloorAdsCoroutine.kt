/*
 * Gets the inter floor ad config from the controller's ads manager on the IO dispatcher and passes
 * it to the callback. The callback gets null when there is no manager.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchInterFloorAdsCoroutine(
    controller: CoreController,
    callback: (InterFloorAdsDto?) -> Unit,
) {
    val adsManagerKtx = controller.getAdsManager()
    val result =
        adsManagerKtx?.let { manager ->
            withContext(Dispatchers.IO) {
                manager.getInterFloorAds()
            }
        }
    callback.invoke(result)
}

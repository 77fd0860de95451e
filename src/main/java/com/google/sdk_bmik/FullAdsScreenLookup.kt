/*
 * Finds one screen's full-ads detail through the controller's repository; a missing repository,
 * config or screen, or any exception, gives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.google.sdk_bmik.CoreController as SdkAdsController

class FullAdsScreenLookup(
    private val owner: SdkAdsController,
    private val screenName: String,
) {
    suspend fun lookup(): FullAdsDetails? {
        return try {
            val dto = owner.configRepository()?.fetchFullAds()
            dto?.fullAdsDetails?.firstOrNull { it.screenName == screenName }
        } catch (_: Exception) {
            null
        }
    }
}

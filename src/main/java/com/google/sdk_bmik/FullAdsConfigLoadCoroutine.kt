/*
 * Reads the full-ads JSON from remote config, saves it when it parses, and gives the inter-ads
 * controller either the parsed value or the repository's stored copy.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref

class FullAdsConfigLoadCoroutine(
    val configRef: Ref.ObjectRef<String?>,
    val adsLoader: CoreController,
) {
    suspend fun load(): Result<Unit> {
        return runCatching {
            // A missing remote config or key yields the empty fallback string.
            val config = adsLoader.getRemoteConfig()?.getString("full_ads_config") ?: ""
            configRef.element = config
            // A parse failure gives null, which leads to the stored config being used below
            // instead of the new one.
            val fullAds = try {
                SDKDataHolder.getObject(config, FullAdsDto::class.java)
            } catch (e: Exception) {
                null
            }
            if (fullAds != null) {
                adsLoader.getAdConfigRepository()?.saveFullAds(fullAds)
            }
            // Without an inter-ads controller, the parsed config is still saved, but nothing is
            // assigned.
            val interController = adsLoader.getInterAdsController() ?: return@runCatching
            val configToUse = fullAds ?: adsLoader.getAdConfigRepository()?.fetchFullAds()
            interController.fullAds = configToUse
        }
    }
}

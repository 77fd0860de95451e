/*
 * Reads the widget_floor_config remote value. If it is the literal "empty", the repository is
 * refreshed; otherwise the value is parsed as a BannerFloorAdsDto and saved. Exceptions end up in
 * the returned Result. A success holds Unit after a refresh or save, and null when there is no
 * repository or parsing fails.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

internal class LoadBannerFloorJob(
    private val manager: AdsController2,
) {
    suspend fun run(): Result<Unit?> = runCatching {
        // A missing remote config or value becomes an empty string, which differs from "empty" and
        // so goes to parsing.
        val widgetFloorConfig = manager.remoteConfig
            ?.getString("widget_floor_config")
            .orEmpty()
        // Surrounding whitespace is ignored, so " empty " also triggers the refresh.
        if (widgetFloorConfig.trim() == "empty") {
            val repository = manager.getAdConfigRepository() ?: return@runCatching null
            repository.refreshAll()
            return@runCatching Unit
        }
        val bannerFloorAdsDto = runCatching {
            SDKDataHolder.getObject(
                widgetFloorConfig,
                BannerFloorAdsDto::class.java
            )
        }.getOrNull() ?: return@runCatching null
        val repository = manager.getAdConfigRepository() ?: return@runCatching null
        repository.saveBannerFloor(bannerFloorAdsDto)
        Unit
    }
}

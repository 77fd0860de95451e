/*
 * Loads default open-ad floors from the "data_sdk_local" remote config string. The "empty" marker
 * makes the backup loader refresh its inter floor and sets openDefaultLoaded. Other text is parsed
 * as a JSON list that, when non-empty, is saved with a timestamp in preferences. Any throw
 * escaping the body becomes a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as BannerFloorAdsDto
import com.google.gson.reflect.TypeToken

internal class RemoteConfigOpenLoader(private val controller: AdsController2) {
    internal suspend fun load(): Result<Unit> = runCatching {
        val firebaseData =
            controller.firebaseRemoteConfig?.getString("data_sdk_local").orEmpty()
        // Only the comparison trims; parsing uses the untrimmed string.
        if (firebaseData.trim() == "empty") {
            controller.backupAdsLoader()?.refreshInterFloor()
            controller.openDefaultLoaded = true
            return@runCatching
        }

        // A parse error yields an empty list, so nothing is saved and the Result still succeeds.
        val newOpenDefaultList = try {
            SDKDataHolder.getObject(
                firebaseData,
                object : TypeToken<ArrayList<BannerFloorAdsDto>>() {}.type
            ) as ArrayList<BannerFloorAdsDto>? ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf<BannerFloorAdsDto>()
        }

        if (newOpenDefaultList.isNotEmpty()) {
            controller.backupAdsLoader()?.saveFloorList(newOpenDefaultList)
            if (SdkPreferences.instance == null) {
                SdkPreferences.instance = SdkPreferences()
            }
            SdkPreferences.saveSystemLoggerPref(
                "key_time_call_open_default",
                System.currentTimeMillis()
            )
            AppLogger.logDebugIfEnabled("CoreController_ remote config all insertOpen")
        }
    }
}

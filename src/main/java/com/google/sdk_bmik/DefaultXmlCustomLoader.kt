/*
 * Loads default open-ad floors from a data string. The "empty" marker makes the controller's
 * backup loader refresh its inter floor and sets openDefaultLoaded. Any other text is parsed as a
 * JSON list and, if it is non-empty, saved through the backup loader, with the save time stored in
 * preferences.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as BannerFloorAdsDto
import com.google.gson.reflect.TypeToken

internal class DefaultXmlCustomLoader(private val controller: AdsController2) {
    internal suspend fun load() {
        val firebaseData = "empty".trim()
        if (firebaseData == "empty") {
            controller.backupAdsLoader()?.refreshInterFloor()
            controller.openDefaultLoaded = true
            return
        }

        // Parse errors and a null result both yield an empty list, so nothing is saved and
        // openDefaultLoaded is left untouched.
        val newOpenDefaultList = runCatching {
            SDKDataHolder.getObject(
                firebaseData,
                object : TypeToken<ArrayList<BannerFloorAdsDto>>() {}.type
            ) as ArrayList<BannerFloorAdsDto>? ?: arrayListOf()
        }.getOrElse {
            arrayListOf()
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
            AppLogger.logDebugIfEnabled("CoreController_ getDefaultXmlCustom insertOpen")
        }
    }
}

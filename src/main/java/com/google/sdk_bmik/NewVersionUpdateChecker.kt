/*
 * Decides whether the installed app is below the required version. It reads the update config JSON
 * from the controller, falling back to the "update_app_config" remote config entry when that is
 * blank, and parses it as UpdateAppDto. It returns true only when minVersionCode exceeds the
 * installed version code; a blank config or any error is logged and yields false.
 */
package com.google.sdk_bmik

import android.content.pm.PackageManager
import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import com.google.sdk_bmik.AppLogger.logDebug

class NewVersionUpdateChecker(private val controller: CoreController) {

    fun checkNewVersionUpdate(): Boolean {
        try {
            var data = controller.updateAppConfigJson
            // An error while reading the fallback entry is dropped, leaving data blank so the
            // check returns false.
            runCatching {
                if (controller.updateAppConfigJson.isBlank()) {
                    val u = controller.remoteConfigDtos["update_app_config"]
                    data = u?.string ?: ""
                }
            }
            if (data.isNotBlank()) {
                val updateAppDto: UpdateAppDto = Gson().fromJson(
                    data, UpdateAppDto::class.java
                )

                try {
                    val versionCode = IkmSdkUtils.getVersionCode(SdkApplication.holder.appContext)
                    // For example, minVersionCode 12 with installed version 10 returns true, while
                    // an equal version 10 falls through to false.
                    if (updateAppDto.minVersionCode > versionCode) {
                        return true
                    }
                } catch (e4: PackageManager.NameNotFoundException) {
                    e4.printStackTrace()
                }
            }
            logDebug("CoreController_ RemoteConfig checkNewVersionUpdate")
        } catch (e: Exception) {
            logDebug("CoreController_ RemoteConfig checkNewVersionUpdate, error:${e.message}")
        }
        return false
    }

}

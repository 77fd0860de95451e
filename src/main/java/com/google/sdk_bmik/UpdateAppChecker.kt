/*
 * Decides whether the installed app is below the minimum version. It reads update JSON from
 * coreController.updateConfig and falls back to the "update_app_config" remote value when that is
 * blank. The JSON is parsed into UpdateAppDto, and the direct link and force flag are written into
 * shared Ref cells. It returns true only when minVersionCode is higher than the installed version
 * code.
 */
package com.google.sdk_bmik

import android.content.pm.PackageManager
import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class UpdateAppChecker(
    val coreController: CoreController,
    val directLink: Ref.ObjectRef<String>,
    val mForceUpdate: Ref.BooleanRef
) {
    fun checkUpdateApp(): Boolean {
        try {
            var data = coreController.updateConfig
            // Any error while reading the remote config is swallowed, and data keeps its blank
            // value.
            runCatching {
                if (data.isBlank()) {
                    data = coreController.remoteConfigs["update_app_config"]?.string
                        ?: ""
                }
            }
            if (data.isNotBlank()) {
                val dto = Gson().fromJson(data, UpdateAppDto::class.java)
                // The link and force flag are stored before the version check, so the caller gets
                // them even when false is returned.
                directLink.element = dto.directLink
                try {
                    mForceUpdate.element = dto.forceUpdateApp
                    val context = SdkApplication.getAppContext()
                    val versionCode = IkmSdkUtils.getVersionCode(context)
                    // For example, minVersionCode 12 against installed 10 returns true. Equal
                    // values return false.
                    if (dto.minVersionCode > versionCode) {
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            AppLogger.logDebug("CoreController_ RemoteConfig checkUpdateApp")
        } catch (e: Exception) {
            AppLogger.logDebug("CoreController_ RemoteConfig checkUpdateApp, error:${e.message}")
        }
        return false
    }
}

/*
 * Decides whether the installed app is below the minimum version set in the update-app config. The
 * config JSON comes from the controller, or from the "update_app_config" remote entry when that is
 * blank. It is parsed with Gson, and the direct link and force flag are written into the caller's
 * cells. Any exception gives false.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.pm.PackageManager
import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun checkUpdateAppCoroutine(
    controller: CoreController,
    directLink: Ref.ObjectRef<String?>,
    forceUpdate: Ref.BooleanRef,
    activity: Activity?,
): Boolean {
    try {
        var remote = controller.updateAppConfig
        // A failed cast or lookup here leaves remote blank, so parsing is skipped and the result
        // is false.
        runCatching {
            if (controller.updateAppConfig.isBlank()) {
                remote = (controller.remoteConfigMap["update_app_config"] as SdkRemoteConfigDto?)?.string ?: ""
            }
        }
        if (!remote.isBlank()) {
            val dto = Gson().fromJson(remote, UpdateAppDto::class.java)
            // The cells are filled before the version check, so the caller gets them even when the
            // result is false.
            directLink.element = dto.directLink
            try {
                forceUpdate.element = dto.forceUpdateApp
                val appCtx = activity ?: SdkApplication.getInstance()?.applicationContext
                val versionCode = IkmSdkUtils.getVersionCode(appCtx)
                AppLogger.logDebugIfEnabled(
                    "CoreController_ minVersionCode:${dto.minVersionCode},versionApp:$versionCode",
                )
                // Example: installed 41 with minVersionCode 42 gives true. A version code of 0 or
                // less is treated as unknown and never asks for an update.
                if (versionCode > 0L && dto.minVersionCode > versionCode) {
                    return true
                }
            } catch (exp: PackageManager.NameNotFoundException) {
                exp.printStackTrace()
            }
        }
        AppLogger.logDebugIfEnabled("CoreController_ checkUpdateApp")
    } catch (e: Exception) {
        AppLogger.logErrorIfEnabled(
            "CoreController_ checkUpdateApp, error:${e.message}",
        )
    }
    return false
}

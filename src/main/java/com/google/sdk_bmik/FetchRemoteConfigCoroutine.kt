/*
 * Copies Firebase Remote Config values into the controller's remoteConfigData, skipping keys
 * listed in configKeys. It then starts the data-init success step on the main dispatcher and saves
 * the map as JSON under the RemoteConfigData preference. Read errors are swallowed so that init
 * still goes ahead, and only a failed save is returned as Result.failure.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.google.gson.Gson
import com.google.sdk_bmik.RemoteConfigKeys as AdsConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchRemoteConfig(adsController: AdsController2): Result<Unit> {
    val result: Result<Unit>
    try {
        val remoteConfig = adsController.firebaseRemoteConfig
        if (remoteConfig != null) {
            val allRemoteConfig = remoteConfig.all
            if (allRemoteConfig != null) {
                val entries = allRemoteConfig.iterator()
                while (entries.hasNext()) {
                    val entry = entries.next()
                    if (!AdsConfigKeys.configKeys.contains(entry.key)) {
                        adsController.remoteConfigData[entry.key] = SdkRemoteConfigDto(entry.value)
                    }
                }
            }
        }
    } catch (error: Throwable) {
        // values that could not be read are skipped
    }

    // Launched and not awaited, so it runs whether or not the read succeeded and may run before or
    // after the save below.
    adsController.coroutineScope.launch(Dispatchers.Main) {
        InvokeDataInitSuccessCoroutine(adsController, null).invokeSuspend(Unit)
    }
    result = try {
        val remoteConfigData = adsController.remoteConfigData
        AdsPreferences.setPref(
            "RemoteConfigData",
            Gson().toJson(remoteConfigData)
        )
        Result.success(Unit)
    } catch (error: Throwable) {
        Result.failure(error)
    }
    return result
}

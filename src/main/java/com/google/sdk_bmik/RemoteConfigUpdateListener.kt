/*
 * Reacts to real-time remote config updates. Each update logs the changed keys and launches a
 * coroutine in the controller's scope that runs RemoteConfigUpdater on it, so the callback returns
 * without waiting for the update. Errors are only logged.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.launch

class RemoteConfigUpdateListener(
    private val controller: AdsController2,
    private val context: Context
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        val keys = configUpdate.updatedKeys
        AppLogger.logDebugIfEnabled("OnConfigUpdate keys: $keys")
        controller.getCoroutineScope().launch {
            RemoteConfigUpdater(controller, context, configUpdate).update()
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AppLogger.logDebugIfEnabled("OnConfigUpdate keys: $error")
    }
}

/*
 * Passes a Firebase Remote Config update to the ads controller, from a coroutine context.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate

class RemoteConfigUpdater(
    private val configManager: AdsController2,
    private val context: Context,
    private val configUpdate: ConfigUpdate
) {
    suspend fun update() {
        configManager.applyRemoteConfig(context, configUpdate)
    }
}

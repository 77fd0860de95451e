/*
 * Waits ten seconds, then registers a RemoteConfigUpdateListener built from the manager and
 * context; if remoteConfig is null at that moment, nothing is registered.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.delay

class RemoteConfigListenerJob(
    private val manager: AdsController2,
    private val context: Context,
) {
    suspend fun run() {
        // Cancelling the coroutine during this delay means no listener is added.
        delay(10000L)
        manager.remoteConfig?.addOnConfigUpdateListener(
            RemoteConfigUpdateListener(manager, context)
        )
    }
}

/*
 * Runs the app-update version check on Dispatchers.Default and suspends until it finishes.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.sdk_bmik.CoreController as AdsController

internal suspend fun AdsController.loadConfig() {
    withContext(Dispatchers.Default) { this@loadConfig.checkNewVersionAppUpdate() }
}

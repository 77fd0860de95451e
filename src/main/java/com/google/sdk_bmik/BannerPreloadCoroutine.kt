/*
 * Runs CoreInitDataLoader for the controller and context on the IO dispatcher, suspending until it
 * returns.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerPreloadCoroutine(
    private val coreController: CoreController,
    private val context: Context
) {
    suspend fun load() {
        withContext(Dispatchers.IO) { CoreInitDataLoader(coreController, context)() }
    }
}

/*
 * Runs LoadFullAdsAction for the controller's backup loader on the IO dispatcher, does nothing
 * when there is no loader, and ignores any thrown error.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCachedAd(adsController: CoreController) {
    try {
        var loader = adsController.getBackupAdsLoader() ?: return
        withContext(Dispatchers.IO) {
            LoadFullAdsAction(loader, null).invokeSuspend(Unit)
        }
    } catch (e: Throwable) {
        // loading failures are ignored
    }
}

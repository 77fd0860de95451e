/*
 * Runs the remote config's backup ads loader on the IO dispatcher. Returns early when none is set;
 * runCatching discards any exception thrown.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ads.core.CoreController as RemoteAppConfig

suspend fun runNativeAdsCoroutine(
    remoteAppConfig: RemoteAppConfig
) {
    runCatching {
        val backupAdsLoader = remoteAppConfig.backupAdsLoader ?: return
        withContext(Dispatchers.IO) { LoadFullAdsAction(backupAdsLoader, null).invokeSuspend(Unit) }
    }
}

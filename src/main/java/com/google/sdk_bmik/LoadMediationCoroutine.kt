/*
 * Reads the stored mediation config through the controller's backup loader on the IO dispatcher
 * and hands it to onResult on the caller's context. With no loader, onResult gets null without any
 * read.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMediationCoroutine(
    controller: AdsController2,
    onResult: (SdkMediationDto?) -> Unit
) {
    val mediation = controller.backupAdsLoader?.let {
        withContext(Dispatchers.IO) {
            fetchSdkMediation(it)
        }
    }
    onResult(mediation)
}

/** The stored mediation config (the first row), read on IO. */
private suspend fun fetchSdkMediation(repository: BackupAdsLoader): SdkMediationDto? = repository.getMediation()

/*
 * Reads the stored mediation list through the backup loader's DAO on the IO dispatcher and hands
 * the list to the optional callback.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.withContext

class LoadMediationListCoroutine(
    private val adsManager: CoreController,
    private val callback: ((List<*>) -> Unit)?
) {
    suspend fun run() {
        val backupLoader = adsManager.getBackupAdsLoader()

        // With no backup loader, the fetch is skipped and the callback receives an empty list
        // instead of null.
        val mediationList = backupLoader?.let {
            withContext(Dispatchers.IO) {
                MediationListFetcher(it).invoke()
            }
        }
        callback?.invoke(mediationList ?: arrayListOf<Any>())
    }
}

/** The stored mediation configs, read on IO. */
private class MediationListFetcher(private val repository: BackupAdsLoader) {
    /**
     * The as cast means a fileDao that is not an AdsDao throws ClassCastException inside the IO
     * block.
     */
    fun invoke(): List<SdkMediationDto> = (repository.fileDao as AdsDao).getAllMediation()
}

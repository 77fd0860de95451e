/*
 * Refreshes floor ads and then stores a mediation DTO twice. It goes into an in-memory cache
 * stamped with the current time, and into the database inside a transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkMediationDto

internal class MediationDtoSaver(
    private val repository: AdConfigRepository,
    private val dto: SdkMediationDto
) {
    suspend fun save() {
        repository.refreshFloorAds()
        // A failure while setting the cache is ignored, so the database insert still runs.
        runCatching {
            val currentTime = System.currentTimeMillis()
            repository.nativeFloorCache = Pair(currentTime, dto)
        }
        // Room insert of the dto inside a transaction
        val dao = repository.dao as AdsDao
        // Checks that no suspending transaction is already open before this blocking one starts.
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.insertionAdapterOfSdkMediationDto.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

/*
 * Runs ClearOtherAdsDtoAction on the IO dispatcher and waits for it, then inserts one OtherAdsDto
 * through the DAO's insertion adapter inside a database transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertOtherAdsJob(
    private val repository: AdConfigRepository,
    private val dto: OtherAdsDto,
) {
    suspend fun run() {
        // Waits for ClearOtherAdsDtoAction to finish on IO before the insert starts.
        withContext(
            Dispatchers.IO
        ) { ClearOtherAdsDtoAction(repository, null).invokeSuspend(Unit) }
        // The cast requires the repository's dao to be an AdsDao; any other type throws
        // ClassCastException out of run.
        val dao = repository.dao as AdsDao
        dao.database.assertNotSuspendingTransaction()
        // Unlike the step before, this insert runs on whatever dispatcher called run.
        dao.database.beginTransaction()
        try {
            dao.insertionAdapterOfOtherAdsDto.insert(dto)
            // Only reaching this line commits; if insert throws, endTransaction in finally ends
            // the transaction without committing.
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

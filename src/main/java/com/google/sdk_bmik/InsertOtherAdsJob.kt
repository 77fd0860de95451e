package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.withContext

internal class InsertOtherAdsJob(
    private val repository: AdConfigRepository,
    private val dto: OtherAdsDto,
) {
    suspend fun run() {
        // Waits for ClearOpenAdsDtoAction to finish on the given dispatcher before the insert
        // starts.
        withContext(
            xb.t0_2.b,
            ClearOpenAdsDtoAction(repository)
        )
        val dao = repository.dao as AdsDao
        dao.database.assertNotSuspendingTransaction()
        // The insert commits only once setTransactionSuccessful is reached; if insert throws,
        // endTransaction rolls it back.
        dao.database.beginTransaction()
        try {
            dao.insertionAdapterOfOtherAdsDto.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

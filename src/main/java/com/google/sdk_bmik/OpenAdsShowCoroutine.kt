/*
 * Replaces the stored open-ads details. It first clears the old open-ads data on the IO
 * dispatcher. It then records the details, paired with the current time, in the repository's
 * in-memory field. Finally it inserts them into the database inside one transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenAdsShowCoroutine(
    private val owner: AdConfigRepository,
    private val details: OpenAdsDetails
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            ClearOpenAdsDtoAction(owner, null).invokeSuspend(Unit)
        }
        runCatching {
            owner.interFloorCache = System.currentTimeMillis() to details
        }
        // Stores the details inside a single database transaction
        val dao = owner.fileDao as AdsDao
        // endTransaction sits in finally, so it runs even if the insert throws. If
        // setTransactionSuccessful was not reached, the insert is not committed.
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.openAdsInsertAdapter.insert(details)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

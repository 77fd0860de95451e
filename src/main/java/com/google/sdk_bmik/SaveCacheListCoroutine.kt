package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the stored data on the IO dispatcher, then inserts [list] in one transaction.
 */
class SaveCacheListCoroutine(
    private val repository: AdConfigRepository,
    private val list: List<AdValue>
) {

    suspend operator fun invoke(): Result<Unit> {
        // Any exception, including a failed cast of the DAO, is returned as a failed Result
        // instead of thrown.
        return runCatching {
            withContext(Dispatchers.IO) { ClearCacheCoroutine(repository)() }
            // Transactional insert of the whole list through the DAO implementation
            val dao = repository.dao as AdsDaoImpl
            dao.db.assertNotSuspendingTransaction()
            dao.db.beginTransaction()
            try {
                dao.insertionAdapter.insert(list)
                // If the insert throws, this is skipped and endTransaction rolls the insert back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        }
    }
}

/*
 * Refreshes the repository, caches the banner floor DTO together with the current time, then
 * inserts the DTO through the DAO's database inside an explicit transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

class BannerFloorSaveCoroutine(
    private val repository: AdConfigRepository,
    private val dto: BannerFloorAdsDto
) {
    suspend operator fun invoke() {
        repository.refreshAll()
        runCatching {
            repository.otherAdsCache = System.currentTimeMillis() to dto
        }
        // Insert the banner floor entry inside a database transaction
        val dao = repository.fileDao as AdsDao
        dao.database.assertNotSuspendingTransaction()
        // The insert is committed only if it returns without throwing; otherwise endTransaction in
        // finally rolls it back.
        dao.database.beginTransaction()
        try {
            dao.insertionAdapterOfBannerFloorAdsDto.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

/*
 * Replaces the cached full ad. It first runs the clear coroutine, then stores the dto in memory
 * with the current time, then inserts it through the DAO. Errors while setting the in-memory
 * fields do not stop the insert.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDto

class FullAdsCacheSaver(
    private val repository: BackupAdsLoader,
    private val fullAdsDto: FullAdsDto
) {
    suspend fun save() {
        ClearFullAdsCoroutine(repository, null).invokeSuspend(Unit)
        val dto = fullAdsDto
        runCatching {
            repository.openAdsCache = Pair(System.currentTimeMillis(), dto)
            repository.fullAdsDto = dto
        }
        (repository.fileDao as AdsDao).insertionAdapterOfFullAdsDto.insert(dto)
    }
}

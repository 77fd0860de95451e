package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs ClearOpenAdsDefaultDtoAction on IO before the insert.
 */
suspend fun saveListCoroutine(repo: AdConfigRepository, list: List<OtherSDKKey>) {
    withContext(Dispatchers.IO) {
        com.google.sdk_bmik.ClearOpenAdsDefaultDtoAction()
    }
    // The insert runs after the IO block, on the caller's dispatcher.
    repo.fileDao.InsertListADsDto(list)
}

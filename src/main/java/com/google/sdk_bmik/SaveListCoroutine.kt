/*
 * Runs the clear action for stored open-ads default entries on the IO dispatcher and waits for it,
 * then inserts the given list through the DAO's insert adapter on the caller's dispatcher.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as OtherSDKKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveListCoroutine(repo: AdConfigRepository, list: List<OtherSDKKey>) {
    withContext(Dispatchers.IO) {
        com.google.sdk_bmik.ClearOpenAdsDefaultDtoAction(repo, null).invokeSuspend(Unit)
    }
    (repo.fileDao as AdsDao).openAdsDefaultInsertAdapter.insert(list)
}

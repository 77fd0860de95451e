package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenAdsDetailsCoroutine(
    private val controller: AdsController2,
    private val callback: (OpenAdsDefaultDetails?) -> Unit,
) {

    /**
     * With no backup loader, nothing runs on IO but the callback still fires, with null.
     */
    suspend fun run() {
        var details: OpenAdsDefaultDetails? = null
        val loader = controller.backupAdsLoader
        if (loader != null) {
            details = withContext(Dispatchers.IO) {
                OpenAdsDetailBlock(loader).invoke()
            }
        }
        callback(details)
    }
}

/*
 * Reads the default open ad details on the IO dispatcher and passes them to the callback, or
 * passes null when no backup loader exists.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

internal class OpenAdsDetailsCoroutine(
    private val controller: AdsController2,
    private val callback: (OpenAdsDefaultDetails?) -> Unit,
) {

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

/** The stored default open ad valid today (dd/MM/yyyy), else the last one, as AppOpenController picks it. */
private class OpenAdsDetailBlock(private val repository: BackupAdsLoader) {
    fun invoke(): OpenAdsDefaultDetails? {
        // fileDao must be an AdsDao, or the cast throws ClassCastException.
        val list = (repository.fileDao as AdsDao).getAllOpenDefault()
        // Dates are compared as text, so validDate must use exactly this pattern to match;
        // Locale.US keeps the digits ASCII.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis())
        // An empty list yields null.
        return list.firstOrNull { it.validDate == today } ?: list.lastOrNull()
    }
}

/*
 * Replaces the stored default open-ad entries by deleting the existing ones, then inserting the
 * given list.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as AdsOpenEntity

suspend fun BackupAdsLoader.insertAll(list: List<AdsOpenEntity>) {
    deleteOpenDefault()
    (fileDao as AdsDao).openAdsDefaultInsertAdapter.insert(list)
}

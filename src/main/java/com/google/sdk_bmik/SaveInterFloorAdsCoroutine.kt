/*
 * Refreshes the loader's ads, caches the floor data with its save time, then inserts it inside one
 * database transaction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto

suspend fun saveInterFloorAds(adsLoader: BackupAdsLoader, adsData: InterFloorAdsDto) {
    adsLoader.refreshAllAds()
    try {
        adsLoader.mediationCache = Pair(System.currentTimeMillis(), adsData)
    } catch (e: Throwable) {
        // a failed cache update does not stop the database write
    }
    var adsDao = adsLoader.fileDao as AdsDao
    adsDao.database.assertNotSuspendingTransaction()
    adsDao.database.beginTransaction()
    try {
        adsDao.insertionAdapterOfInterFloorAdsDto.insert(adsData)
        // Marked successful only if the insert returns; otherwise endTransaction rolls back and
        // the error propagates.
        adsDao.database.setTransactionSuccessful()
    } finally {
        adsDao.database.endTransaction()
    }
}

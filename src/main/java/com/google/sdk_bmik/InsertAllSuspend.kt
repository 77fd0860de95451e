package com.google.sdk_bmik

/**
 * prepareForInsert finishes before the DAO insert starts.
 */
suspend fun BackupAdsLoader.insertAll(list: List<AdsOpenEntity>) {
    prepareForInsert()
    fileDao.insertAll(list)
}

package com.google.sdk_bmik

/**
 * The SDK's ad config repository goes by these names in the controller and the tasks that read
 * its DAO and caches: it is AdConfigRepository, and its DAO type is AdsCallback (AdsDao).
 */
typealias BackupAdsLoader = AdConfigRepository
typealias AdsFileDao = AdsCallback

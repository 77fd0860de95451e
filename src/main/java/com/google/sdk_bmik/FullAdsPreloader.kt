package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the full-ads details off the calling thread and, when interstitial preloading is on,
 * loads an interstitial for their screen name, falling back to [defaultFullAdsName].
 */
private suspend fun preloadFullAds(manager: CoreController, defaultFullAdsName: String) {
    val fullAdsDetailList =
        withContext(Dispatchers.IO) {
            manager.getRepository()?.findFullAdsDetailsAsync(defaultFullAdsName)
        }
    // Falls back to defaultFullAdsName when no details come back or they carry no screen name.
    val screenName = fullAdsDetailList?.screenName ?: defaultFullAdsName
    if (fullAdsDetailList?.enableAds == true) {
        manager.loadInterstitialAds(screenName)
    }
}

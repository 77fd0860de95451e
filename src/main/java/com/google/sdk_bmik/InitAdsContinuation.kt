/*
 * Starts ad config initialisation on the IO dispatcher in adsScope, without waiting for it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

fun AdsController2.initAds() {
    adsScope.launch(Dispatchers.IO) { initAdsConfig(null, true) }
}

package com.google.sdk_bmik

import kotlinx.coroutines.launch

fun AdsController2.initAds() {
    // Returns at once; initAllAds runs later in adsScope and its outcome is not awaited.
    adsScope.launch(xb.t0_2.a) { initAllAds(null) }
}

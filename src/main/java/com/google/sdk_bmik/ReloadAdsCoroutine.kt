package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ScreenAds

/**
 * After an interstitial of [screen] closed or failed to show (InterstitialAdsListener): the next
 * one for the same screen is loaded.
 */
class ReloadAdsCoroutine(private val controller: CoreController, private val screen: String) {
    suspend fun invoke() {
        val screenType = ScreenAds.values().firstOrNull { it.value == screen } ?: ScreenAds.IN_APP
        controller.loadInterstitialAds(screen, screenType, screen, false, true)
    }
}

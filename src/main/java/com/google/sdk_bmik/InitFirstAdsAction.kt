/*
 * Chooses and starts the first ad shown at launch. When the configured first type is the full ad,
 * it retries fetching a backup full ad after 500 ms delays. If no full ad is found, the type falls
 * back to the open ad. A full ad goes to the interstitial controller for the START screen; any
 * other type goes to initOpenAds.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.ScreenAds
import kotlinx.coroutines.delay

class InitFirstAdsAction(
    private val controller: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        var fullAd: FullAdsDto? = controller.getBackupLoader()?.fetchFullAds()
        // This allows at most five fetches in total, the first plus four retries, so the added
        // waiting tops out at 2000 ms.
        if (controller.getFirstAdsType() == AdsType.FULL_AD.getValue()) {
            // Retry fetching the full ad up to four times, 500 ms apart
            if (fullAd == null) {
                delay(500L)
                fullAd = controller.getBackupLoader()?.fetchFullAds()
            }
            if (fullAd == null) {
                delay(500L)
                fullAd = controller.getBackupLoader()?.fetchFullAds()
            }
            if (fullAd == null) {
                delay(500L)
                fullAd = controller.getBackupLoader()?.fetchFullAds()
            }
            if (fullAd == null) {
                delay(500L)
                fullAd = controller.getBackupLoader()?.fetchFullAds()
            }
        }

        val type = if (fullAd == null)
            AdsType.OPEN_AD.getValue()
        else
            controller.getFirstAdsType()

        AppLogger.logDebugIfEnabled("initActionFirstAds =$type")

        if (type == AdsType.FULL_AD.getValue()) {
            controller.getInterAdsController()?.loadFirstFullAds(
                activity, ScreenAds.START, fullAd,
                InterstitialLoadedLogger,
                NotValidAdsFailCallback(controller)
            )
        } else {
            controller.initOpenAds(activity)
        }
    }
}

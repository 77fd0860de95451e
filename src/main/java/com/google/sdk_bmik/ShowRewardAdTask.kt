/*
 * Waits up to 1000 ms, hides the loading indicator, then shows a rewarded ad through the
 * controller, skipping the show when the activity has no rewarded controller.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ads.core.CoreController
import listeners.AdsShowListener
class ShowRewardAdTask(
    private val needsInitialDelay: Boolean,
    private val finishedFlag: Ref.BooleanRef,
    private val adsManager: CoreController,
    private val activity: Activity,
    private val screen: String,
    private val trackingScreen: String,
    private val rewardCallback: AdsShowListener,
) {

    suspend fun run() {
        val totalDelay = 1000L
        // The flag is read after the first wait: with needsInitialDelay true and the flag set, the
        // wait is 200 ms; with both false, it is 800 ms; with needsInitialDelay true and the flag
        // unset, it is 1000 ms.
        if (this.needsInitialDelay) {
            delay(200L)
        }
        // Wait out the rest of the delay unless the flag is already set
        if (!this.finishedFlag.element) {
            delay(totalDelay - 200)
        }

        this.adsManager.hideLoading()

        adsManager.getRewardAdsController(activity)?.showRewardedAds(activity, screen, trackingScreen, rewardCallback)
    }
}

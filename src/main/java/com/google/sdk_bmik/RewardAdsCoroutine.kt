/*
 * Waits, then shows a rewarded ad for the placement. The wait is 200 ms when savedDelay is set,
 * plus 800 ms when label is false, giving 0, 200, 800 or 1000 ms in total.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads.core.CoreController
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import v3.ShowLoadingCallback as AdsShowCallbackHolder
import listeners.AdsShowListener as RewardAdsCallback

class RewardAdsCoroutine(
    val savedDelay: Boolean,
    val label: Ref.BooleanRef,
    val scope: AdsShowCallbackHolder?,
    val waitBeforeLoad: CoreController,
    val loadedFlag: Activity,
    val placement: String,
    val adUnit: String,
    val rewardCallback: RewardAdsCallback?
) {
    suspend fun run() {
        val waitTime = 1000L
        if (savedDelay) delay(200L)

        if (!label.element) {
            // waitTime - 200 is 800, so both steps together add up to one second.
            delay(waitTime - 200)
        }

        // The SDK's loading dialog is hidden here only when the app gave no loading screen of its own.
        if (scope == null) {
            waitBeforeLoad.hideLoading()
        } else {
            runCatching { Unit }
        }

        // Nothing is shown when no rewarded controller is returned for the activity.
        waitBeforeLoad.getRewardAdsController(loadedFlag)
            ?.showRewardedAds(loadedFlag, placement, adUnit, rewardCallback)
    }
}

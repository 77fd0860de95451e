/*
 * Called with a priority and ad name once the first ad at app start is shown. It sends the shown
 * notice to the listener on the UI thread, then cancels and clears the shared countdown timer.
 * Through CoreController it logs the display time, refreshes the cached ads, prepares in-app
 * interstitials and starts native preloading for "in_app".
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import ads.core.CoreController
import listeners.AdsResultCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstOpenAdsCallback(
    private val activity: Activity?,
    private val timer: Ref.ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val manager: CoreController,
    private val listener: AdsResultCallback?
) : (Int, String) -> Unit {

    override fun invoke(
        priority: Int,
        adName: String
    ) {
        onAdShown(priority, adName)
    }

    private fun onAdShown(priority: Int, adName: String) {
        // With a null activity there is no UI thread to post to, so the listener is never told the
        // ad showed.
        activity?.runOnUiThread {
            notifyAdsShowed(listener, priority, adName)
        }

        // Cancelling stops the timer from firing its tick or finish after an ad has already shown;
        // clearing the Ref makes a second call a no-op here.
        timer.element?.cancel()
        timer.element = null

        AppLogger.logDebugIfEnabled(
            "CoreController_FirstOpenApp time First Ads showed =${System.currentTimeMillis() - startTime}"
        )

        with(manager) {
            // report the first ad shown on the main thread
            scope.launch(Dispatchers.Main) {
                val time = System.currentTimeMillis() - startTime
                // A finishing or destroyed activity skips the log, while a null activity still
                // logs.
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    return@launch
                }
                AppLogger.logDebugIfEnabled(
                    "CoreController_FirstOpenApp first ads showed priority=$priority format=$adName duration=$time"
                )
            }

            // refresh the cached ads queue
            runCatching { validCacheAds(activity) }

            // prepare interstitials for later in-app placements
            runCatching {
                // Both interstitial steps share one runCatching, so if preparing throws, loading
                // for "in_app" is skipped and the error is dropped.
                prepareInterstitial(activity, allowSequenceShowAds = true)
                loadInterstitialAds("in_app")
            }

            scope.launch {
                // Native preloading gets its own coroutine, so it starts even if the interstitial
                // steps failed.
                loadNativeAdsBySequenceNoShowPriority("in_app", null)
            }
        }
    }

    companion object {
        private fun notifyAdsShowed(listener: AdsResultCallback?, priority: Int, adName: String) {
            listener?.onAdsShowed(priority, adName)
        }
    }
}

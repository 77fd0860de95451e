/*
 * Handles the failure of the first-open ad for a given error code, in a fixed order. It first
 * clears the shared timer reference and tells the app listener. It then logs elapsed time and
 * starts startup tracking on the main dispatcher. Next it validates cached ads, checks for an app
 * update, and preloads ads plus the "in_app" interstitial. Finally it loads a cached ad in the
 * controller scope and drops controller.firstAdsListener.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.AdsResultCallback

/**
 * Callback khi first-open ads thất bại: báo lỗi, hủy timer, kiểm tra cache ads,
 * kiểm tra phiên bản mới và tải interstitial.
 */
class FirstOpenAdsTimeoutCallback(
    private val activity: Activity?,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    private val timeoutMillis: Long,
    private val controller: CoreController,
    private val adsListener: AdsResultCallback?
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val listener = adsListener
        val timer = timerRef

        // The listener is only told through the activity's UI thread. With a null activity,
        // onAdsShowFailed never runs and only the timer is cleared.
        activity?.runOnUiThread { onAdsShowFailed(listener, p1, timer) }
        val timerElement = timerRef.element
        timerElement?.cancel()
        // Nulling the shared reference means the posted onAdsShowFailed usually finds no timer
        // left to cancel.
        timerRef.element = null

        val now = System.currentTimeMillis()
        AppLogger.logDebugIfEnabled(
            "CoreController_FirstOpenApp time First Ads fail =" + (now - timeoutMillis)
        )

        if (activity != null) controller.coroutineScope.launch(
            Dispatchers.Main,
            block = { StartupTimeTracker(timeoutMillis, activity, controller).track() }
        )
        // Each follow-up step has its own runCatching, so an exception in one step does not stop
        // the later ones.
        runCatching {
            controller.validCacheAds(activity)
        }
        runCatching {
            // A missing key or missing value counts as false, which switches the update check off.
            val remoteConfigDto: SdkRemoteConfigDto? = controller.remoteConfigData["enable_auto_check_update"]
            val enabled = remoteConfigDto?.getBoolean() ?: false
            controller.autoCheckUpdate = enabled
            AppLogger.logDebug("CoreController_ checkNewVersionAppUpdate2 $enabled")
            if (controller.autoCheckUpdate) {
                controller.checkNewVersionAppUpdate(callback = NoOpBooleanCallback)
            }
        }
        runCatching {
            controller.preloadAds(activity, true)
            controller.loadInterstitialAds("in_app")
        }
        controller.coroutineScope.launch { loadCachedAd(controller) }
        controller.firstAdsListener = null
    }

    companion object {
        @JvmStatic
        fun onAdsShowFailed(adsListener: AdsResultCallback?, errorCode: Int,
            timerRef: Ref.ObjectRef<CountDownTimer?>) {
            adsListener?.onAdsShowFail(errorCode)
            timerRef.element?.cancel()
            timerRef.element = null
        }
    }
}

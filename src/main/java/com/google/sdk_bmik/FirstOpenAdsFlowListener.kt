/*
 * Reacts to show events of the first-open ad for CoreController and clears the shared callback
 * slots it was given, so each slot fires at most once. Ready and dismiss events act on the wait
 * timer on the activity's UI thread, and with a null activity those timer steps are skipped. A
 * dismiss also reads the remote auto-update flag and may start an update check. A successful show
 * runs the dismissCallback slot with the code and format, and a failed show runs the
 * showFailCallback slot. Each path clears the other's slot, so only one of the two fires.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import listeners.AdsResultCallback as AdsEventCallback
import listeners.AdsResultCallback
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.NoOpBooleanCallback as NewVersionCheckCallback

class FirstOpenAdsFlowListener(private val activity: Activity?,
                               private val showTimeoutTask: Ref.ObjectRef<CountDownTimer?>,
                               private val dismissCallback: Ref.ObjectRef<((Int, String) -> Unit)?>,
                               private val showFailCallback: Ref.ObjectRef<((Int) -> Unit)?>,
                               private val coreController: CoreController,
                               private val showedCallbackTask: Ref.ObjectRef<Any?>,
                               private val adsDismissListener: AdsResultCallback?) : AdsEventCallback() {
    override fun onAdReady(p0: Int) {
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onAdReady")
        // Readiness ends the wait early: the timer's finish action runs at once, then the timer is
        // cancelled and dropped.
        activity?.runOnUiThread { cancelTimeoutTimer(showTimeoutTask) }
    }

    override fun onAdsDismiss() {
        coreController.currentAdsSlot = null
        showedCallbackTask.element = null
        dismissCallback.element = null
        showFailCallback.element = null
        activity?.runOnUiThread { dismissAndCancelTimer(adsDismissListener, showTimeoutTask) }
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onAdsDismiss")
        // Failures while reading the remote config or starting the update check are ignored
        runCatching {
            val autoCheckUpdate =
                coreController.getRemoteConfigData()["enable_auto_check_update"]?.getBoolean() ?: false
            coreController.isAutoCheckUpdateEnabled = autoCheckUpdate
            if (autoCheckUpdate) {
                coreController.checkNewVersionAppUpdate(callback = NewVersionCheckCallback)
            }
            AppLogger.log("CoreController_ checkNewVersionAppUpdate1 " + coreController.isAutoCheckUpdateEnabled)
        }
    }

    override fun onAdsShowFail(p0: Int) {
        dismissCallback.element = null
        showedCallbackTask.element = null
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        showFailCallback.element?.invoke(p0)
        showFailCallback.element = null
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onAdsShowFail code=$p0")
    }

    override fun onAdsShowed(p0: Int, format: String) {
        dismissCallback.element?.invoke(p0, format)
        dismissCallback.element = null
        showFailCallback.element = null
        AppLogger.logDebugIfEnabled("CoreController_FirstOpenApp onAdsShowed")
    }

    companion object{
        private fun dismissAndCancelTimer(listener: AdsResultCallback?, timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            listener?.onAdsDismiss()
            // Unlike cancelTimeoutTimer, this cancels without calling onFinish, and it tells the
            // dismiss listener first.
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }

        fun cancelTimeoutTimer(timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            timerWaitAds.element?.onFinish()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
    }
}

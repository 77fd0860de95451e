package app.screens

import android.app.Activity
import ads.core.CoreController
import com.google.sdk_bmik.AppLogger
import listeners.AdsShowListener

/**
 * The outcome of the rewarded ad a dialog's button asks for: whatever it is, the SDK's loading
 * over [activity] is closed.
 */
class RewardLoadingHandler(private val activity: Activity) : AdsShowListener {
    override fun onUserEarnedReward() {
        AppLogger.logDebugIfEnabled("RewardLoadingHandler reward earned on ${activity.localClassName}")
    }

    override fun onAdsDismiss() {
        CoreController.instanceHolder.getInstance().hideLoading()
    }

    override fun onAdsShowFail() {
        CoreController.instanceHolder.getInstance().hideLoading()
    }
}

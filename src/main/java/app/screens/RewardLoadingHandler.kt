package app.screens

import android.app.Activity
import android.util.Log
import listeners.AdsShowListener

/**
 * The reward dialog's listener for the rewarded ad it asks for (RewardAdClickListener): each
 * outcome is logged for the screen that opened the dialog; a show that could not start
 * (onShowFailed) is the SDK's failed show.
 */
class RewardLoadingHandler(private val activity: Activity) : AdsShowListener {
    override fun onUserEarnedReward() {
        Log.e("TAG", "onUserEarnedReward: ${activity.localClassName}")
    }

    override fun onAdsDismiss() {
        Log.e("TAG", "onAdsDismiss: ${activity.localClassName}")
    }

    override fun onAdsShowFail() {
        Log.e("TAG", "onAdsShowFail: ${activity.localClassName}")
    }

    fun onShowFailed() = onAdsShowFail()
}

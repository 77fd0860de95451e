package listeners

/** The app's callback for showing a rewarded ad: the reward, the close, or a failed show. */
interface AdsShowListener {
    fun onUserEarnedReward()
    fun onAdsDismiss()
    fun onAdsShowFail()
}

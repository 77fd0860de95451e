package v3

/** The app's callback for a banner or native ad load; each outcome is ignored unless overridden. */
abstract class AdLoadCallback : listener.AdsCallback {
    override fun onAdsLoaded() {}
    override fun onAdsLoadFail() {}

    /** The rewarded load callbacks' names for the outcome. */
    fun onAdLoaded() = onAdsLoaded()
    fun onAdLoadFailed() = onAdsLoadFail()
}

/** The name the SDK's native loaders extend it by. */
typealias AdsCallback = AdLoadCallback

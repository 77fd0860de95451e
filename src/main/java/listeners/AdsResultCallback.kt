package listeners

/** The app's callback for showing a full-screen ad; each event does nothing unless overridden. */
abstract class AdsResultCallback {
    open fun onAdsPreShow() {}
    open fun onAdReady(priority: Int) {}
    open fun onAdsShowed(priority: Int) {}
    open fun onAdsShowed(priority: Int, adsName: String) = onAdsShowed(priority)
    open fun onAdsShowFail(errorCode: Int) {}
    open fun onAdsShowTimeout() {}
    open fun onAdsDismiss() {}
    open fun onAdsDismiss(adsName: String, trackingScreen: String) = onAdsDismiss()
}

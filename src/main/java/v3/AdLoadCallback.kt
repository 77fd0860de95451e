package v3

/** The app's callback for a banner or native ad load. */
abstract class AdLoadCallback {
    abstract fun onAdsLoaded()
    abstract fun onAdsLoadFail()
}

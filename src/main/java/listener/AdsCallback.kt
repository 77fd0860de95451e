package listener

/** The app's load callback as the SDK's native show trackers hold it; v3.AdLoadCallback is it. */
interface AdsCallback {
    fun onAdsLoaded()
    fun onAdsLoadFail()
}

/** The name the native backup listeners hold the app's callback by. */
typealias NativeAdsListener = v3.AdLoadCallback

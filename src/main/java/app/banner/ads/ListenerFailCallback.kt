package app.banner.ads

/** Notifies the listener that the ad load failed. */
class ListenerFailCallback
    (private val listener: BannerAdsListener?) : () -> Unit? {
    // Returns null instead of Unit when no listener is set, so a missing listener is not an error.
    override fun invoke(): Unit? {
        return listener?.onAdsLoadFail()
    }
}

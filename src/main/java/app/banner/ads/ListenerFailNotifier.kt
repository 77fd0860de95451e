package app.banner.ads

/** Notifies the listener that the ad load failed. */
class ListenerFailNotifier(private val listener: BannerAdsListener?) : () -> Unit? {
    /**
     * Returns null when no listener is set. It has no other side effect.
     */
    override fun invoke(): Unit? {
        return listener?.onAdsLoadFail()
    }
}

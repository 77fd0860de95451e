package app.banner.ads

import android.view.View
import android.view.ViewGroup

/** Hides the ad container and notifies the listener that the ad load failed. */
class HideAndFailCallback(
    private val container: ViewGroup?,
    private val listener: BannerAdsListener?,
) : () -> Unit? {
    /**
     * Hiding happens first, so the container is gone even if onAdsLoadFail throws.
     */
    override fun invoke(): Unit? {
        container?.visibility = View.GONE
        return listener?.onAdsLoadFail()
    }
}

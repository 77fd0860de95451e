package app.banner.ads

import android.view.View
import android.view.ViewGroup
import v3.AdLoadCallback

/** Hides the ad container and notifies the listener that the ad load failed. */
class HideViewCallback
    (
        private val container: ViewGroup?,
        private val listener: AdLoadCallback?,
    ) : () -> Unit? {

    // The container is hidden even when listener is null. The result is null in that case.
    override fun invoke(): Unit? {
        container?.visibility = View.GONE
        return listener?.onAdsLoadFail()
    }
}

package bannerads

import android.view.View
import android.view.ViewGroup
import com.google.sdk_bmik.AdLoadListener
import v3.AdLoadCallback

/**
 * A banner's result in the ad view: the shimmer goes either way; a loaded banner shows its
 * container and tells the app, a failed one runs [onAdsLoadingFinish] (hide and tell).
 */
class BannerAdsLoadCallback(
    private val shimmerView: View?,
    private val adContainer: ViewGroup?,
    private val onAdsLoadingFinish: () -> Unit?,
    private val callback: AdLoadCallback?,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        shimmerView?.visibility = View.GONE
        adContainer?.visibility = View.VISIBLE
        callback?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        shimmerView?.visibility = View.GONE
        onAdsLoadingFinish()
    }
}

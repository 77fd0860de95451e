package bannerads

import android.view.View
import android.view.ViewGroup
import app.banner.ads.BannerAdsListener

/** A native banner's result: a failed one also hides its container. */
class NativeBannerAdsCallback(
    private val viewGroup: ViewGroup?,
    callback: BannerAdsListener?,
) : NativeAdsCallback(callback) {
    override fun onAdsLoadFail() {
        viewGroup?.visibility = View.GONE
        super.onAdsLoadFail()
    }
}

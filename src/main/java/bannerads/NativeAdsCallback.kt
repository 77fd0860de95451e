package bannerads

import app.banner.ads.BannerAdsListener
import v3.AdLoadCallback

/** A native ad's result, handed on to the ad view's listener. */
open class NativeAdsCallback(private val callback: BannerAdsListener?) : AdLoadCallback() {
    override fun onAdsLoaded() {
        callback?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        callback?.onAdsLoadFail()
    }
}

// Stand-in for the Chartboost ad SDK's (not served here) ad classes that its interstitial copy
// (src/main/java/mediation/chartboost) stands beside: an ad at a location, the banner view, the
// banner's and the rewarded ad's holders. No ad network is here: a shown ad is never ready.
package mediation.chartboost

import android.content.Context
import android.widget.FrameLayout
import app.ads.EventTracker
import callbacks.AdListener2

interface AdHolder {
    val location: String
    fun show()
}
typealias AdsCallback = AdHolder

class BannerAd(context: Context, override val location: String, val callback: AdListener2, val bannerWidth: Int, val bannerHeight: Int) :
    FrameLayout(context), AdHolder {
    override fun show() {}
}

class BannerAdHolder(override val location: String, val callback: AdListener2, val tracker: EventTracker) : AdHolder {
    override fun show() {}
}

class AdsLoadCallback(override val location: String, val callback: AdListener2, val tracker: EventTracker) : AdHolder {
    override fun show() {}
}

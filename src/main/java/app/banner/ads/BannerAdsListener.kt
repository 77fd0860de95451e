package app.banner.ads

import com.meltato.android.sdk.widgets.IkmWidgetAdView
import v3.AdLoadCallback

/** The app's callback for an ad shown in [view]: each outcome goes on to the app's callback. */
class BannerAdsListener(
    private val callback: AdLoadCallback?,
    val view: IkmWidgetAdView,
) : AdLoadCallback() {
    override fun onAdsLoaded() {
        callback?.onAdsLoaded()
    }

    override fun onAdsLoadFail() {
        callback?.onAdsLoadFail()
    }
}

/** The name the splash banner's start-up load gives the same callback. */
typealias LoadFailListener = BannerAdsListener

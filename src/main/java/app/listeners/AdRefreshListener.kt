package app.listeners

import android.view.View
import v3.AdLoadCallback
import weatherforecast.radar.widget.MainActivity

/**
 * The main screen's native ad after the air quality card (main_screen_native1_afterairquality)
 * (adBanner6): shown once loaded, taken out of the layout when no ad loads.
 */
class AdRefreshListener(private val activity: MainActivity) : AdLoadCallback() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        activity.binding?.content?.adBanner6?.visibility = View.VISIBLE
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        activity.binding?.content?.adBanner6?.visibility = View.GONE
    }
}

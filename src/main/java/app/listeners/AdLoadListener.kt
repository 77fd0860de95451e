package app.listeners

import android.view.View
import v3.AdLoadCallback
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity

/**
 * The main screen's native ad of the 7-day section (adBanner1): shown once loaded, taken out of
 * the layout when no ad loads.
 */
class AdLoadListener(private val activity: MainActivity, private val settings: AppPreferences) : AdLoadCallback() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        // A user who turned premium meanwhile gets no ad.
        activity.binding?.content?.adBanner1?.visibility =
            if (settings.getBoolean("is_premium")) View.GONE else View.VISIBLE
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        activity.binding?.content?.adBanner1?.visibility = View.GONE
    }
}

package app.alnorio

import android.view.View
import v3.AdLoadCallback
import weatherforecast.radar.widget.hourly.HourlyActivity

/** The hourly screen's banner: its slot shows once an ad loads and is hidden when none does. */
class AdCallback(private val activity: HourlyActivity) : AdLoadCallback() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        activity.binding?.divider?.visibility = View.VISIBLE
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        activity.binding?.divider?.visibility = View.GONE
    }
}

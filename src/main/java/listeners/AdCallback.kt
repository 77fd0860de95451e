package listeners

import android.view.View
import v3.AdLoadCallback
import weatherforecast.radar.widget.MainActivity

/** The main screen's native ad under the hourly list: shown once it loads, hidden when none does. */
class AdCallback(private val activity: MainActivity) : AdLoadCallback() {
    override fun onAdsLoaded() {
        super.onAdsLoaded()
        activity.binding?.content?.adBanner3?.visibility = View.VISIBLE
    }

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
        activity.binding?.content?.adBanner3?.visibility = View.GONE
    }
}

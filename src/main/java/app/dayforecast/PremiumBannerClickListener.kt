/*
 * Starts Premiumactivity from the pager adapter's activity when the banner is clicked.
 */
package app.dayforecast

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.Premiumactivity

/**
 * Opens the premium screen.
 */
class PremiumBannerClickListener(
    private val pagerAdapter: DayPagerAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches do the same thing, so kind does not change the outcome; if the activity is
        // null, the click does nothing.
        when(kind) {
            0 -> pagerAdapter.activity?.let { activity ->
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }

            else -> pagerAdapter.activity?.let { activity ->
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }
        }
    }
}

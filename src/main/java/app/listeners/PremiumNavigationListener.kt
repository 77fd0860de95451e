package app.listeners

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.Premiumactivity

class PremiumNavigationListener(
    private val activity: MainActivity,
    private val option: Int
) : View.OnClickListener {
    /**
     * Both branches start Premiumactivity, so any option value opens the same screen.
     */
    override fun onClick(v: View?) {
        when (option) {
            0 -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
            else -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
        }
    }
}

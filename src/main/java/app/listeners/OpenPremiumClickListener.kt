/*
 * Opens the premium screen from the main activity when a view is clicked. Every option value,
 * whether 0, 1, 2 or any other, starts the same explicit Premiumactivity intent.
 */
package app.listeners

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.Premiumactivity

class OpenPremiumClickListener(
    private val activity: MainActivity,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            // The intent names the target class directly, so the premium screen is started inside
            // this app.
            0 -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
            1 -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
            2 -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
            else -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
        }
    }
}

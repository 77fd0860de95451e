/*
 * Opens one of two screens on a tap, chosen by the type fixed at construction: 0 opens the
 * permissions screen and any other value opens the premium screen.
 */
package app.tutorial

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.PermissionsActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.tutorial.InstructionsActivity

class InstructionsClickListener(
    private val activity: InstructionsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, PermissionsActivity::class.java))
            }
            else -> {
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }
        }
    }
}

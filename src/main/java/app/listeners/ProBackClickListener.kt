/*
 * Handles a tap on the pro screen: action 0 opens the privacy policy, and any other action
 * finishes the activity.
 */
package app.listeners

import android.view.View
import weatherforecast.radar.widget.ProActivity
import app.screens.openPrivacyPolicy

class ProBackClickListener(
    private val activity: ProActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                openPrivacyPolicy(activity)
            }
            else -> {
                activity.finish()
            }
        }
    }
}

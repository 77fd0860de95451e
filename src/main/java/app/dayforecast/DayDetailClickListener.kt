/*
 * Handles clicks inside DayDetailActivity according to a fixed action code: 0 acts like the back
 * button, and any other value starts Premiumactivity on top of the current screen.
 */
package app.dayforecast

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.days.DayDetailActivity

class DayDetailClickListener(val activity: DayDetailActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                val intentFilterActivity = Intent(activity, Premiumactivity::class.java)
                activity.startActivity(intentFilterActivity)
            }
        }
    }
}

package listeners

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.Premiumactivity

/** A click on the main screen's ad; kind 0, its close button, opens the premium screen (no ads). */
class AdClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, Premiumactivity::class.java))
        }
    }
}

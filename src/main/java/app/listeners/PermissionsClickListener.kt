/*
 * Handles clicks on a PermissionsActivity by starting SearchActivity when kind is 0 and
 * Premiumactivity for any other kind, without finishing the permissions screen.
 */
package app.listeners

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.PermissionsActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.SearchActivity

class PermissionsClickListener(
    val activity: PermissionsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
            else -> {
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }
        }
    }
}

/*
 * Routes clicks on the units screen by kind: 0 opens Premiumactivity, 1 shows the pressure popup
 * for titleText, and any other kind the rain popup for subtitleText.
 */
package app.listeners

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.Premiumactivity
import app.screens.UnitType
import weatherforecast.radar.widget.UnitsActivity

class UnitsNavListener(
    val activity: UnitsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }

            1 -> {
                // A null binding makes !! throw NullPointerException before the popup opens.
                activity.showUnitPopup(UnitType.PRESSURE, activity.binding?.titleText!!)
            }

            else -> {
                activity.showUnitPopup(UnitType.RAIN, activity.binding?.subtitleText!!)
            }
        }
    }
}

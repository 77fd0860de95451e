/*
 * Routes clicks on the units screen by kind: 0 closes it, 1 opens the temperature popup for
 * captionText, 2 the wind popup for badgeText, any other the visibility popup for footerText.
 */
package app.listeners

import android.view.View
import app.screens.UnitType
import weatherforecast.radar.widget.UnitsActivity

class UnitsClickListener(
    val activity: UnitsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // A null binding makes !! throw NullPointerException before the popup opens.
                activity.showUnitPopup(UnitType.TEMPERATURE, activity.binding?.captionText!!)
            }

            2 -> {
                activity.showUnitPopup(UnitType.WIND, activity.binding?.badgeText!!)
            }

            else -> {
                activity.showUnitPopup(UnitType.VISIBILITY, activity.binding?.footerText!!)
            }
        }
    }
}

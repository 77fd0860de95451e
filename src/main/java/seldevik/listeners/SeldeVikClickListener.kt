/*
 * Handles clicks for SeldeVikActivity. Mode 0 calls CoreController.showFullAds with the activity's
 * add-button name, tag and an AddCityCallback; any other mode finishes the activity.
 */
package seldevik.listeners

import android.view.View
import ads.core.CoreController
import cities.AddCityCallback
import weatherforecast.radar.widget.seldevik.SeldeVikActivity

class SeldeVikClickListener(
    private val activity: SeldeVikActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> CoreController.getInstance().showFullAds(activity, activity.addButtonScreenName, activity.addButtonClickTag, AddCityCallback(activity))
            else -> activity.finish()
        }

    }
}

package cities

import android.content.Intent
import listeners.AdsResultCallback
import weatherforecast.radar.widget.SearchActivity
import weatherforecast.radar.widget.seldevik.SeldeVikActivity

/**
 * The saved cities' add button: once the full-screen ad closes, or fails to show, the city search
 * opens to add one.
 */
class AddCityCallback(private val activity: SeldeVikActivity) : AdsResultCallback() {
    override fun onAdsDismiss() = openSearch()

    override fun onAdsShowFail(errorCode: Int) = openSearch()

    private fun openSearch() {
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}

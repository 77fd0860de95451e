package app.listeners

import android.content.Intent
import listeners.AdsResultCallback
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.SearchActivity

/**
 * The search's full-screen ad callback: once the ad closes, or fails to show, the found city's
 * position is stored as the current one and the main screen opens on it.
 */
class AdCallback(private val activity: SearchActivity) : AdsResultCallback() {
    override fun onAdsDismiss() = openMain()

    override fun onAdsShowFail(errorCode: Int) = openMain()

    private fun openMain() {
        val position = activity.selectedLocation?.geoPosition
        AppPreferences.getInstance(activity).putString2("lat", position?.latitude?.toString())
        AppPreferences.getInstance(activity).putString2("lon", position?.longitude?.toString())
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("lat", position?.latitude)
                .putExtra("lon", position?.longitude)
        )
        activity.finishAffinity()
    }
}

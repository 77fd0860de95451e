/*
 * Decides where the app goes once the permissions screen's ad is over. If the tutorial flag is
 * unset in preferences, it opens the tutorial; otherwise it opens the main screen. Either way it
 * passes the captured latitude and longitude with an origin marker. Both callbacks end with
 * finishAffinity, which closes this activity and those below it with the same affinity, so back
 * navigation does not return to the permissions flow.
 */
package weatherforecast.radar.widget

import android.content.Intent
import listeners.AdsResultCallback
import weatherforecast.radar.widget.tutorial.InstructionActivity2

class PermissionsAdListener(private val activity: PermissionsActivity, private val lat: Double, private val lon: Double) :
    AdsResultCallback() {
    override fun onAdsDismiss() {
        if (!AppPreferences.getInstance(activity).getBoolean("istutorialshowed")) {
            activity.startActivity(Intent(activity, InstructionActivity2::class.java)
                .putExtra("lat", lat)
                .putExtra("lon", lon)
                .putExtra("isfrom", "perm"))
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .putExtra("lat", lat)
                .putExtra("lon", lon)
                .putExtra("isfrom", "perm"))
        }
        activity.finishAffinity()
    }

    /**
     * When the ad cannot be shown, the GPS and network location listeners are unregistered before
     * navigating, so location updates stop before the activity finishes.
     */
    override fun onAdsShowFail(errorCode: Int) {
        if (!AppPreferences.getInstance(activity).getBoolean("istutorialshowed")) {
            activity.locationManager?.removeUpdates(activity.gpsLocationListener)
            activity.locationManager?.removeUpdates(activity.networkLocationListener)
            activity.startActivity(Intent(activity, InstructionActivity2::class.java)
                .putExtra("lat", lat)
                .putExtra("lon", lon)
                .putExtra("isfrom", "perm"))
        } else {
            activity.locationManager?.removeUpdates(activity.gpsLocationListener)
            activity.locationManager?.removeUpdates(activity.networkLocationListener)
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .putExtra("lat", lat)
                .putExtra("lon", lon)
                .putExtra("isfrom", "perm"))
        }
        activity.finishAffinity()
    }
}

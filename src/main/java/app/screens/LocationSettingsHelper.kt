/*
 * Builds a Play services location-settings request for high-accuracy updates every second and
 * declares the callback that is told whether location is enabled.
 */
package app.screens

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient

class LocationSettingsHelper(private val context: Context) {
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager


      companion object {
        /**
         * Built once in the companion and shared by every helper; the constructor's 1000 ms
         * interval is set again to the same value.
         */
        val locationRequest = LocationRequest.Builder(1000)
            .setIntervalMillis(1000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
    }
    /**
     * Built per instance around the shared request, with setAlwaysShow(true).
     */
    val locationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()

    interface LocationSettingsCallback {
        // LocationSettingsResultHandler calls this with true when a settings response arrives.
        fun onResult(isEnabled: Boolean)
    }


}

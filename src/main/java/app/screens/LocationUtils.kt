/*
 * Reports location as on when either the GPS or the network provider is enabled; an enabled GPS
 * short-circuits the network query.
 */
package app.screens

import android.content.Context
import android.location.LocationManager

internal fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

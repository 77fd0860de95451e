/*
 * Receives location updates and saves each new fix on the search screen as its alternate location.
 * Status and provider changes are ignored.
 */
package app.listeners

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import weatherforecast.radar.widget.SearchActivity

class AltLocationListener(
    private val activity: SearchActivity,
) : LocationListener {

    override fun onLocationChanged(location: Location) {
      // Replaces the earlier value, so only the latest fix is kept.
      activity.altLocation=location
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }
}

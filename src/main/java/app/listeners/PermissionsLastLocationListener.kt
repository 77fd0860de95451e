/*
 * Stores each location fix it receives on the permissions activity as its network location,
 * replacing the previous value. Status and provider-change callbacks are accepted and ignored.
 */
package app.listeners

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import weatherforecast.radar.widget.PermissionsActivity

class PermissionsLastLocationListener(
    private val activity: PermissionsActivity
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // Only the latest fix is kept, so readers of networkLocation see whichever update arrived
        // last.
        activity.networkLocation = location
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}

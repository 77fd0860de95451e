package ui.click

import android.view.View
import app.screens.onLocationSelected
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

/**
 * Click dispatcher of the list rows, switching on kind. Kind 2 is a saved city's row
 * (SeldeVikAdapter, which hands itself as owner): the city is chosen through the saved-cities
 * screen's onLocationSelected. A null entry chooses nothing.
 */
class MultiActionClickListener(private val kind: Int, private val item: Any?, owner: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (item as GeoLocation?)?.let { onLocationSelected?.invoke(it) }
        }
    }
}

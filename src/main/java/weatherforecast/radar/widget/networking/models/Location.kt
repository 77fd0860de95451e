/*
 * The text fields default to empty but are nullable, so readers must still handle null.
 */
package weatherforecast.radar.widget.networking.models

import androidx.annotation.Keep

@Keep
data class Location(
    var locationid: Int = 0,
    var country: String? = "",
    var lat: Double = 0.0,
    var localtime: String? = "",
    var localtime_epoch: Long = 0,
    var lon: Double = 0.0,
    var name: String? = "",
    var region: String? = "",
    var tz_id: String? = ""
)

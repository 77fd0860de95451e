/*
 * Groups current conditions, forecast and location, all optional, under a required
 * weatherPrimaryKey. @Keep keeps the class and its members through code shrinking.
 */
package weatherforecast.radar.widget.networking

import androidx.annotation.Keep

import weatherforecast.radar.widget.networking.models.Current
import weatherforecast.radar.widget.networking.models.ForecastX
import weatherforecast.radar.widget.networking.models.Location

@Keep
data class WeatherForecast(
    var current: Current? = null,
    var forecast: ForecastX? = null,
    var location: Location? = null,

    val weatherPrimaryKey: Long
)

/*
 * One forecast day: date text, epoch, day temperatures and hourly entries, all defaulted.
 */
package weatherforecast.radar.widget.networking.models

import androidx.annotation.Keep

@Keep
data class Forecastday(
    var date: String = "",
    var date_epoch: Long = 0,
    var day: Day = Day(),
    var hour: List<Hour> = emptyList()
)

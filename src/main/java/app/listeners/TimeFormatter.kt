/*
 * Formats sunrise and sunset times as two-digit hour and minute text through one static helper, so
 * hour 6 and minute 5 give "06:05".
 */
package app.listeners

import app.adsession.SunTimeFormatter
import b6.TimeOfDay
import java.util.Locale

class TimeFormatter : SunTimeFormatter {
    override fun formatSunrise(sunrise: TimeOfDay): String = formatTime(sunrise)
    override fun formatSunset(sunset: TimeOfDay): String = formatTime(sunset)

    companion object {
        @JvmStatic
        fun formatTime(time: TimeOfDay): String {
            return String.format(
                Locale.getDefault(),
                "%02d:%02d",
                time.hour,
                time.minute
            )
        }
    }
}

package app.adsession

import b6.TimeOfDay

/** Prints a sunrise and a sunset time (app.listeners.TimeFormatter, AdUtils). */
interface SunTimeFormatter {
    fun formatSunrise(sunrise: TimeOfDay): String
    fun formatSunset(sunset: TimeOfDay): String
}

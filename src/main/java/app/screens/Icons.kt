package app.screens

import weatherforecast.radar.widget.R

/** The screen background until a current condition has picked one; written when it does. */
var defaultIconRes: Int = R.drawable.bg_day_clear

/** The condition group of AccuWeather icon numbers 1-44; clear skies differ by day and night. */
private fun conditionIcon(icon: Int, clear: Int): Int = when (icon) {
    6, 7, 8, 38 -> R.drawable.ic_weather_cloudy
    11 -> R.drawable.ic_weather_fog
    12, 13, 14, 18, 26, 39, 40 -> R.drawable.ic_weather_rain
    15, 16, 17, 41, 42 -> R.drawable.ic_weather_storm
    19, 20, 21, 22, 23, 24, 25, 29, 31, 43, 44 -> R.drawable.ic_weather_snow
    32 -> R.drawable.ic_weather_wind
    else -> clear
}

fun getDayIcon(icon: Int): Int = conditionIcon(icon, R.drawable.ic_weather_clear_day)

fun getNightIcon(icon: Int): Int = conditionIcon(icon, R.drawable.ic_weather_clear_night)

/** The screen background for a daytime condition, by the same table as the saved-cities rows. */
fun getDayBackgroundRes(icon: Int): Int = when (icon) {
    1087, 15, 16, 17 -> R.drawable.bg_day_storm
    6, 7, 8 -> R.drawable.bg_day_cloudy
    11 -> R.drawable.bg_day_fog
    12, 13, 14 -> R.drawable.bg_day_rain
    18, 19, 20, 21, 22, 23, 24, 26, 27, 28, 29 -> R.drawable.bg_day_snow
    25 -> R.drawable.bg_day_sleet
    else -> R.drawable.bg_day_clear
}

fun getNightBackgroundRes(icon: Int): Int = when (icon) {
    7, 8, 11, 36, 37, 38 -> R.drawable.bg_night_cloudy
    12, 18, 19, 40, 43 -> R.drawable.bg_night_rain
    15, 41, 42 -> R.drawable.bg_night_storm
    22, 24, 25, 26, 29, 44 -> R.drawable.bg_night_snow
    35 -> R.drawable.bg_night_partly_cloudy
    39 -> R.drawable.bg_night_showers
    else -> R.drawable.bg_night_clear
}

package app.screens

import android.content.Context
import weatherforecast.radar.widget.R

/**
 * The AQI bands of the air-quality legend (AirQuality): 0-50, 51-100, 101-150, 151-200 and above
 * 200, each with its label, advice text and colour.
 */
private fun aqiBand(aqi: Double): Int = when {
    aqi <= 50 -> 0
    aqi <= 100 -> 1
    aqi <= 150 -> 2
    aqi <= 200 -> 3
    else -> 4
}

fun getAqiLabel(aqi: Double, context: Context): String = context.getString(
    intArrayOf(R.string.good, R.string.moderate, R.string.unhealthy, R.string.very_unhealthy, R.string.hazardous)[aqiBand(aqi)]
)

fun getAqiDetail(aqi: Double, context: Context): String = context.getString(
    intArrayOf(R.string.air_details, R.string.air_details, R.string.air_details_0, R.string.air_details_1, R.string.air_details_2)[aqiBand(aqi)]
)

/** The band colour as text for Color.parseColor, e.g. "#22dc30" for a good AQI. */
fun getAqiColor(aqi: Double): String = arrayOf("#22dc30", "#ffc400", "#f63838", "#854df1", "#591717")[aqiBand(aqi)]

/*
 * Pushes the air-quality readings of an AirQualityTable onto the MainActivity views. run switches
 * to the main dispatcher so every view write happens on the UI thread. The PM2.5 reading drives
 * the headline text, label, detail text, seek bar, forecast card colour and icon, while PM10, CO,
 * NO2, SO2 and O3 each fill one info text and tint one card. When the table or its data is null,
 * no view is touched.
 */
package app.listeners

import android.graphics.Color
import app.screens.getAqiColor
import app.screens.getAqiDetail
import app.screens.getAqiLabel
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

class AirQualityCoroutine(
    private val table: AirQualityTable?,
    private val activity: MainActivity,
) {
    /**
     * withContext suspends the caller until the block has run on the main thread, and returns the
     * value of the branch taken, which is null when there is no data.
     */
    suspend fun run() = withContext(Dispatchers.Main) {
            if (table?.data != null) {
                activity.setTemperatureText(
                    activity.binding?.content?.humidityText,
                    table.data?.iaqi?.pm25?.value
                )
                // When the PM2.5 value is missing, let yields null, so this label and the detail
                // text are set to null rather than left as they were, unlike the blocks further
                // down.
                activity.binding?.content?.windText?.text = table.data?.iaqi?.pm25?.value?.let {
                    getAqiLabel(
                        it.toDouble(),
                        activity
                    )
                }
                activity.binding?.content?.descriptionText?.text = table.data?.iaqi?.pm25?.value?.let {
                    getAqiDetail(
                        it.toDouble(),
                        activity
                    )
                }
                table.data?.iaqi?.pm25?.value?.let {
                    // Math.round rounds half up and returns a Long before toInt, so a reading of
                    // 57.5 sets progress 58.
                    activity.binding?.content?.timeSeekBar?.progress = Math.round(it.toDouble()).toInt()
                }
                table.data?.iaqi?.pm25?.value?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText3, it)
                    // Color.parseColor throws if getAqiColor returns a string it cannot parse.
                    activity.binding?.content?.infoCard2?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.pm10?.value?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText2, it)
                    activity.binding?.content?.infoCard1?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                // The gas readings are read through v, while the particle readings above use
                // value.
                table.data?.iaqi?.co?.v?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText4, it)
                    activity.binding?.content?.infoCard3?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.no2?.v?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText5, it)
                    activity.binding?.content?.infoCard4?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.so2?.v?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText6, it)
                    activity.binding?.content?.infoCard5?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.o3?.v?.toDouble()?.let {
                    activity.setTemperatureText(activity.binding?.content?.infoText7, it)
                    activity.binding?.content?.infoCard6?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.pm25?.value?.toDouble()?.let {
                    activity.binding?.content?.forecastCard?.setCardBackgroundColor(
                        Color.parseColor(getAqiColor(it))
                    )
                }
                table.data?.iaqi?.pm25?.value?.toDouble()?.let { value ->
                    activity.binding?.content?.weatherIcon?.let { icon ->
                        // Icon drawable for the AQI band of the PM2.5 value
                        val iconRes = when {
                            // The bands are checked in order, so each upper bound is inclusive:
                            // 50.0 takes the first icon, 75 the second and 150.5 the fourth. A
                            // negative value fails the first range but passes the second test, so
                            // it takes the second icon.
                            value in 0.0..50.0 -> 2131231153
                            value <= 100.0 -> 2131231468
                            value <= 150.0 -> 2131231817
                            value <= 200.0 -> 2131231823
                            else -> 2131231160
                        }
                        // Glide.with(activity) ties the load to the activity's lifecycle.
                        Glide.with(activity)
                            .load(iconRes).into(icon)
                    }
                }
            } else {
                null
            }
    }
}

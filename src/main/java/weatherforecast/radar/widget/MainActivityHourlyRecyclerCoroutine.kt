/*
 * Thins the hourly forecasts to every third entry and fills each kept entry's display date and
 * 24-hour time strings in place. It then hands the result to MainActivityHourlyAdapterUpdate on
 * the main dispatcher.
 */
package weatherforecast.radar.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.screens.formatDateTime
import app.screens.formatTime
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class MainActivityHourlyRecyclerCoroutine(
    private val hourForecasts: List<HourForecast?>?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hourForecasts?.let { forecasts ->
            val h2 = ArrayList<HourForecast?>()
            for (index in 0..(forecasts.size - 1)) {


                var forecast: HourForecast? = forecasts[index]
                if (forecast != null) {


                    // The index counts null slots too, so 24 entries keep positions 0, 3, … 21,
                    // which is 8 items. A null at position 3 simply leaves that slot out.
                    if (index % 3 == 0) {
                        // This writes into the shared HourForecast objects, so the source list
                        // sees the new strings too.
                        forecast?.dateString =
                            forecast.dateTime.toString().formatDateTime(
                                ("yyyy-MM-dd'T'HH:mm:ssXXX"),

                                )
                        forecast?.time24format = formatTime(
                            forecast.dateTime.toString() ?: ""
                        )
                        h2.add(forecast)
                    }

                }
            }

            // The adapter is updated on Dispatchers.Main because it touches views. When
            // hourForecasts is null, nothing runs.
            withContext(Dispatchers.Main, MainActivityHourlyAdapterUpdate(activity, h2))

        }
    }

}

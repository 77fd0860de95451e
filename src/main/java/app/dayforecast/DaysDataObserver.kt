/*
 * Forwards finished results from the days screen to the view model. Kind 0 expects an
 * AirQualityState and stores its response as an AirQualityTable through addAirQuality. Any other
 * kind expects an HourlyForecastState and stores its forecasts through addHourlyForecast. Each
 * store runs in a coroutine on the view model's scope, and nothing happens while loading is still
 * in progress or when the view model is null.
 */
package app.dayforecast

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.AirQualityState
import model.HourlyForecastState
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.days.DaysActivity
import weather.indices.addAirQuality
import weather.indices.addHourlyForecast

class DaysDataObserver(private val activity: DaysActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A value of the other state type throws ClassCastException here, so each instance
                // must observe only the source that matches its kind.
                val t: AirQualityState = o as AirQualityState
                val i = DaysActivity.defaultPosition
                // Work starts only once loading has finished with a response. The table is taken
                // from t.
                if (!t.isLoading && t.response != null) {
                    val airQualityTable =
                        t.response as AirQualityTable
                    activity.viewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch(
                            block = { viewModel.addAirQuality(airQualityTable) }
                        )
                    }
                }
            }

            else -> {
                val t: HourlyForecastState = o as HourlyForecastState
                val i = DaysActivity.defaultPosition
                if (!t.isLoading && t.forecasts != null) {
                    activity.viewModel?.let { viewModel ->
                        val d = t.forecasts
                        // An empty list launches nothing; otherwise the entries are copied into a
                        // new ArrayList before the launch.
                        if (d != null && d.size > 0) {
                            val hourForeCasts: ArrayList<HourForecast> = ArrayList()
                            for (j in d.indices) {
                                hourForeCasts.add(d[j])
                            }
                            viewModel.viewModelScope.launch(
                                block = { viewModel.addHourlyForecast(hourForeCasts) }
                            )
                        }
                    }
                }
            }
        }
    }
}

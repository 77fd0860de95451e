package app.screens

import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

    data class ForecastKeyValue(
        val dailyForecasts: DailyForecasts, val hourForecasts: List<HourForecast>
    ) {
        // The hourly screen's tabs read the day under this name.
        val dailyForecast get() = dailyForecasts

        /**
         * Prints as HFKeyValue, with key for dailyForecasts and value for hourForecasts.
         */
        override fun toString(): String = "HFKeyValue(key=$dailyForecasts, value=$hourForecasts)"
    }

/*
 * Fetches a daily forecast for a given number of days and a location key from weatherApi3 and
 * publishes it, as a DailyForecastState, to airQualityState: loading first, then the data or the
 * exception's message.
 */
package weather.indices

import model.DailyForecastState

suspend fun WeatherViewModel.getDailyForecast_ForDays(days: Int, locationKey: String) {
    airQualityState.value = DailyForecastState(data = null, isLoading = true, error = null)
    try {
        val forecastwrapper = repository.weatherApi3.getDailyForecasts(
                days,
                locationKey,
                "YOUR_ACCUWEATHER_API_KEY",
                true,
                true)

        airQualityState.value = DailyForecastState(data = forecastwrapper, isLoading = false, error = null)
    }
    catch (e: Exception) {
        airQualityState.value = DailyForecastState(data = null, isLoading = false, error = e.message)
    }
}

/*
 * Fetches hourly forecasts for a number of hours and a location key from weatherApi3 and publishes
 * a HourlyForecastState to dailyForecastState: loading first, then the data or the exception's
 * message.
 */
package weather.indices

import model.HourlyForecastState

suspend fun WeatherViewModel.getHourlyForecast_ForHours(hours: Int, locationKey: String) {
    dailyForecastState.value = HourlyForecastState(data = null, isLoading = true, error = null)
    try {
        val forecasts = repository.weatherApi3.getHourlyForecasts(
            hours,
            locationKey,
            "YOUR_ACCUWEATHER_API_KEY",
            true,
            true)
        dailyForecastState.value = HourlyForecastState(data = forecasts, isLoading = false, error = null)
    } catch (e: Exception) {
        dailyForecastState.value = HourlyForecastState(data = null, isLoading = false, error = e.message)
    }
}

/*
 * Fetches a multi-day forecast from weatherApi and publishes it to cityListState as a
 * ForecastState, moving from loading to either the forecast or the exception's message.
 */
package weather.indices

import android.util.Log
import model.ForecastState

suspend fun WeatherViewModel.fetchWeatherForcastDataFromApi(
    latitude: Double,
    longitude: Double,
    language: String ,
    days: Int,
    apiKey: String
) {
    cityListState.value = ForecastState(data = null, isLoading = true, error = null)
    try {
        // The coordinates are joined into one query string, so 51.5 and -0.12 become "51.5,-0.12".
        val weatherForecast = repository.weatherApi.fetchWeatherForecast(
            "$latitude,$longitude",
            language,
            days,
            apiKey
        )
        cityListState.value = ForecastState(data = weatherForecast, isLoading = false, error = null)
    } catch (e: Exception) {
        Log.d("lh7867hhk", "here is comes exception $e")
        cityListState.value = ForecastState(data = null, isLoading = false, error = e.message)
    }
}

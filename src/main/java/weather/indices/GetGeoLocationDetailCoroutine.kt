/*
 * Looks up geolocations matching the query string q through weatherApi3 and publishes a
 * GeoLocationState to hourlyForecastState, moving from loading to the result or the exception's
 * message.
 */
package weather.indices

import android.util.Log
import model.GeoLocationState

suspend fun WeatherViewModel.getGeoLocation_detail(q: String) {

    hourlyForecastState.value = GeoLocationState(data = null, isLoading = true, error = null)
    try {
        val detail_geolocation = repository.weatherApi3.getGeoLocations(
                "YOUR_ACCUWEATHER_API_KEY",
                q,
                true,
                true)
        hourlyForecastState.value = GeoLocationState(data = detail_geolocation, isLoading = false, error = null)
    }

    catch (e: Exception) {

        // Failures are also logged at error level with the exception message before the error
        // state is set.
        Log.e("TAG", "getGeoLocation_detail: ${e.message}")
        hourlyForecastState.value = GeoLocationState(data = null, isLoading = false, error = e.message)
    }
}

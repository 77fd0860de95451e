/*
 * Requests air quality for a latitude and longitude from weatherApi4 and publishes each stage to
 * alertState as an AirQualityState: loading first, then the response or the exception's message.
 */
package weather.indices

import android.util.Log
import model.AirQualityState

suspend fun WeatherViewModel.fetchAirQuality(latitude: Double, longitude: Double) {
    alertState.value = AirQualityState(data = null, isLoading = true, error = null)
    try {
        val response = repository.weatherApi4.getAirQuality(
                latitude,
                longitude,
                "YOUR_AIR_QUALITY_API_TOKEN"
            )
        Log.d("lh7867hhk", "here is comes exception $response ")
        alertState.value = AirQualityState(data = response, isLoading = false, error = null)
    }
    catch (e: Exception) {
        Log.d("lh7867hhk", "here is comes exception $e")
        // A failure clears data, so observers of this state do not see an old response beside the
        // error.
        alertState.value = AirQualityState(data = null, isLoading = false, error = e.message)
    }
}

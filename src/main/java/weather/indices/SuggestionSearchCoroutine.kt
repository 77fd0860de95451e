/*
 * Publishes a location autocomplete lookup through loadingState: first a loading result, then
 * either the response or the error.
 */
package weather.indices

import model.AutoCompleteResult

// Function to check for address suggestions based on a search query
suspend fun WeatherViewModel.getsugesstionForSearch(query: String) {
    loadingState.value = AutoCompleteResult(loading = true)
    try {
        val response = repository.weatherApi3.getLocationAutoComplete(
            apiKey = "YOUR_ACCUWEATHER_API_KEY",
            cityName = query,
            language = "en"

        )

        loadingState.value = AutoCompleteResult(data = response)
    } catch (e: Exception) {
        // Any exception from the call leaves a result carrying only its message, which may be
        // null.
        loadingState.value =
            AutoCompleteResult(errorMessage = e.message)
    }
}

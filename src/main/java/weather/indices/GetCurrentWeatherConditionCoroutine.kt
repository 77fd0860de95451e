/*
 * Asks the repository for current conditions at a location key and publishes a
 * CurrentConditionState to currentConditionState: loading, then the data or the exception's
 * message; the call goes through a repository method rather than an API client field.
 */
package weather.indices

import model.CurrentConditionState

suspend fun WeatherViewModel.getCurrentWeather_Condition(locationKey: String) {
    currentConditionState.value = CurrentConditionState(data = null, isLoading = true, error = null)
    try {
        val weatherCondition = repository.getCurrentWeatherCondition(locationKey)
        currentConditionState.value = CurrentConditionState(data = weatherCondition, isLoading = false, error = null)
    } catch (e: Exception) {
        currentConditionState.value = CurrentConditionState(data = null, isLoading = false, error = e.message)
    }
}

/*
 * Suspending WeatherViewModel extension delegating to cityDao.deleteAllGeolocations; no view-model
 * state is updated.
 */
package weather.indices

suspend fun WeatherViewModel.deleteAllSearch() {
    repository.cityDao. deleteAllGeolocations()
}

package weather.indices

import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

/**
 * Suspends until the city DAO insert for this location returns.
 */
suspend fun WeatherViewModel.addSearchitem(location: GeoLocation) {
    // save city to local DB
    repository.cityDao.insertGeoLocation(location)
}

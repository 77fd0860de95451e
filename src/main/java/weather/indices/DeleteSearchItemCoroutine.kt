/*
 * Suspending extension that deletes a stored location by its key alone, through
 * cityDao.deleteByKey.
 */
package weather.indices

import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

suspend fun WeatherViewModel.deleteSearchItem(location: GeoLocation) {
    repository.cityDao.deleteByKey(location.key)
}

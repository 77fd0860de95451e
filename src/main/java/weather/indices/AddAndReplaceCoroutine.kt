/*
 * Suspending WeatherViewModel extension that hands a location to the repository's
 * addandReplaceCity.
 */
package weather.indices

import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

suspend fun WeatherViewModel.addandReplace(location: GeoLocation) {

    repository.addandReplaceCity(location)
}

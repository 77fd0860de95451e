package weather.indices

import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

// Suspend function to insert multiple entities into the DAO.
suspend fun WeatherViewModel.addCityList(items: List<GeoLocation>) {
    // Inserts the whole list in one DAO call without deleting stored cities first.
    repository.cityDao.insertGeoLocations(items)
}

package weather.indices

import weatherforecast.radar.widget.accuweather.test.AirQualityTable

// Suspend function to insert an entity into the DAO.
suspend fun WeatherViewModel.addAirQuality(items: AirQualityTable) {
    // Suspends until the DAO insert finishes; no network request is made here.
    repository.cityDao.insertAirQuality(items)
}

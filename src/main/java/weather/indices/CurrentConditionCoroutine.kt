package weather.indices

import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition

// Suspend function to insert an entity into the DAO.
suspend fun WeatherViewModel.addCurrentCondition(item: CurrentCondition) {
    // Writes straight to the DAO, skipping the repository's helper methods.
    repository.cityDao.insertCurrentCondition(item)
}

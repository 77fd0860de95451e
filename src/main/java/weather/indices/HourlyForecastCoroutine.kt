package weather.indices

import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

// Suspend function to insert multiple entities into the DAO.
suspend fun WeatherViewModel.addHourlyForecast(items: ArrayList<HourForecast>) {
    // Goes through the repository, so stored hourly forecasts are replaced, not appended.
    repository.addHourlyForecasts(items)
}

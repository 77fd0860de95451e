package weather.indices

import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

// Suspend function to insert multiple entities into the DAO.
suspend fun WeatherViewModel.addDailyForecast(items: ArrayList<DailyForecasts>) {
    // Goes through the repository, so existing daily forecasts are deleted first.
    repository.addDailyForecasts(items)
}

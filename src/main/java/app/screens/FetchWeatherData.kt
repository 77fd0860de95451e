package app.screens

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.indices.Indices
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper

/**
 * Fetches everything the screens show for lat/lon and stores it, replacing what was stored: the
 * city (found by position unless [location] is given), current condition, daily and hourly
 * forecasts, indices and air quality. Every request is made before anything is written, so a
 * failed request leaves the stored data as it was. [saveLocation] also adds the city to the saved
 * cities; [fromWidget] is passed by callers but changes nothing here.
 */
fun fetchWeatherData(
    lat: Double,
    lon: Double,
    repository: WeatherRepository,
    fromWidget: Boolean,
    location: GeoLocation?,
    saveLocation: Boolean,
    context: Context
): Job = CoroutineScope(Dispatchers.IO).launch {
    try {
        val accu = repository.weatherApi3
        val city = location ?: accu.getGeoPosition("YOUR_ACCUWEATHER_API_KEY", "$lat,$lon")
        val key = city.key
        val conditions = repository.getCurrentWeatherCondition(key)
        val daily = accu.getDailyForecasts(15, key, "YOUR_ACCUWEATHER_API_KEY", true, true)
        val hourly = accu.getHourlyForecasts(120, key, "YOUR_ACCUWEATHER_API_KEY", true, true)
        val indices = accu.getIndices(key, "YOUR_ACCUWEATHER_API_KEY")
        val airQuality = repository.weatherApi4.getAirQuality(lat, lon, "YOUR_AIR_QUALITY_API_TOKEN")

        com.google.gson.internal.c_2.locationKey = key
        com.google.gson.internal.c_2.timeZone = city.timeZone?.name
        AppPreferences.getInstance(context).apply {
            putString2("locationkey", key)
            putString2("timezone", city.timeZone?.name)
            putString2("city", city.englishName)
            putString2("country", city.country?.englishName)
        }
        // Key 1 makes each write replace the stored current condition.
        conditions.firstOrNull()?.let { it.primaryKey = 1; repository.cityDao.insertCurrentCondition(it) }
        repository.addDailyForecasts(daily.dailyForecasts)
        repository.addHourlyForecasts(ArrayList(hourly))
        repository.cityDao.deleteIndices()
        repository.cityDao.insertIndices(indicesByDay(indices))
        repository.cityDao.insertAirQuality(airQuality)
        // A saved city keeps its current condition, which the saved cities' rows show.
        if (saveLocation) repository.addandReplaceCity(city.apply { currentCondition = conditions.firstOrNull() })
    } catch (e: Exception) {
        Log.e("TAG", "fetchWeatherData: ${e.message}")
    }
}

/** One wrapper per day, as the screens read them: the wrapper at i holds day i's indices. */
fun indicesByDay(indices: List<Indices>): List<IndicesWrapper> =
    indices.groupBy { it.localDateTime?.take(10) }.map { (day, list) -> IndicesWrapper().apply { Date = day; indice = ArrayList(list) } }

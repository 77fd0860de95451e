/*
 * Joins the Room DAO with the four shared Retrofit clients. Forecasts and cities are stored by
 * deleting the old rows and then inserting the new ones. Current conditions come straight from the
 * network.
 */
package weather.indices

import android.util.Log
import app.currentcondition.db.WeatherDao
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

// Repository responsible for fetching data
class WeatherRepository(val cityDao: WeatherDao) {
    /**
     * These are the WeatherApis singletons, so every repository shares the same client instances.
     */
    val weatherApi = WeatherApis.weatherApi
    val weatherApi2 = WeatherApis.weatherApi2
    val weatherApi3 = WeatherApis.weatherApi3
    val weatherApi4 = WeatherApis.weatherApi4

    // The names some callers use for the DAO and the weatherapi.com client.
    val localSource get() = cityDao
    val dao get() = cityDao
    val apiService get() = weatherApi

    /**
     * The whole stored set is replaced, not appended to: all old rows go before the new list is
     * inserted.
     */
    suspend fun addDailyForecasts(item: ArrayList<DailyForecasts>) {
        cityDao.deleteDailyForecasts()
        cityDao.insertDailyForecasts(item)
    }

    suspend fun addHourlyForecasts(items: ArrayList<HourForecast>) {
        cityDao.deleteHourForecasts()
        cityDao.insertHourForecasts(items)
    }

    /**
     * Deleting by key first means a city saved again leaves one row for its key.
     */
    suspend fun addandReplaceCity(city: GeoLocation) {
        cityDao.deleteGeolocationByKey(city.key)
        cityDao.insertGeoLocation(city)
    }

    /**
     * The array comes straight from the detailed AccuWeather call, and its exceptions propagate to
     * the caller.
     */
    suspend fun getCurrentWeatherCondition(key: String): Array<CurrentCondition> {
        Log.e("TAG", "getCurrentWeather_Condition:$key ")
        return weatherApi3.getCurrentConditions(
            locationKey = key,
            apiKey = "YOUR_ACCUWEATHER_API_KEY",
            details = true
        )
    }
}

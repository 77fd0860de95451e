/*
 * Declares the access to the app's weather tables, grouped by how callers wait: suspend inserts
 * and deletes, LiveData observers that re-emit a table's rows when it changes, and blocking reads.
 * Because the get* reads block the caller, they belong off the main thread.
 */
package app.currentcondition.db

import androidx.lifecycle.LiveData
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.networking.WeatherForecast

/**
 * The weather tables of WeatherDatabase: writes suspend, observe* return live queries, and the get*
 * reads run on the calling thread.
 */
interface WeatherDao {
    suspend fun insertCurrentCondition(currentCondition: CurrentCondition): Long
    suspend fun insertGeoLocation(geoLocation: GeoLocation)
    suspend fun insertWeatherForecast(weatherForecast: WeatherForecast): Long
    suspend fun insertGeoLocations(locations: List<GeoLocation>)
    /**
     * This takes List<*>. InsertHourForecastsCallable takes the same List<*> and stores only its
     * HourForecast elements.
     */
    suspend fun insertHourForecasts(list: List<*>)
    suspend fun insertDailyForecasts(dailyForecasts: List<DailyForecasts>)
    suspend fun insertIndices(indices: List<IndicesWrapper>)
    suspend fun insertAirQuality(test: AirQualityTable)
    /**
     * Here the key may be null, unlike the key of deleteByKey.
     */
    suspend fun deleteGeolocationByKey(key: String?)
    suspend fun deleteAllGeolocations()
    suspend fun deleteDailyForecasts()
    suspend fun deleteIndices()
    suspend fun deleteHourForecasts()
    suspend fun deleteByKey(key: String)
    fun observeForecastDaily(): LiveData<ArrayList<DailyForecasts>>
    fun observeHourForecasts(): LiveData<List<HourForecast>>
    fun observeIndices(): LiveData<ArrayList<IndicesWrapper>>
    /**
     * This is the only observer typed to emit null, which it does when no air-quality row is
     * stored.
     */
    fun observeAirQualities(): LiveData<AirQualityTable?>
    fun observeCurrentCondition(): LiveData<CurrentCondition>
    fun observeGeoLocations(): LiveData<List<GeoLocation>>
    /**
     * getCurrentCondition and getGeoLocationByKey return null when no row matches.
     * getDailyForecasts is typed non-null, so callers get a list rather than null.
     */
    fun getCurrentCondition(): CurrentCondition?
    fun getGeoLocationByKey(key: String): GeoLocation?
    fun getDailyForecasts(): ArrayList<DailyForecasts>
}

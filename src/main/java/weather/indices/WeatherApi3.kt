/*
 * These are suspend Retrofit calls. The three location searches (by name, by position and by
 * partial name) return the locations whose key the other calls put into their path, and every call
 * sends the apikey query parameter.
 */
package weather.indices

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import weatherforecast.radar.widget.accuweather.LocationAutoComplete
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecastWrapper
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.indices.Indices

/**
 * AccuWeather: locations by name or position, and the conditions, forecasts and indices of a
 * location key.
 */
interface WeatherApi3 {
    @GET("currentconditions/v1/{locationKey}")
    suspend fun getCurrentConditions(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String,
        @Query("details") details: Boolean
    ): Array<CurrentCondition>

    /**
     * days is placed in the path, so 5 requests forecasts/v1/daily/5day/{locationKey}. metric
     * chooses the units.
     */
    @GET("forecasts/v1/daily/{days}day/{locationKey}")
    suspend fun getDailyForecasts(
        @Path("days") days: Int,
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String,
        @Query("details") details: Boolean,
        @Query("metric") metric: Boolean
    ): DailyForecastWrapper

    /**
     * hours works the same way, so 12 gives hourly/12hour/{locationKey}. The result is a plain
     * list rather than a wrapper.
     */
    @GET("forecasts/v1/hourly/{hours}hour/{locationKey}")
    suspend fun getHourlyForecasts(
        @Path("hours") hours: Int,
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String,
        @Query("details") details: Boolean,
        @Query("metric") metric: Boolean
    ): List<HourForecast>

    /**
     * Every matching city comes back, and the list may be empty.
     */
    @GET("locations/v1/cities/search")
    suspend fun getGeoLocations(
        @Query("apikey") apiKey: String,
        @Query("q") q: String,
        @Query("details") details: Boolean,
        @Query("toplevel") topLevel: Boolean
    ): List<GeoLocation>

    /**
     * q carries the position as text, and a single location comes back instead of a list.
     */
    @GET("locations/v1/cities/geoposition/search")
    suspend fun getGeoPosition(
        @Query("apikey") apiKey: String,
        @Query("q") q: String
    ): GeoLocation

    /**
     * language chooses the language of the names that are returned.
     */
    @GET("locations/v1/cities/autocomplete")
    suspend fun getLocationAutoComplete(
        @Query("apikey") apiKey: String,
        @Query("q") cityName: String,
        @Query("language") language: String
    ): List<LocationAutoComplete>

    /**
     * The day count is fixed at 15 in the path, whereas the daily forecast takes it as a
     * parameter.
     */
    @GET("indices/v1/daily/15day/{locationKey}")
    suspend fun getIndices(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String
    ): ArrayList<Indices>
}

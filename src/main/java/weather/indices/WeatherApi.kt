/*
 * Both calls GET the same forecast.json path on weatherapi.com, and q names the location in both.
 */
package weather.indices

import retrofit2.http.GET
import retrofit2.http.Query
import weatherforecast.radar.widget.networking.WeatherForecast

/**
 * weatherapi.com: the forecast for "lat,lon".
 */
interface WeatherApi {
    @GET("forecast.json")
    suspend fun fetchWeatherForecast(
        @Query("q") q: String,
        @Query("lang") language: String,
        @Query("days") days: Int,
        @Query("key") apiKey: String
    ): WeatherForecast

    /**
     * This call adds the aqi flag where the first passes a language, and its result type allows
     * null.
     */
    @GET("forecast.json")
    suspend fun requestWeatherData(
        @Query("q") q: String,
        @Query("key") apiKey: String,
        @Query("days") days: Int,
        @Query("aqi") aqi: String
    ): WeatherForecast?
}

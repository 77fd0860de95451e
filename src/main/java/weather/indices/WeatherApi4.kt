package weather.indices

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

/**
 * WAQI: the air quality feed nearest to a position.
 */
interface WeatherApi4 {
    @GET("feed/geo:{lat};{lon}/")
    suspend fun getAirQuality(
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double,
        @Query("token") token: String
    ): AirQualityTable
}

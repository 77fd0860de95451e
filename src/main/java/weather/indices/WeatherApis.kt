package weather.indices

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each service gets its own Retrofit instance because each has a different base URL; all are built
 * once, when this object is first used.
 */
object WeatherApis {
    /**
     * The one setting for all four services: the system property weather.server (for example
     * http://127.0.0.1:8080, the stand-in server of stubs/weather-server) points every client at
     * that server, one path per service; unset, the services' own addresses are used.
     */
    private val server: String? = System.getProperty("weather.server")

    val weatherApi: WeatherApi =
        Retrofit.Builder().run {
            baseUrl(server?.let { "$it/weatherapi/v1/" } ?: "https://api.weatherapi.com/v1/")
            // Gson turns response bodies into the declared return types.
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi::class.java)

    val weatherApi2: WeatherApi2 =
        Retrofit.Builder().run {
            baseUrl(server?.let { "$it/openweathermap/data/2.5/" } ?: "https://api.openweathermap.org/data/2.5/")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi2::class.java)


    val weatherApi3: WeatherApi3 =
        Retrofit.Builder().run {
            baseUrl(server?.let { "$it/accuweather/" } ?: "https://dataservice.accuweather.com")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi3::class.java)

    val weatherApi4: WeatherApi4 =
        Retrofit.Builder().run {
            baseUrl(server?.let { "$it/waqi/" } ?: "https://api.waqi.info")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi4::class.java)
}

package weather.indices

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each service gets its own Retrofit instance because each has a different base URL; all are built
 * once, when this object is first used.
 */
object WeatherApis {
    val weatherApi: WeatherApi =
        Retrofit.Builder().run {
            baseUrl("https://api.weatherapi.com/v1/")
            // Gson turns response bodies into the declared return types.
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi::class.java)

    val weatherApi2: WeatherApi2 =
        Retrofit.Builder().run {
            baseUrl("https://api.openweathermap.org/data/2.5/")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi2::class.java)


    val weatherApi3: WeatherApi3 =
        Retrofit.Builder().run {
            baseUrl("https://dataservice.accuweather.com")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi3::class.java)

    val weatherApi4: WeatherApi4 =
        Retrofit.Builder().run {
            baseUrl("https://api.waqi.info")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            build()
        }.create(WeatherApi4::class.java)
}

package weather.indices

/**
 * openweathermap.org: WeatherApis builds a client for it, but nothing calls it.
 */
interface WeatherApi2

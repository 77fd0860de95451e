/*
 * Each class holds one request's outcome in read-only fields: the payload, whether the request is
 * still loading, and an error message. Most add getters under other names that return the same
 * payload. AccuResult adds isError, and CurrentConditionState inherits it, so current conditions
 * get that flag with no extra code.
 */
package model

import weatherforecast.radar.widget.accuweather.LocationAutoComplete
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecastWrapper
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.networking.WeatherForecast

// What WeatherViewModel publishes for each request: loading first, then the data or the error
// message of the failed call.

class ForecastState(val data: WeatherForecast?, val isLoading: Boolean, val error: String?)

open class AccuResult(val data: Array<CurrentCondition>?, val isLoading: Boolean, val error: String?) {
    val conditions get() = data
    val result get() = data
    /**
     * This depends on error alone, so a state that carries both data and a message still reports
     * an error.
     */
    val isError get() = error != null
}

class CurrentConditionState(data: Array<CurrentCondition>?, isLoading: Boolean, error: String?) :
    AccuResult(data, isLoading, error)

class DailyForecastState(val data: DailyForecastWrapper?, val isLoading: Boolean, val error: String?) {
    val loading get() = isLoading
    val forecast get() = data
    val wrapper get() = data
}

class HourlyForecastState(val data: List<HourForecast>?, val isLoading: Boolean, val error: String?) {
    val forecasts get() = data
}

class GeoLocationState(val data: List<GeoLocation>?, val isLoading: Boolean, val error: String?) {
    val loading get() = isLoading
    val locations get() = data
}

class AirQualityState(val data: AirQualityTable?, val isLoading: Boolean, val error: String?) {
    val response get() = data
}

/**
 * With the defaults, AutoCompleteResult() means nothing is loading, there are no results and there
 * is no error.
 */
class AutoCompleteResult(
    val loading: Boolean = false,
    val data: List<LocationAutoComplete>? = null,
    val errorMessage: String? = null
) {
    val results get() = data
    val error get() = errorMessage
}

/**
 * Only a message is carried here, with no payload or loading flag.
 */
class ErrorState(val error: String?)

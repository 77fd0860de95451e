/*
 * Holds one hour of forecast values, most of them given twice in paired units such as temp_c and
 * temp_f, plus a nested condition and optional air quality. Every property is a mutable var with a
 * default, so an Hour can be built with no arguments and filled in afterwards; isAd defaults to
 * false.
 */
package weatherforecast.radar.widget.networking.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so the
 * property names survive minification unchanged.
 */
@Keep
data class Hour(
    var air_quality: AirQuality? = AirQuality(),
    var chance_of_rain: Int = 0,
    var chance_of_snow: Int = 0,
    var cloud: Int = 0,
    var condition: Condition = Condition(),
    var dewpoint_c: Double = 0.0,
    var dewpoint_f: Double = 0.0,
    var feelslike_c: Double = 0.0,
    var feelslike_f: Double = 0.0,
    var gust_kph: Double = 0.0,
    var gust_mph: Double = 0.0,
    var heatindex_c: Double = 0.0,
    var heatindex_f: Double = 0.0,
    var humidity: Int = 0,
    var is_day: Int = 0,
    var precip_in: Double = 0.0,
    var precip_mm: Double = 0.0,
    var pressure_in: Double = 0.0,
    var pressure_mb: Double = 0.0,
    var temp_c: Double = 0.0,
    var temp_f: Double = 0.0,
    var time: String? = "",
    var time_epoch: Int = 0,
    var uv: Double = 0.0,
    var vis_km: Double = 0.0,
    var vis_miles: Double = 0.0,
    var will_it_rain: Int = 0,
    var will_it_snow: Int = 0,
    var wind_degree: Int = 0,
    var wind_dir: String = "",
    var wind_kph: Double = 0.0,
    var wind_mph: Double = 0.0,
    var windchill_c: Double = 0.0,
    var windchill_f: Double = 0.0,
    var isAd: Boolean = false
)

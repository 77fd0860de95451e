/*
 * Converts weather model objects to and from JSON strings with Gson, with one method per type.
 * @JvmStatic exposes each method as a static method, so Java callers need no instance. Parse
 * methods read a string into a single object or, through an anonymous TypeToken subclass, into a
 * typed list. The three toJson methods write Imperial_CC, Metric_CC and Speed in Gson's default
 * format, which the matching parse methods read. Each call builds its own default Gson, so the
 * methods share no state and need no call order.
 */
package weatherforecast.radar.widget.networking

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import weatherforecast.radar.widget.accuweather.currentcondition.Direction
import weatherforecast.radar.widget.accuweather.currentcondition.Imperial_CC
import weatherforecast.radar.widget.accuweather.currentcondition.Metric_CC
import weatherforecast.radar.widget.accuweather.currentcondition.Past12HourRange
import weatherforecast.radar.widget.accuweather.currentcondition.Past12Hours
import weatherforecast.radar.widget.accuweather.currentcondition.Past18Hours
import weatherforecast.radar.widget.accuweather.currentcondition.Past24HourRange
import weatherforecast.radar.widget.accuweather.currentcondition.Past24Hours
import weatherforecast.radar.widget.accuweather.currentcondition.Past3Hours
import weatherforecast.radar.widget.accuweather.currentcondition.Past6HourRange
import weatherforecast.radar.widget.accuweather.currentcondition.Past6Hours
import weatherforecast.radar.widget.accuweather.currentcondition.Past9Hours
import weatherforecast.radar.widget.accuweather.currentcondition.PastHour
import weatherforecast.radar.widget.accuweather.currentcondition.Precipitation
import weatherforecast.radar.widget.accuweather.currentcondition.Speed
import weatherforecast.radar.widget.accuweather.currentcondition.Visibility
import weatherforecast.radar.widget.accuweather.dailyforecast.AirAndPollen
import weatherforecast.radar.widget.accuweather.geolocation.SupplementalAdminAreas

object Converters {

    @JvmStatic
    fun parseAirAndPollenList(value: String?): List<AirAndPollen> {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // AirAndPollen objects rather than generic maps. Malformed JSON makes Gson throw
        // JsonSyntaxException.
        val listType = object : TypeToken<List<AirAndPollen>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @JvmStatic
    fun imperialCurrentToJson(condition: Imperial_CC): String {
        // Default Gson settings map each field by its declared name, which is the format
        // parseImperialCurrent expects.
        return Gson().toJson(condition)
    }

    @JvmStatic
    fun metricCurrentToJson(condition: Metric_CC): String {
        return Gson().toJson(condition)
    }

    @JvmStatic
    fun parseStringList(value: String?): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        // Expects a JSON array of strings. For example, ["a","b"] gives a two-element list.
        return Gson().fromJson(value, listType)
    }

    @JvmStatic
    fun speedToJson(condition: Speed): String {
        return Gson().toJson(condition)
    }

    @JvmStatic
    fun parseDate(value: String?): Date {
        // Relies on Gson's built-in Date adapter, so the input must be a JSON string in a date
        // form that adapter accepts, or Gson throws.
        return Gson().fromJson(
            value,
            Date::class.java
        )
    }

    @JvmStatic
    fun parseDirection(value: String?): Direction {
        // Each single-object parser from here on follows this pattern: the class literal tells
        // Gson which type to build, and Gson does not set fields that are absent from the JSON.
        return Gson().fromJson(
            value,
            Direction::class.java
        )
    }

    @JvmStatic
    fun parseImperialCurrent(value: String?): Imperial_CC {
        return Gson().fromJson(
            value,
            Imperial_CC::class.java
        )
    }

    @JvmStatic
    fun parseMetricCurrent(value: String?): Metric_CC {
        return Gson().fromJson(
            value,
            Metric_CC::class.java
        )
    }

    @JvmStatic
    fun parsePast12HourRange(value: String?): Past12HourRange {
        return Gson().fromJson(
            value,
            Past12HourRange::class.java
        )
    }

    @JvmStatic
    fun parsePast12Hours(value: String?): Past12Hours {
        return Gson().fromJson(
            value,
            Past12Hours::class.java
        )
    }

    @JvmStatic
    fun parsePast18Hours(value: String?): Past18Hours {
        return Gson().fromJson(
            value,
            Past18Hours::class.java
        )
    }

    @JvmStatic
    fun parsePast24HourRange(value: String?): Past24HourRange {
        return Gson().fromJson(
            value,
            Past24HourRange::class.java
        )
    }

    @JvmStatic
    fun parsePast24Hours(value: String?): Past24Hours {
        return Gson().fromJson(
            value,
            Past24Hours::class.java
        )
    }

    @JvmStatic
    fun parsePast3Hours(value: String?): Past3Hours {
        return Gson().fromJson(
            value,
            Past3Hours::class.java
        )
    }

    @JvmStatic
    fun parsePast6HourRange(value: String?): Past6HourRange {
        return Gson().fromJson(
            value,
            Past6HourRange::class.java
        )
    }

    @JvmStatic
    fun parsePast6Hours(value: String?): Past6Hours {
        return Gson().fromJson(
            value,
            Past6Hours::class.java
        )
    }

    @JvmStatic
    fun parsePast9Hours(value: String?): Past9Hours {
        return Gson().fromJson(
            value,
            Past9Hours::class.java
        )
    }

    @JvmStatic
    fun parsePastHour(value: String?): PastHour {
        return Gson().fromJson(
            value,
            PastHour::class.java
        )
    }

    @JvmStatic
    fun parsePrecipitation(value: String?): Precipitation {
        return Gson().fromJson(
            value,
            Precipitation::class.java
        )
    }

    @JvmStatic
    fun parseSpeed(value: String?): Speed {
        return Gson().fromJson(
            value,
            Speed::class.java
        )
    }

    @JvmStatic
    fun parseVisibility(value: String?): Visibility {
        return Gson().fromJson(
            value,
            Visibility::class.java
        )
    }

    @JvmStatic
    fun parseSupplementalAdminAreasList(value: String?): List<SupplementalAdminAreas> {
        val listType = object : TypeToken<List<SupplementalAdminAreas>>() {}.type
        // Same TypeToken pattern as parseAirAndPollenList, so the list holds
        // SupplementalAdminAreas elements.
        return Gson().fromJson(value, listType)
    }
}

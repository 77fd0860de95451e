/*
 * Parses hand-written AccuWeather-shaped JSON arrays with a plain Gson and checks that the keys
 * reach the model fields, including values the models derive. Each test decodes a list through a
 * TypeToken, takes its single element and compares fields. The _F properties check the Fahrenheit
 * conversion, and the date fields check that timestamps with an offset become a Date.
 */
package weatherforecast.radar.widget.accuweather

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

/** AccuWeather's JSON lands in the annotated fields of the models every forecast screen reads. */
@RunWith(RobolectricTestRunner::class)
class ModelParsingTest {

    @Test
    fun currentConditionsParse() {
        val json = """[{"LocalObservationDateTime":"2024-06-01T14:00:00+02:00","EpochTime":1717243200,
            "WeatherText":"Partly sunny","WeatherIcon":3,"IsDayTime":true,"RelativeHumidity":48,"UVIndex":6,
            "Temperature":{"Metric":{"Value":24.5,"Unit":"C","UnitType":17},"Imperial":{"Value":76.0,"Unit":"F","UnitType":18}},
            "Wind":{"Direction":{"Degrees":225,"Localized":"SW","English":"SW"},
                    "Speed":{"Metric":{"Value":14.8,"Unit":"km/h","UnitType":7}}}}]"""
        // The anonymous TypeToken keeps the List element type, which Gson cannot get from the raw
        // List class.
        val list: List<CurrentCondition> =
            Gson().fromJson(json, object : TypeToken<List<CurrentCondition>>() {}.type)
        val cc = list.single()
        assertEquals("Partly sunny", cc.weatherText)
        assertEquals(3, cc.weatherIcon)
        assertTrue(cc.isDayTime)
        assertEquals(48, cc.relativeHumidity)
        assertEquals(24.5, cc.temperature.metric.value, 0.0)
        // A derived value, not the Imperial 76.0 from the JSON: 24.5 × 9/5 + 32 = 76.1, so
        // temperatureValue_F is computed from the Metric value.
        assertEquals(76.1, cc.temperature.metric.temperatureValue_F, 0.001)
        assertEquals(225, cc.wind.direction.degrees)
        assertEquals(14.8, cc.wind.speed.metric.value, 0.0)
        // EpochTime × 1000 (1717243200 → 1717243200000), so the +02:00 offset in the text is
        // applied when building the Date.
        assertEquals(1717243200000L, cc.localObservationDateTime.time)
    }

    @Test
    fun dailyForecastsParse() {
        val json = """[{"Date":"2024-06-01T07:00:00+02:00","EpochDate":1717218000,"HoursOfSun":9.5,
            "Sun":{"Rise":"2024-06-01T05:30:00+02:00","EpochRise":1717212600},
            "Temperature":{"Minimum":{"Value":12.0,"Unit":"C","UnitType":17},"Maximum":{"Value":20.0,"Unit":"C","UnitType":17}},
            "Day":{"Icon":4,"IconPhrase":"Intermittent clouds","HasPrecipitation":false},
            "Night":{"Icon":35,"IconPhrase":"Partly cloudy"}}]"""
        val days: List<DailyForecasts> =
            Gson().fromJson(json, object : TypeToken<List<DailyForecasts>>() {}.type)
        val day = days.single()
        assertEquals("2024-06-01T07:00:00+02:00", day.Date)
        assertEquals(1717218000, day.EpochDate)
        assertEquals(9.5, day.hoursOfSun, 0.0)
        assertEquals(20.0, day.temperature.maximum.value, 0.0)
        // 20 × 9/5 + 32 = 68 exactly, so no tolerance is needed.
        assertEquals(68.0, day.temperature.maximum.temperatureValue_F, 0.0)
        assertEquals(12.0, day.temperature.minimum.value, 0.0)
        assertEquals(4, day.day.icon)
        assertEquals("Intermittent clouds", day.day.iconPhrase)
        // EpochRise 1717212600 × 1000, read from the Rise text and its offset.
        assertEquals(1717212600000L, day.sun.rise.time)
        // fields without a JSON key keep their defaults
        assertEquals(false, day.isAd)
        assertEquals("", day.dayname)
    }
}

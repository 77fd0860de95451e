/*
 * Round-trips model values through Converters' text form. Each value is encoded with plain Gson or
 * the matching toJson converter, decoded with the parse converter, and compared field by field.
 * The tests cover the list converters, the single-object converters and Date.
 */
package weatherforecast.radar.widget.networking

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import weatherforecast.radar.widget.accuweather.currentcondition.Metric_CC
import weatherforecast.radar.widget.accuweather.currentcondition.Speed
import weatherforecast.radar.widget.accuweather.dailyforecast.AirAndPollen
import weatherforecast.radar.widget.accuweather.geolocation.SupplementalAdminAreas
import java.util.Date

/** The converters that store the models' nested values as text read back what was written. */
class ConvertersTest {

    @Test
    fun listsRoundTrip() {
        val pollen = AirAndPollen().apply { name = "Grass"; category = "Low"; categoryValue = 1; value = 12.0 }
        // The input is plain Gson output, so the list parsers must read Gson's own layout.
        val back = Converters.parseAirAndPollenList(Gson().toJson(listOf(pollen)))
        assertEquals(listOf("Grass"), back.map { it.name })
        assertEquals(1, back[0].categoryValue)
        assertEquals(12.0, back[0].value, 0.0)

        assertEquals(listOf("AccuWeather", "NOAA"), Converters.parseStringList(Gson().toJson(listOf("AccuWeather", "NOAA"))))

        val area = SupplementalAdminAreas().apply { englishName = "Berlin"; level = 2; localizedName = "Berlin" }
        val areas = Converters.parseSupplementalAdminAreasList(Gson().toJson(listOf(area)))
        assertEquals("Berlin", areas.single().englishName)
        assertEquals(2, areas.single().level)
    }

    @Test
    fun valuesRoundTrip() {
        val metric = Metric_CC().apply { value = 14.8; unit = "km/h"; unitType = 7 }
        // Speed is given its Metric through the setter, so parseSpeed has to bring back the nested
        // object.
        val speed = Speed().apply { setMetric(metric) }
        val back = Converters.parseSpeed(Converters.speedToJson(speed))
        assertEquals(14.8, back.metric.value, 0.0)
        assertEquals("km/h", back.metric.unit)
        assertEquals(21.5, Converters.parseMetricCurrent(Converters.metricCurrentToJson(Metric_CC().apply { value = 21.5 })).value, 0.0)

        val now = Date(1717243200000L)
        // Compared in whole seconds, since Gson's default Date format drops milliseconds.
        assertEquals(now.time / 1000, Converters.parseDate(Gson().toJson(now)).time / 1000)
    }
}

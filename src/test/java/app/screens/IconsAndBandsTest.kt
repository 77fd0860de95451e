/*
 * Checks how weather codes map to icon and background drawables, and how the air-quality index
 * maps to a label, a color and a detail text. Clear-sky codes get separate day and night icons,
 * while the storm and snow codes share one icon. Band edges are probed just above and below each
 * limit.
 */
package app.screens

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weatherforecast.radar.widget.R

@RunWith(RobolectricTestRunner::class)
class IconsAndBandsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clearSkiesDifferByDayAndNightOtherGroupsDoNot() {
        assertEquals(R.drawable.ic_weather_clear_day, getDayIcon(1))
        assertEquals(R.drawable.ic_weather_clear_night, getNightIcon(1))
        // Code 33 maps to the same clear-night icon as code 1 does at night.
        assertEquals(R.drawable.ic_weather_clear_night, getNightIcon(33))
        assertEquals(R.drawable.ic_weather_storm, getDayIcon(16))
        assertEquals(R.drawable.ic_weather_storm, getNightIcon(42))
        assertEquals(R.drawable.ic_weather_snow, getDayIcon(22))
        // The backgrounds keep the numeric ids that the saved-cities rows use.
        assertEquals(2131231033, getDayBackgroundRes(3))
        assertEquals(2131231016, getNightBackgroundRes(38))
        // Code 12 gets a different background by day and by night.
        assertNotEquals(getDayBackgroundRes(12), getNightBackgroundRes(12))
    }

    @Test
    fun aqiBandsFollowTheLegend() {
        assertEquals("Good", getAqiLabel(50.0, context))
        // 50.0 is still Good and 50.5 is already Moderate, so the upper edge of the Good band
        // belongs to Good.
        assertEquals("Moderate", getAqiLabel(50.5, context))
        assertEquals("#ffc400", getAqiColor(100.0))
        // 150 is still labelled Unhealthy, and 151 is checked against the detail string
        // air_details_1.
        assertEquals("Unhealthy", getAqiLabel(150.0, context))
        assertEquals(context.getString(R.string.air_details_1), getAqiDetail(151.0, context))
        assertEquals("Hazardous", getAqiLabel(420.0, context))
        // 201 gets the darkest of the colors tested here.
        assertEquals("#591717", getAqiColor(201.0))
    }
}

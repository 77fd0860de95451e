/*
 * Formats a daily forecast (20.4 high, 16.09 wind) and a current condition (1013.25 pressure)
 * through the app's unit helpers. The first test runs with no saved choice. The second runs after
 * saveUnitSelection has stored option 1 of each unit type; that call both saves the choice and
 * writes its label into the given TextView. The preferences singleton is cleared before each test
 * so that a previous test's saved units do not carry over.
 */
package app.screens

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.currentcondition.Metric_CC
import weatherforecast.radar.widget.accuweather.currentcondition.Pressure
import weatherforecast.radar.widget.accuweather.dailyforecast.Day
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.dailyforecast.Maximum
import weatherforecast.radar.widget.accuweather.dailyforecast.Speed
import weatherforecast.radar.widget.accuweather.dailyforecast.Temperature
import weatherforecast.radar.widget.accuweather.dailyforecast.Wind

/** Values and labels follow the unit preferences that the units screen saves. */
@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * These are minimal DTOs that hold only the values under test.
     */
    private val day = DailyForecasts().apply {
        temperature = Temperature().apply { maximum = Maximum().apply { value = 20.4 } }
        this.day = Day().apply { wind = Wind().apply { speed = Speed().apply { Value = 16.09 } } }
    }
    private val condition = CurrentCondition().apply {
        pressure = Pressure().apply { metric = Metric_CC().apply { value = 1013.25 } }
    }

    @Before
    fun reset() {
        AppPreferences.instance = null
    }

    @Test
    fun metricUnitsAreTheDefault() {
        // Metric values show as whole numbers: 20.4 becomes "20", 16.09 becomes "16" and 1013.25
        // becomes "1013".
        assertEquals("20", getTempHigh(context, day))
        assertEquals("C", getUnitLabel(context, UnitType.TEMPERATURE))
        assertEquals("16", formatDailyWindSpeed(context, day))
        assertEquals("1013", formatConditionValue(context, condition, UnitType.PRESSURE))
    }

    @Test
    fun savedImperialUnitsConvertValuesAndLabels() {
        val shown = TextView(context)
        // Index 1 is the imperial option for each type, as the assertions below confirm.
        saveUnitSelection(context, UnitType.TEMPERATURE, 1, shown)
        saveUnitSelection(context, UnitType.WIND, 1, shown)
        saveUnitSelection(context, UnitType.PRESSURE, 1, shown)

        assertEquals("fahrenheit", AppPreferences.getInstance(context).getString("temperature_unit"))
        // The TextView keeps the label of the last selection saved, which is the pressure one.
        assertEquals("inHg", shown.text.toString())
        // 20.4 × 9/5 + 32 = 68.72, shown rounded as "69".
        assertEquals("69", getTempHigh(context, day))
        assertEquals("F", getUnitLabel(context, UnitType.TEMPERATURE))
        // 16.09 divided by about 1.609 is 9.998, shown rounded as "10".
        assertEquals("10", formatDailyWindSpeed(context, day))
        assertEquals("mph", getUnitLabel(context, UnitType.WIND))
        // 1013.25 divided by about 33.864 is 29.92; the pressure value keeps two decimals.
        assertEquals("29.92", formatConditionValue(context, condition, UnitType.PRESSURE))
    }
}

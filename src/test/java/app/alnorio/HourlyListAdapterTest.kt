/*
 * Binds HourlyListAdapter inside a real horizontal RecyclerView under Robolectric and reads the
 * time, temperature and rain views of one bound row. rowTexts builds the list afresh for every
 * read, so a unit preference saved between reads shows up in the next row. The preferences
 * singleton and the onQueryChanged hook are global, so reset clears both before and after each
 * test and no state leaks between tests.
 */
package app.alnorio

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.onQueryChanged
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.hourforecast.Temperature

/** The main screen's hourly strip shows each hour's time, temperature in the saved unit and rain chance. */
@RunWith(RobolectricTestRunner::class)
class HourlyListAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    // the screen's context: the app theme its Material cards need
    private val screen = ContextThemeWrapper(context, R.style.AppTheme)

    /**
     * Every hour is a daytime hour with weather icon 1; only the time, the Celsius value and the
     * rain chance differ between rows.
     */
    private fun hour(time: String, celsius: Double, rain: Int) = HourForecast().apply {
        setDateTime("2026-12-16T$time:00+01:00")
        setTime24format(time)
        setTemperature(Temperature().apply { TemperatureValue = celsius })
        setRainProbability(rain)
        setIsDaylight(true)
        setWeatherIcon(1)
    }

    private fun rowTexts(position: Int): List<Any?> {
        val list = RecyclerView(screen)
        list.layoutManager = LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = HourlyListAdapter().apply {
            forecasts = listOf(hour("09:00", 20.6, 0), hour("10:00", 21.4, 40), hour("11:00", 22.0, 0))
        }
        // Without measure and layout there are no view holders and the !! below throws; a width of
        // 2000 px lets all three rows be laid out, so every position can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 400)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val rain = row.requireViewById<TextView>(R.id.rainTxt)
        // The visibility is returned as an Int so it can be compared with View.VISIBLE and
        // View.INVISIBLE.
        return listOf(row.requireViewById<TextView>(R.id.time).text.toString(), row.requireViewById<TextView>(R.id.tempTxt).text.toString(),
            rain.text.toString(), rain.visibility)
    }

    @Before @After
    fun reset() {
        AppPreferences.instance = null
        onQueryChanged = null
    }

    @Test
    fun rowsShowTimeTemperatureInTheSavedUnitAndRain() {
        val dates = mutableListOf<String>()
        onQueryChanged = { dates.add(it) }
        // Both 21.4 and 20.6 show as 21°, so the value is rounded, not cut off; a 0% chance keeps
        // its text but the view is INVISIBLE.
        assertEquals(listOf("10:00", "21°", "40%", View.VISIBLE), rowTexts(1))
        assertEquals(listOf("09:00", "21°", "0%", View.INVISIBLE), rowTexts(0))
        // The hook receives the hour's full date-time string, not the 24-hour time shown in the
        // row.
        assertEquals("2026-12-16T09:00:00+01:00", dates.first())

        // Conversion happens at bind time: 21.4 × 9/5 + 32 = 70.52, shown rounded as 71°.
        AppPreferences.getInstance(context).putString("temperature_unit", "fahrenheit")
        assertEquals(listOf("10:00", "71°", "40%", View.VISIBLE), rowTexts(1))
    }
}

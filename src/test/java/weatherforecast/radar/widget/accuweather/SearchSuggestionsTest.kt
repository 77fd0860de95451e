package weatherforecast.radar.widget.accuweather

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import weather.indices.WeatherDataTest
import weather.indices.idleUntil
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase

/** Search with suggestions: typing lists the server's cities, picking one looks it up by name. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {

    @Before
    fun setUp() {
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
    }

    @Test
    fun typingListsSuggestionsAndPickingLooksTheCityUp() {
        // The screen's day pager needs stored weather and a saved city, as the main screen's fetch leaves them
        val context = RuntimeEnvironment.getApplication()
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, true, context).join() }
        val activity = Robolectric.buildActivity(SearchActivity2::class.java).setup().get()
        val input = activity.binding.searchInput!!
        input.setText("ber")
        idleUntil { input.isPopupShowing && input.adapter?.count == 2 }
        val rows = (0 until 2).map {
            input.adapter.getView(it, null, FrameLayout(activity)).findViewById<TextView>(R.id.text1).text.toString()
        }
        assertEquals(listOf("Berlin Berlin Germany", "Bern Bern Switzerland"), rows)

        // Picking the first row fills in its name and looks that name up (nothing on this screen reads the result)
        input.listSelection = 0
        input.performCompletion()
        idleUntil { activity.viewModel!!.hourlyForecastState.value?.loading == false }
        assertFalse(input.isPopupShowing)
        assertEquals("Berlin", input.text.toString())
        assertEquals(listOf("178087"), activity.viewModel!!.hourlyForecastState.value!!.locations!!.map { it.key })
    }

    /** Stored weather without days leaves the pager empty instead of crashing; the pickers show the saved night time. */
    @Test
    fun opensWithoutStoredDaysAndShowsTheSavedNightTime() {
        val context = RuntimeEnvironment.getApplication()
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        runBlocking {
            fetchWeatherData(52.52, 13.405, repository, false, null, true, context).join()
            WeatherDatabase.getInstance(context).weatherDao().deleteDailyForecasts()
        }
        AppPreferences.getInstance(context).putInt2("hournight", 22)
        AppPreferences.getInstance(context).putInt2("minutnight", 30)
        val activity = Robolectric.buildActivity(SearchActivity2::class.java).setup().get()
        assertEquals(22, activity.binding.pickerTwo!!.value)
        assertEquals(30, activity.binding.pickerFour!!.value)
    }
}

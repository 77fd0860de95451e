/*
 * Exercises the weather data layer against a local WeatherServer. The companion starts one server
 * and points the weather.server property at it, and setUp drops the database and preferences
 * singletons so each test builds its own. fetchWeatherData fills the DAO's tables, which the tests
 * then read through LiveData or direct queries. The two polling helpers, idleUntil and await,
 * drain the main looper while the server's answers arrive on other threads. The failure test stops
 * the shared server and restarts it on the same port, because the other test classes reach this
 * same server through the companion.
 */
package weather.indices

import android.os.Looper
import androidx.lifecycle.LiveData
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.WeatherDatabase
import weatherserver.WeatherServer
import java.nio.file.Path

/** Runs the main looper until [done] holds (the stand-in server's answers come on other threads), at most 20 s. */
fun idleUntil(done: () -> Boolean) {
    // Polls every 10 ms for at most 20 000 ms. On timeout the final assertion evaluates done once
    // more and fails the test instead of returning quietly.
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** The weather layer end to end: repository, DAO and view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WeatherDataTest {

    /**
     * Initialised on first access of server, which is why the other test classes touch
     * WeatherDataTest.server in their setup before anything reads weather.server.
     */
    companion object {
        private val cities = Path.of("stubs/weather-server/cities.csv")

        // WeatherApis reads weather.server once, so one server (on one port) serves the class.
        var server: WeatherServer = WeatherServer.start(0, cities).also {
            // Set inside also, so the property names the server's port before any code can read
            // it.
            System.setProperty("weather.server", "http://127.0.0.1:${it.port()}")
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: WeatherRepository

    @Before
    fun setUp() {
        // Nulling the cached instances makes getInstance build them for this test's application
        // instead of returning ones an earlier test left behind.
        WeatherDatabase.instance = null
        AppPreferences.instance = null
        repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
    }

    /** Fetches for the location stored in the preferences, as the splash screen does. */
    private fun fetchStoredLocation() {
        val prefs = AppPreferences.getInstance(context)
        prefs.putString("lat", "52.52")
        prefs.putString("lon", "13.405")
        // join waits for the fetch job, so the tables are filled by the time the test reads them.
        runBlocking {
            fetchWeatherData(prefs.getDouble("lat"), prefs.getDouble("lon"), repository, false, null, false, context).join()
        }
    }

    /**
     * A null value counts as not yet delivered, so a LiveData that emits null fails with
     * AssertionError after 10 s. The observer is never removed.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no value delivered")
    }

    @Test
    fun fetchFillsTablesAndObserversDeliverThem() {
        fetchStoredLocation()
        val dao = repository.cityDao

        val condition = dao.observeCurrentCondition().await()
        assertTrue(condition.weatherText.isNotEmpty())
        // The observation time must lie within 120 000 ms, two minutes, of the test's clock.
        assertTrue(Math.abs(condition.localObservationDateTime.time - System.currentTimeMillis()) < 120_000)
        // The 0.1 margin allows for rounding, e.g. a dew point of 12.05 still passes against a
        // temperature of 12.0.
        assertTrue(condition.dewPoint!!.metric!!.value < condition.temperature!!.metric!!.value + 0.1)
        assertNotNull(condition.precipitationSummary!!.precipitation!!.metric)
        assertTrue(condition.indoorRelativeHumidity > 0 && condition.uvIndexText != null)
        val days = dao.observeForecastDaily().await()
        assertEquals(15, days.size)
        assertTrue(days.all { it.temperature.minimum.value <= it.temperature.maximum.value })
        assertTrue(days.all { it.day.wind.speed.value > 0 && it.night.relativeHumidity.average > 0 && it.moon.phase != null })
        assertTrue(days.all { it.airAndPollen.size == 6 && it.realFeelTemperature.minimum.phrase != null })
        assertEquals(120, dao.observeHourForecasts().await().size)
        // Each of the 15 days must carry exactly five indices.
        assertEquals(List(15) { 5 }, dao.observeIndices().await().map { it.indice.size })
        assertEquals("Berlin, Germany", dao.observeAirQualities().await()!!.data!!.city!!.name)
        assertEquals("178087", com.google.gson.internal.c_2.locationKey)
        assertEquals("Berlin", AppPreferences.getInstance(context).getString("city"))
    }

    @Test
    fun citySearchByNameReturnsTheMatchingCities() {
        val viewModel = ForecastRepository(repository).create(WeatherViewModel::class.java)
        runBlocking { viewModel.getGeoLocation_detail("ber") }

        val state = viewModel.hourlyForecastState.value!!
        assertFalse(state.isLoading)
        assertEquals(listOf("Berlin", "Bern"), state.locations!!.map { it.englishName })
        assertEquals(listOf("178087", "178556"), state.locations!!.map { it.key })
    }

    @Test
    fun failingCallKeepsStoredDataAndReportsTheError() {
        fetchStoredLocation()
        val dao = repository.cityDao
        // The stored row's epochTime is kept so the second fetch can be shown not to overwrite it.
        val stored = dao.getCurrentCondition()!!.epochTime
        val port = server.port()
        server.stop()
        try {
            val viewModel = ForecastRepository(repository).create(WeatherViewModel::class.java)
            runBlocking { viewModel.getCurrentWeather_Condition("178087") }
            val state = viewModel.currentConditionState.value!!
            assertFalse(state.isLoading)
            assertNull(state.conditions)
            assertNotNull(state.error)

            fetchStoredLocation()
            // With the server down the second fetch writes nothing: the old row and all 15 days
            // remain.
            assertEquals(stored, dao.getCurrentCondition()!!.epochTime)
            assertEquals(15, dao.getDailyForecasts().size)
        } finally {
            // Restarting on the same port matters because the weather.server property still names
            // it. Reassigning server lets later classes that touch the companion reach the new
            // instance.
            server = WeatherServer.start(port, cities)
        }
    }
}

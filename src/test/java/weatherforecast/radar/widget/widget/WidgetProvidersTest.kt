/*
 * Exercises the home-screen widget providers through Robolectric's AppWidgetManager shadow. setUp
 * saves coordinates and the Celsius unit and runs one fetch into a fresh database, so each
 * provider draws from stored weather. Tests bind a widget id to a provider, broadcast
 * APPWIDGET_UPDATE to it, and read back the views the shadow inflates for that id. Clicks go
 * through those inflated views, and the main looper is then idled so the broadcasts they trigger
 * are handled. Temperatures are checked against the stored current condition, not fixed numbers.
 */
package weatherforecast.radar.widget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import weather.indices.WeatherDataTest
import weather.indices.idleUntil
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase
import widgetutils.onWidgetAdded

/** The home-screen widgets: drawing from the stored weather, and their refresh and open buttons. */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * The tests give these providers ids 1 to 7 in list order, so MyProvider7 is id 7.
     */
    private val providers = listOf(
        MyWidgetProvider::class.java, MyProvider2::class.java, MyProvider3::class.java, MyProvider4::class.java,
        MyProvider5::class.java, MyProvider6::class.java, MyProvider7::class.java
    )

    @Before
    fun setUp() {
        // One stand-in server for all test classes: WeatherApis keeps the first address it reads.
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
        val prefs = AppPreferences.getInstance(context)
        prefs.putString("lat", "52.52")
        prefs.putString("lon", "13.405")
        prefs.putString("temperature_unit", "centigrade")
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        // join waits until the fetch has stored its rows, so every test starts with a filled
        // database.
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, false, context).join() }
    }

    /**
     * Registers the id with the provider in the shadow so getViewFor can later return its views.
     */
    private fun bind(id: Int, provider: Class<*>) = shadowOf(manager).bindAppWidgetId(id, ComponentName(context, provider))

    private fun sendUpdate(provider: Class<*>, id: Int) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, provider))
        context.sendBroadcast(intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The broadcast is only queued; idling the main looper lets the provider's onUpdate run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test if the provider never pushed views for the id.
     */
    private fun text(id: Int, view: Int) = shadowOf(manager).getViewFor(id)!!.findViewById<TextView>(view)!!.text.toString()

    private fun click(id: Int, view: Int) {
        shadowOf(manager).getViewFor(id)!!.findViewById<View>(view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateToEachProviderShowsTheStoredTemperatureAndCity() {
        val temperature = WeatherDatabase.getInstance(context).weatherDao().getCurrentCondition()!!.temperature
        providers.forEachIndexed { index, provider ->
            bind(index + 1, provider)
            sendUpdate(provider, index + 1)
            // Math.round gives the nearest whole degree; a stored 24.5 would show as "25°".
            assertEquals("${Math.round(temperature.metric.value)}\u00b0", text(index + 1, R.id.widget_temp))
            assertEquals("Berlin", text(index + 1, R.id.widget_city))
        }
        // The large widgets list the coming days; another unit setting shows Fahrenheit.
        assertTrue(text(7, R.id.widget_day5).isNotEmpty())
        AppPreferences.getInstance(context).putString("temperature_unit", "fahrenheit")
        sendUpdate(MyProvider7::class.java, 7)
        // Id 1 is read after an update sent only to MyProvider7, so that update must redraw the
        // other providers' widgets too.
        assertEquals("${Math.round(temperature.imperial.value)}\u00b0", text(1, R.id.widget_temp))
    }

    @Test
    fun refreshFetchesStoresAndUpdatesAllWidgetsOrShowsTheOfflineToast() {
        AppPreferences.getInstance(context).putString("city", "Old")
        bind(1, MyWidgetProvider::class.java)
        sendUpdate(MyWidgetProvider::class.java, 1)
        // A city saved in preferences is shown as it is until a refresh replaces it.
        assertEquals("Old", text(1, R.id.widget_city))
        // Ids 2 to 7 are bound but not updated, so getViewFor(7) stays null until the refresh
        // pushes views.
        providers.drop(1).forEachIndexed { index, provider -> bind(index + 2, provider) }

        click(1, R.id.widget_refresh)
        idleUntil { shadowOf(manager).getViewFor(7) != null }
        (1..7).forEach { assertEquals("Berlin", text(it, R.id.widget_city)) }
        // The refresh also writes the fetched forecast into the weather_forecast table.
        WeatherDatabase.getInstance(context).openHelper.readableDatabase.query("SELECT name FROM weather_forecast").use {
            assertTrue(it.moveToFirst())
            assertEquals("Berlin", it.getString(0))
        }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the refresh stops at the toast instead of fetching.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        click(1, R.id.widget_refresh)
        assertEquals("No internet available.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun widgetTapOpensSplash() {
        bind(1, MyProvider4::class.java)
        sendUpdate(MyProvider4::class.java, 1)
        click(1, R.id.widget_root)
        val started = shadowOf(context).nextStartedActivity
        assertEquals("weatherforecast.radar.widget.SplashActivity", started.component!!.className)
        // The start comes from outside an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun pinResultRunsTheGalleryCallbackOnlyForItsAction() {
        var added = 0
        onWidgetAdded = { added++ }
        try {
            context.sendBroadcast(Intent(context, WidgetPinningResultReceiver::class.java).setAction("OTHER"))
            context.sendBroadcast(Intent(context, WidgetPinningResultReceiver::class.java).setAction("WIDGET ADDED"))
            shadowOf(Looper.getMainLooper()).idle()
            // Only the "WIDGET ADDED" action reached the callback; "OTHER" was ignored.
            assertEquals(1, added)
        } finally {
            // Reset in finally so this global callback does not carry over into other tests.
            onWidgetAdded = null
        }
    }
}

package weatherforecast.radar.widget.seldevik

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.indices.WeatherDataTest
import weather.indices.idleUntil
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase

/** Saved cities: the stored cities are listed; delete, drag and pick change the current city and the list. */
@RunWith(RobolectricTestRunner::class)
class SavedCitiesTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val prefs get() = AppPreferences.getInstance(app)

    @Before
    fun setUp() {
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
    }

    /** Waits until the screen lists [names] in rows. */
    private fun SeldeVikActivity.awaitRows(vararg names: String) = idleUntil {
        cityAdapter!!.items.map { it?.englishName } == names.toList() &&
            binding!!.recyclerView!!.findViewHolderForAdapterPosition(names.size - 1) != null
    }

    private fun open(vararg names: String) =
        Robolectric.buildActivity(SeldeVikActivity::class.java).setup().get().apply { awaitRows(*names) }

    @Test
    fun deleteDragAndPickChangeTheCurrentCity() {
        // Splash hands the app its repository; each fetch of the main screen saves its city.
        val repository = WeatherRepository(WeatherDatabase.getInstance(app).weatherDao())
        app.sessionManager = repository
        for ((lat, lon) in listOf(52.52 to 13.405, 48.857 to 2.352, 35.69 to 139.692)) {
            runBlocking { fetchWeatherData(lat, lon, repository, false, null, true, app).join() }
        }
        prefs.putString("lat", "35.69")
        prefs.putString("lon", "139.692")

        // Deleting the current city makes the next one current
        var activity = open("Tokyo", "Paris", "Berlin")
        var list = activity.binding!!.recyclerView!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_button).performClick()
        activity.awaitRows("Paris", "Berlin")
        assertEquals(listOf("Paris", "48.857", "2.352", "623"), listOf("city", "lat", "lon", "locationkey").map { prefs.getString(it) })

        // A drag of Paris below Berlin, as the touch helper reports it, is kept
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1)!!)
        callback.clearView(list, dragged)
        activity = open("Berlin", "Paris")
        list = activity.binding!!.recyclerView!!

        // Picking Berlin makes it current, fetches its weather and opens the main screen
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(52.52, started.getDoubleExtra("lat", 0.0), 1e-6)
        assertEquals(listOf("Berlin", "52.52", "13.405", "178087"), listOf("city", "lat", "lon", "locationkey").map { prefs.getString(it) })
        val air = repository.cityDao.observeAirQualities().apply { observeForever {} }
        idleUntil { air.value?.data?.city?.name == "Berlin, Germany" }
    }
}

/*
 * Drives SearchActivity against the local WeatherServer. The search helper types a name and
 * presses search_go. A known city is then stored in the preferences and opens MainActivity, while
 * an empty or unknown name shows the error view and stores nothing. Singletons are reset per test,
 * so the preferences start empty.
 */
package weatherforecast.radar.widget

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.indices.WeatherDataTest
import weather.indices.idleUntil

/** City search against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LocationScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the instance that is current after setUp reset the cached
     * one.
     */
    private val prefs get() = AppPreferences.getInstance(context)

    @Before
    fun setUp() {
        // Touching the companion starts the shared server if no earlier test did.
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
    }

    private fun search(name: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(context, SearchActivity::class.java)).setup().get()
        activity.binding!!.searchInput.setText(name)
        activity.findViewById<View>(R.id.search_go).performClick()
        return activity
    }

    @Test
    fun searchStoresTheFirstCityAndOpensMain() {
        val activity = search("Berlin")
        val app = shadowOf(context)
        // peek leaves the intent in place for the nextStartedActivity read below.
        idleUntil { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(52.52, started.getDoubleExtra("lat", 0.0), 1e-6)
        assertEquals(listOf("178087", "Europe/Berlin", "Berlin", "Germany", "52.52", "13.405"),
            listOf("locationkey", "timezone", "city", "country", "lat", "lon").map { prefs.getString(it) })
        // The search also starts a fetch, and the test ends only once that fetch has stored a
        // current condition.
        idleUntil { WeatherDatabase.getInstance(context).weatherDao().getCurrentCondition() != null }
    }

    @Test
    fun emptyOrUnknownNameShowsTheErrorAndStoresNothing() {
        for (name in listOf("", "Atlantis")) {
            val activity = search(name)
            val error = activity.findViewById<TextView>(R.id.search_empty)
            idleUntil { error.text == context.getString(R.string.search_error) }
            assertEquals(View.VISIBLE, error.visibility)
            // orEmpty treats an absent key like an empty one.
            assertEquals("", prefs.getString("locationkey").orEmpty())
            assertNull(shadowOf(context).nextStartedActivity)
        }
    }
}

/*
 * Builds MainActivity with the extras the permission screen sends. It waits until the temperature
 * text fills, which needs the fetch from the local WeatherServer to finish. A second MainActivity,
 * started with the network reported down, must then show the same temperature. That value can only
 * come from the database the first start filled.
 */
package weatherforecast.radar.widget

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import weather.indices.WeatherDataTest
import java.time.Duration

/** The main screen, opened as the permission screen opens it, shows the server's weather. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WeatherDataTest.server
        AppPreferences.instance = null
        WeatherDatabase.instance = null
    }

    @Test
    fun mainScreenShowsTheStoredCitysWeather() {
        // The "isfrom" extra set to "perm" marks the start as coming from the permission screen.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("lat", 52.52).putExtra("lon", 13.405).putExtra("isfrom", "perm")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val content = activity.binding!!.content
        val end = System.currentTimeMillis() + 20_000
        while (content.temperatureText.text.isEmpty() && System.currentTimeMillis() < end) {
            // idleFor also advances the looper clock by 200 ms per pass, so delayed posts run as
            // well as those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }

        val condition = WeatherDatabase.getInstance(app).weatherDao().getCurrentCondition()!!
        assertEquals("52.52", AppPreferences.getInstance(app).getString("lat"))
        assertEquals("Berlin", content.themeItemBinding.titleText.text.toString())
        // The temperature is rounded Celsius plus a degree sign, e.g. 21.6 gives "22°".
        assertEquals("${Math.round(condition.temperature!!.metric!!.value!!)}\u00b0", content.temperatureText.text.toString())
        assertEquals(condition.weatherText, content.conditionText.text.toString())

        // Offline, a later start shows the stored weather; MainApplication's no-internet dialog
        // leaves the main screen out.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities on the active network make it count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        // Cleared so the null check below sees only dialogs from the offline start.
        ShadowAlertDialog.reset()
        // Singletons are not reset here, so the second screen reads the same database the first
        // one filled.
        val offline = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().binding!!.content
        val until = System.currentTimeMillis() + 20_000
        while (offline.temperatureText.text.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(content.temperatureText.text.toString(), offline.temperatureText.text.toString())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}

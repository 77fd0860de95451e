/*
 * Drives the first-run path under Robolectric: each test builds one screen, acts on it, and checks
 * which activity it starts next through the application's queue of started intents. setUp clears
 * the AppPreferences and WeatherDatabase singletons and AdsController's activity list, so every
 * test begins with empty preferences and a fresh database. settle advances the main looper so
 * posted and delayed work runs before next() pops the queued intent. A test for a later screen
 * writes the preference flags the earlier screens would leave instead of running them.
 */
package weatherforecast.radar.widget

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.core.SdkFlags
import com.google.sdk_bmik.AdsController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import weather.indices.WeatherDataTest
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import weatherforecast.radar.widget.tutorial.InstructionActivity2
import java.time.Duration

/** Jobs 1-5: the app's start and its first-run screens, each started as the screen before starts it. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value: setUp nulls AppPreferences.instance, so each read goes
     * through getInstance and sees the current test's instance.
     */
    private val prefs get() = AppPreferences.getInstance(app)

    @Before
    fun setUp() {
        // Read only for its initialisation, so the shared server is up before any screen under
        // test makes a request.
        WeatherDataTest.server
        // Both singletons are dropped so the next getInstance call builds fresh ones and no state
        // carries over between tests.
        AppPreferences.instance = null
        WeatherDatabase.instance = null
        AdsController.listActivity.clear() // after the open ad, the in-app interstitial loads on its first activity
    }

    /**
     * 40 rounds of 250 ms looper time plus 50 ms real sleep: about 10 s of posted or delayed
     * main-thread work runs, and background threads get about 2 s of wall time to post results
     * back.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    /**
     * Pops the oldest intent started through the application and returns null once the queue is
     * empty, so each call sees one new start.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun appStartSetsUpTheSdkAndWarnsOnOfflineScreens() {
        assertTrue(app is MainApplication)
        assertTrue(SdkFlags.isInitialized)
        assertNotNull(MainApplication.localeManager)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities on the active network make the app see no connection, so TermsActivity
        // shows its no-internet dialog during setup.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        Robolectric.buildActivity(TermsActivity::class.java).setup()
        assertEquals(app.getString(R.string.no_internet_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun splashRoutesByWhatTheUserHasDone() {
        // Builds a new SplashActivity against the current preferences and returns the first
        // activity it starts; the !! fails the test if Splash started nothing.
        fun route(): Intent {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            settle()
            return next()!!
        }
        val first = route()
        assertEquals(LanguageSelectActivity::class.java.name, first.component!!.className)
        assertEquals("centigrade", prefs.getString("temperature_unit"))
        assertEquals("kph", prefs.getString("wind_unit"))

        // Each flag set below moves the route one screen further: language chosen leads to the
        // tutorial, tutorial shown to permissions, saved coordinates to the main screen.
        prefs.putBoolean2("1stTimeLanguageSelections", true)
        assertEquals(InstructionActivity2::class.java.name, route().component!!.className)
        prefs.putBoolean2("istutorialshowed", true)
        assertEquals(PermissionsActivity::class.java.name, route().component!!.className)
        prefs.putString("lat", "52.52")
        prefs.putString("lon", "13.405")
        val main = route()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The saved text "13.405" reaches MainActivity as a double extra.
        assertEquals(13.405, main.getDoubleExtra("lon", 0.0), 1e-9)
    }

    @Test
    fun choosingALanguageSavesItAndOpensTheTutorial() {
        val activity = Robolectric.buildActivity(
            LanguageSelectActivity::class.java,
            Intent(app, LanguageSelectActivity::class.java).putExtra("isAppInstalled", true)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguage)
        // Measured and laid out by hand: without a layout pass the RecyclerView creates no view
        // holders, and the 4000 px height leaves room for row 5.
        list.measure(0, 0); list.layout(0, 0, 600, 4000)
        // Position 5 is checked to be French before clicking, so a reordered language list fails
        // here rather than saving another language.
        val french = list.findViewHolderForAdapterPosition(5)!!.itemView
        assertTrue(french.findViewById<TextView>(R.id.textView).text.startsWith("French"))
        french.performClick()
        activity.findViewById<android.view.View>(R.id.done_button).performClick()

        // Saving stores both the list position (5) and the code "fr", and marks the first
        // selection as done.
        assertEquals(5, prefs.getInt("dl_language"))
        assertEquals("fr", prefs.getString("language_key"))
        assertTrue(prefs.getBoolean("1stTimeLanguageSelections"))
        assertEquals(InstructionActivity2::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun tutorialsLastPageOpensThePermissionScreen() {
        val activity = Robolectric.buildActivity(InstructionActivity2::class.java).setup().get()
        val nextButton = activity.binding!!.subtitleText
        nextButton.performClick()
        nextButton.performClick()
        // Two clicks move from page 0 to page 2; only a click on the last page leaves the
        // tutorial.
        assertEquals(2, activity.binding!!.viewPager.currentItem)
        assertNull(next())
        nextButton.performClick()
        assertEquals(PermissionsActivity::class.java.name, next()!!.component!!.className)
        assertTrue(prefs.getBoolean("istutorialshowed"))
    }

    @Test
    fun grantedPermissionAndAFixOpenTheMainScreen() {
        prefs.putBoolean2("istutorialshowed", true)
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.primary_button).performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Drops whatever the button started, so the later assertNull(next()) sees only starts made
        // after the grant.
        next()

        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*permissions)
        val locations = activity.getSystemService(LocationManager::class.java)
        // Called directly because Robolectric does not answer a permission request on its own.
        activity.onRequestPermissionsResult(0, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        settle()
        // A grant alone does not navigate; the screen waits for a location fix.
        assertNull(next())
        shadowOf(locations).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis() }
        )
        settle()
        val main = next()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The fix's coordinates travel as extras, and isfrom marks the permission screen as the
        // caller.
        assertEquals(52.52, main.getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals(13.405, main.getDoubleExtra("lon", 0.0), 1e-9)
        assertEquals("perm", main.getStringExtra("isfrom"))
    }
}

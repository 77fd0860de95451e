/*
 * Checks the settings screen and the screens it leads to. Every click that starts an activity is
 * read back with started, which pops Robolectric's queue, so each assertion sees only the intent
 * of the click just before it. Unit changes are checked through fresh MainActivity instances built
 * on one fetch. Notification times are checked through the alarms on the screen's own
 * AlarmManager. Feedback is checked through the is_rated preference and the mail intent it starts.
 */
package weatherforecast.radar.widget

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import weather.indices.WeatherDataTest
import weather.indices.idleUntil
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import java.util.Calendar

/** Settings and the screens it opens: units, notification times, feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
    }

    /**
     * Each call removes the intent it returns, so a second call for the same click yields null.
     */
    private fun started(): Intent? = shadowOf(context).nextStartedActivity

    @Test
    fun settingsRowsOpenTheirScreensAndShareSendsTheAppLink() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = mapOf(
            R.id.units_layout to UnitsActivity::class.java, R.id.notification_layout to NotificationSetting::class.java,
            R.id.language_layout to LanguageSelectActivity::class.java, R.id.widget_layout to WidgetActivity::class.java
        )
        // Each row is clicked and its intent popped in turn, so the order of the map does not
        // matter.
        for ((row, screen) in rows) {
            settings.findViewById<View>(row).performClick()
            assertEquals(screen.name, started()!!.component!!.className)
        }
        settings.findViewById<View>(R.id.share_layout).performClick()
        // Share starts a chooser. The shared text sits in the intent wrapped as EXTRA_INTENT and
        // must be the store page for this package name.
        val shared = started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=${context.packageName}", shared.getStringExtra(Intent.EXTRA_TEXT))
        settings.findViewById<View>(R.id.feedback_layout).performClick()
        // Feedback also goes through a chooser, which wraps an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun fahrenheitAndMphChosenInUnitsChangeTheMainScreen() {
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        // One fetch serves both checks, since the unit switch changes only how stored values are
        // shown.
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, false, context).join() }
        val condition = repository.cityDao.getCurrentCondition()!!
        // Builds a new MainActivity on each call, so it reads the units saved at that moment. The
        // pair is the temperature text and the wind value with its unit.
        fun mainScreen(): Pair<String, String> {
            val content = Robolectric.buildActivity(MainActivity::class.java).setup().get().binding!!.content!!
            idleUntil { content.temperatureText?.text?.isNotEmpty() == true && content.footerValue3?.text?.isNotEmpty() == true }
            return content.temperatureText!!.text.toString() to "${content.footerValue3!!.text} ${content.footerValue2!!.text}"
        }
        val celsius = condition.temperature.metric.value
        val kph = condition.wind!!.speed!!.metric!!.value
        // Metric comes first, e.g. 20.4 °C and 14.6 km/h show as "20°" and "15 km/h".
        assertEquals("${Math.round(celsius)}\u00b0" to "${Math.round(kph)} km/h", mainScreen())

        val units = Robolectric.buildActivity(UnitsActivity::class.java).setup().get()
        // Both unit rows open a dialog, and unit_row_2 is picked in each.
        for (row in listOf(R.id.container_one, R.id.container_two)) {
            units.findViewById<View>(row).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.unit_row_2).performClick()
        }
        assertEquals("F", units.findViewById<android.widget.TextView>(R.id.caption_text).text.toString())
        // Both values are converted from the same stored data. For example, 20 °C gives 20 * 9 / 5
        // + 32 = 68, shown as "68°", and 10 km/h gives 6.21371, shown as "6 mph".
        assertEquals("${Math.round(celsius * 9 / 5 + 32)}\u00b0" to "${Math.round(kph * 0.621371)} mph", mainScreen())
    }

    @Test
    fun daySwitchCancelsItsAlarmAndSetsItAgainForTheChosenTime() {
        val prefs = AppPreferences.getInstance(context)
        // The time is stored before the screen opens, so the screen reads it.
        prefs.putInt("hourday", 7)
        prefs.putInt("minutday", 30)
        val setting = Robolectric.buildActivity(NotificationSetting::class.java).setup().get()
        // The manager the screen sets its alarms on: Robolectric keeps the alarms per manager.
        val alarms = shadowOf(setting.getSystemService(AlarmManager::class.java))
        val daySwitch = setting.findViewById<View>(R.id.switch_one)

        // The first click switches day notifications off, recorded as isDayoff true.
        daySwitch.performClick()
        assertTrue(prefs.getBoolean("isDayoff"))
        daySwitch.performClick()
        // Once switched back on, exactly one alarm must exist: single fails if there are none or
        // more than one.
        val alarm = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtMs }
        // Read in the default time zone, the trigger must fall at 7:30.
        assertEquals(7 to 30, alarm.get(Calendar.HOUR_OF_DAY) to alarm.get(Calendar.MINUTE))
        assertFalse(prefs.getBoolean("isDayoff"))
        daySwitch.performClick()
        // Switched off again, the alarm is cancelled.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun feedbackWithTextSendsTheMailAndSetsRatedEmptyStaysOpen() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The view with id empty_text acts as the send button here.
        val send = feedback.findViewById<View>(R.id.empty_text)
        send.performClick()
        // With empty text the screen does not finish, is_rated stays false and no activity starts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(feedback.isFinishing)
        assertFalse(AppPreferences.getInstance(context).getBoolean("is_rated"))
        assertNull(started())

        feedback.findViewById<EditText>(R.id.search_input).setText("Wrong rain")
        send.performClick()
        assertTrue(feedback.isFinishing)
        assertTrue(AppPreferences.getInstance(context).getBoolean("is_rated"))
        var mail: Intent? = null
        // mail keeps the first intent found. Each started() call pops the queue, so without this a
        // later poll would overwrite the intent with null.
        idleUntil { mail = mail ?: started(); mail != null }
        assertEquals(Intent.ACTION_SEND, mail!!.action)
        // The mail must have exactly one recipient.
        assertEquals("support@feedback.example", mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The mail body must begin with the typed text.
        assertTrue(mail!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Wrong rain"))
    }
}

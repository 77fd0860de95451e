/*
 * Schedules the 6:00 and 18:00 daily alarms and the hourly refresh through the app's scheduling
 * functions, then inspects them on Robolectric's shadow AlarmManager. The second test first fills
 * the weather database with fetchWeatherData from the test server. It then fires the day alarm and
 * polls until the receiver has posted a notification built from the stored condition.
 */
package app.screens

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.indices.WeatherDataTest
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.WeatherDatabase
import java.util.Calendar

/** The day (6:00), night (18:00) and refresh alarms, and the notification their receiver posts. */
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    /**
     * Turns a trigger time into its hour of day in the default time zone.
     */
    private fun hourOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.HOUR_OF_DAY)

    @Test
    fun dayAndNightAlarmsRepeatDailyAtTheirHoursAndRefreshHourly() {
        // The last argument tells the alarms apart: cancelAlarm(1, ...) below removes the 6:00
        // alarm and leaves the 18:00 one.
        scheduleAlarm(context, 6, 0, 1)
        scheduleAlarm(context, 18, 0, 0)
        scheduleRefreshAlarm(context)

        val scheduled = alarms.scheduledAlarms
        assertEquals(3, scheduled.size)
        val daily = scheduled.filter { it.intervalMs == AlarmManager.INTERVAL_DAY }
        assertEquals(setOf(6, 18), daily.map { hourOf(it.triggerAtMs) }.toSet())
        // Each daily trigger is the next time its hour comes round: later than now and at most one
        // day ahead.
        assertTrue(daily.all { it.triggerAtMs > System.currentTimeMillis() && it.triggerAtMs <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY })
        assertEquals(1, scheduled.count { it.intervalMs == AlarmManager.INTERVAL_HOUR })

        cancelAlarm(1, context)
        assertEquals(listOf(18), alarms.scheduledAlarms.filter { it.intervalMs == AlarmManager.INTERVAL_DAY }.map { hourOf(it.triggerAtMs) })
    }

    @Test
    fun dayAlarmPostsTheStoredConditionAsNotification() {
        // The stand-in server that the weather layer's tests start and point the app at.
        WeatherDataTest.server
        // Both singletons are cleared so that the fetch writes to a fresh database and fresh
        // preferences.
        WeatherDatabase.instance = null
        AppPreferences.instance = null
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        // join waits until the fetch has finished, so the receiver finds stored data when the
        // alarm fires.
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, false, context).join() }

        scheduleAlarm(context, 6, 0, 1)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification may be posted asynchronously, so the loop drains the main looper and
        // sleeps until one appears or 10 s have passed.
        val end = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val posted = shadowOf(notifications.allNotifications.single())
        // The title is a whole Celsius temperature, possibly negative, followed by the city for
        // the coordinates; the title is passed as the message so that a mismatch prints it.
        assertTrue(posted.contentTitle.toString(), posted.contentTitle.toString().matches(Regex("-?\\d+\u00b0C Berlin")))
        assertTrue(posted.contentText.toString().contains("H: "))
    }
}

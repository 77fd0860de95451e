/*
 * Night counterpart of the daytime save: after a 200 ms pause it stores the time, shows a success
 * toast, writes the time to footerText and schedules the alarm with a final argument of 0 instead
 * of 1.
 */
package weatherforecast.radar.widget

import android.widget.Toast
import app.screens.scheduleAlarm as scheduleNotification
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun NotificationSetting.saveNightTime(
    minute: Ref.IntRef,
    hour: Int,
    hourMin: Ref.IntRef
) {
    delay(200)
    // Here the minute ref carries the hour, so its new value is saved under hournight and
    // hourMin's value is saved under minutnight.
    minute.element = hour
    var preferences = AppPreferences.instance
    if (preferences == null) {
        preferences = AppPreferences(this)
        AppPreferences.instance = preferences
    }
    preferences.putInt2("hournight", minute.element)
    var preferences1 = AppPreferences.instance
    if (preferences1 == null) {
        preferences1 = AppPreferences(this)
        AppPreferences.instance = preferences1
    }
    preferences1.putInt2("minutnight", hourMin.element)
    Toast.makeText(this@saveNightTime, "success", Toast.LENGTH_SHORT).show()
    binding.footerText.text =
        String.format(Locale.US, "%02d", minute.element) + " : " + String.format(
            Locale.US,
            "%02d",
            hourMin.element
        )
    scheduleNotification(this@saveNightTime, minute.element, hourMin.element, 0)
}

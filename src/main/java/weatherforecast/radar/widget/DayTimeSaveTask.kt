/*
 * Saves a daytime notification time after a 200 ms pause, shows a success toast, shows the time in
 * valueText and schedules the alarm with that hour and minute.
 */
package weatherforecast.radar.widget

import android.widget.Toast
import app.screens.scheduleAlarm as scheduleNotification
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun NotificationSetting.saveDayTime(
    minute: Ref.IntRef,
    hour: Int,
    hourMin: Ref.IntRef
) {
    delay(200)
    // The Int argument becomes the minute, while hourMin already holds the hour that is stored
    // under hourday.
    minute.element = hour
    var preferences = AppPreferences.instance
    if (preferences == null) {
        preferences = AppPreferences(this)
        AppPreferences.instance = preferences
    }
    preferences.putInt2("hourday", hourMin.element)
    var preferences1 = AppPreferences.instance
    if (preferences1 == null) {
        preferences1 = AppPreferences(this)
        AppPreferences.instance = preferences1
    }
    preferences1.putInt2("minutday", minute.element)
    Toast.makeText(this@saveDayTime, "success", Toast.LENGTH_SHORT).show()
    // Both parts are zero-padded, so hour 7 and minute 5 display as 07 : 05.
    binding.valueText.text =
        String.format(Locale.US, "%02d", hourMin.element) + " : " + String.format(
            Locale.US,
            "%02d",
            minute.element
        )
    scheduleNotification(this@saveDayTime, hourMin.element, minute.element, 1)
}

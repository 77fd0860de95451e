/*
 * After a 200 ms pause, stores the chosen hour in the shared hour holder and saves the two holder
 * values under the night keys. It then confirms with a toast, writes the values zero-padded into
 * the footer text and schedules the notification with flag 0.
 */
package weatherforecast.radar.widget

import android.widget.Toast
import app.screens.scheduleAlarm as scheduleNotification
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.jvm.internal.Ref

class NightTimeSetter(private val hourRef: Ref.IntRef, private val hour: Int, private val setting: NotificationSetting,
                      private val minuteRef: Ref.IntRef) {
    suspend fun setNightTime(){
        delay(200)
        hourRef.element = hour

        AppPreferences.getInstance(setting).putInt("hournight", minuteRef.element)
        AppPreferences.getInstance(setting).putInt("minutnight",hourRef.element )

        Toast.makeText(setting, "success", Toast.LENGTH_SHORT).show()

        // %02d pads single digits, so 9 shows as 09.
        setting.binding.footerText.text = String.format(Locale.US, "%02d", minuteRef.element) + " : " + String.format(Locale.US, "%02d", hourRef.element)
        scheduleNotification(setting, minuteRef.element, hourRef.element, 0)
    }
}

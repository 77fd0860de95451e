/*
 * After a 200 ms pause, puts the chosen day value into the shared hour holder and saves hour and
 * minute under the day keys. It then confirms with a toast, shows the time zero-padded as HH : MM
 * (7 and 5 show as 07 : 05) and schedules the notification with flag 1.
 */
package weatherforecast.radar.widget

import android.widget.Toast
import app.screens.scheduleAlarm as scheduleNotification
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.jvm.internal.Ref

class DayTimeSetter(private val hourRef: Ref.IntRef, private val day: Int, private val setting: NotificationSetting,
                    private val minuteRef: Ref.IntRef) {
    suspend fun setDayTime(){
        delay(200)
        hourRef.element = day

        AppPreferences.getInstance(setting).putInt("hourday", hourRef.element)
        AppPreferences.getInstance(setting).putInt("minutday", minuteRef.element)

        Toast.makeText(setting, "success", Toast.LENGTH_SHORT).show()

        setting.binding.valueText.text = String.format(Locale.US, "%02d", hourRef.element) + " : " + String.format(Locale.US, "%02d", minuteRef.element)
        scheduleNotification(setting, hourRef.element, minuteRef.element, 1)
    }
}

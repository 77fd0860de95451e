/*
 * Writes an hour and minute as zero-padded text into a NotificationSetting footer.
 */
package app.listeners

import weatherforecast.radar.widget.NotificationSetting
import java.util.Locale

class TimeFormatFunction(val setting: NotificationSetting) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, min: Int) {
        // Example: 7 and 5 become "07 : 05"; Locale.US keeps the digits ASCII.
        val hStr = String.format(Locale.US, "%02d", hour)
        val mStr = String.format(Locale.US, "%02d", min)
        setting.binding.footerText.text = "$hStr : $mStr"
    }
}

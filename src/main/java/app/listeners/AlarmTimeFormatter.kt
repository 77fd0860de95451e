/*
 * Formats two ints as zero-padded hours and minutes into the setting's valueText using Locale.US
 * digits, so 7 and 5 give "07 : 05".
 */
package app.listeners

import kotlin.jvm.internal.Lambda
import weatherforecast.radar.widget.NotificationSetting
import java.util.Locale

class AlarmTimeFormatter(val setting: NotificationSetting) : Lambda<Unit>(2), Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        setting.binding.valueText.text =
            String.format(Locale.US, "%02d", p1) + " : " + String.format(Locale.US, "%02d", p2)
    }

}

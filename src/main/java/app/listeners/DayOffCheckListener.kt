/*
 * Handles the day notification switch. Unchecking it saves the day-off flag as true, cancels alarm
 * 1, greys out the value text and disables the first container. Checking it saves the flag as
 * false, restores that text and container, and schedules alarm 1 again.
 */
package app.listeners

import android.graphics.Color
import android.widget.CompoundButton
import app.screens.cancelAlarm
import app.screens.scheduleAlarm
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.NotificationSetting

/**
 * The hour and minute arrive as shared IntRefs, so the listener reads whatever time the screen set
 * last, not the time when the listener was built.
 */
class DayOffCheckListener(
    private val setting: NotificationSetting,
    private val hourDay: Ref.IntRef,
    private val minuteDay: Ref.IntRef
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val defaultValue = NotificationSetting.defaultValue

        if (!isChecked) {
            // Reuses the shared preferences instance, or creates one from the screen and stores it
            // on first use.
            var sharedPref = AppPreferences.instance ?: AppPreferences(setting).also {
                AppPreferences.instance = it
            }
            sharedPref.putBoolean2("isDayoff", true)
            cancelAlarm(1, setting)
            setting.binding.valueText?.setTextColor(Color.parseColor("#888888"))
            setting.binding.containerOne?.isEnabled = false
            setting.binding.containerOne?.isClickable = false
        } else {
            var sharedPref = AppPreferences.instance ?: AppPreferences(setting).also {
                AppPreferences.instance = it
            }
            sharedPref.putBoolean2("isDayoff", false)
            setting.binding.valueText?.setTextColor(Color.WHITE)
            setting.binding.containerOne?.isEnabled = true
            setting.binding.containerOne?.isClickable = true
            // Runs after the flag is cleared and uses the values the refs hold at the moment the
            // switch is checked.
            scheduleAlarm(setting, hourDay.element, minuteDay.element, 1)
        }
    }
}

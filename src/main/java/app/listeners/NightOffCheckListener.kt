/*
 * Handles the night notification switch. Unchecking it saves the night-off flag as true, cancels
 * alarm 0, greys out the footer text and disables the second container. Checking it saves the flag
 * as false, restores that text and container, and schedules alarm 0 again.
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
 * The hour and minute are shared IntRefs, so changes the screen makes after this listener is built
 * are still picked up.
 */
class NightOffCheckListener(
    private val setting: NotificationSetting,
    private val hourNight: Ref.IntRef,
    private val minuteNight: Ref.IntRef
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val defaultValue = NotificationSetting.defaultValue

        if (!isChecked) {
            // Uses the existing preferences instance, or creates one from the screen and stores it
            // on first use.
            var sharedPref = AppPreferences.instance ?: AppPreferences(setting).also {
                AppPreferences.instance = it
            }
            sharedPref.putBoolean2("isNightoff", true)
            cancelAlarm(0, setting)
            setting.binding.footerText?.setTextColor(Color.parseColor("#888888"))
            setting.binding.containerTwo?.isEnabled = false
            setting.binding.containerTwo?.isClickable = false
        } else {
            var sharedPref = AppPreferences.instance ?: AppPreferences(setting).also {
                AppPreferences.instance = it
            }
            sharedPref.putBoolean2("isNightoff", false)
            setting.binding.footerText?.setTextColor(Color.WHITE)
            setting.binding.containerTwo?.isEnabled = true
            setting.binding.containerTwo?.isClickable = true
            // Runs after the flag is cleared and uses the values the refs hold at the moment the
            // switch is turned on.
            scheduleAlarm(setting, hourNight.element, minuteNight.element, 0)
        }
    }
}

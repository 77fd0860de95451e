/*
 * Click handler whose untyped constructor arguments are cast differently per position. Position 0
 * turns the day/night reminders on the notification settings screen off or on by flipping the
 * stored isdaynightoff flag, the title text and both switches, then cancelling or scheduling two
 * alarms. Any other position toggles a checkbox, closes a bottom-sheet dialog, calls
 * refreshAllWidgets and may call updateNotification. Callers must pass arguments in the order each
 * branch casts them, or the casts throw.
 */
package app.listeners

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.screens.cancelAlarm
import app.screens.refreshAllWidgets
import app.screens.scheduleAlarm
import app.screens.updateNotification
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.NotificationSetting
import weatherforecast.radar.widget.UnitsActivity
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition

class DialogActionClickListener(
    private val target: KeyEvent.Callback?,
    private val first: Any?,
    private val second: Any?,
    private val third: Serializable?,
    private val fourth: Serializable?,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                val setting = target as NotificationSetting
                // The times arrive as IntRef holders and are read through element only at click
                // time, so later changes to them are picked up.
                val hourDay = first as Ref.IntRef
                val minuteDay = second as Ref.IntRef
                val hourNight = third as Ref.IntRef
                val minuteNight = fourth as Ref.IntRef
                // Uses the shared AppPreferences instance, creating and storing it first if none
                // exists; the same pattern repeats below.
                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(setting)
                    AppPreferences.instance = preferences
                }
                // A false flag means the reminders are currently on, so this branch turns them
                // off.
                if (!preferences.getBoolean("isdaynightoff")) {
                    var binding = setting.binding
                    binding.titleText.text = "Enable"
                    var updatePreferences = AppPreferences.instance
                    if (updatePreferences == null) {
                        updatePreferences = AppPreferences(setting)
                        AppPreferences.instance = updatePreferences
                    }
                    updatePreferences.putBoolean2("isdaynightoff", true)
                    setting.binding.switchOne?.isChecked = false
                    setting.binding.switchThree?.isChecked = false
                    // Cancels the same two numbers that the other branch passes as the last
                    // argument to scheduleAlarm.
                    cancelAlarm(0, setting);
                    cancelAlarm(1, setting);

                } else {
                    var binding = setting.binding
                    binding.titleText.text = "Close"
                    setting.binding.switchOne?.isChecked = true
                    setting.binding.switchThree?.isChecked = true
                    Toast.makeText(setting, "success", Toast.LENGTH_SHORT).show()
                    var updatePreferences = AppPreferences.instance
                    if (updatePreferences == null) {
                        updatePreferences = AppPreferences(setting)
                        AppPreferences.instance = updatePreferences
                    }
                    updatePreferences.putBoolean2("isdaynightoff", false)
                    // The day time goes with 1 and the night time with 0 as the last argument.
                    scheduleAlarm(setting, hourDay.element,minuteDay.element,1)
                    scheduleAlarm(setting, hourNight.element,minuteNight.element,0)

                }

            }
            else ->{
                // The checkbox may be null; the other casts throw if their arguments are null or
                // of another type.
                val checkBox = target as CheckBox?
                val bottomSheet = first as Dialog
                val unitsActivity = second as UnitsActivity
                val weatherCurrent = third as Ref.ObjectRef<*>
                val days = fourth as Ref.ObjectRef<*>
                if (checkBox != null) {
                    checkBox.isChecked = !checkBox.isChecked
                }
                bottomSheet.dismiss()
                refreshAllWidgets(unitsActivity)
                // updateNotification is called only when both the current condition and the
                // forecast list are non-null; otherwise the widget refresh is the only effect.
                val condition = weatherCurrent.element as CurrentCondition?
                if (condition != null) {
                    @Suppress("UNCHECKED_CAST")
                    val forecasts = days.element as List<Nothing>?
                    if (forecasts != null) {
                        updateNotification(condition, forecasts, unitsActivity.application, "weather_channel")
                    }
                }

            }
        }

    }
}

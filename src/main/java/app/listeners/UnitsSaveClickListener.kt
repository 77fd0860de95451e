/*
 * On click, flips the optional checkbox, closes the dialog and refreshes every widget. It then
 * rebuilds the notification on weather_channel, but only when both the current conditions and the
 * day list have been placed in the shared refs.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.UnitsActivity
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import app.screens.refreshAllWidgets
import app.screens.updateNotification

class UnitsSaveClickListener(
    private val checkBox: CheckBox?,
    private val dialog: Dialog,
    private val activity: UnitsActivity,
    private val weatherCurrent: Ref.ObjectRef<CurrentCondition?>,
    private val days: Ref.ObjectRef<List<*>?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (checkBox != null) {
            checkBox.isChecked = !checkBox.isChecked // Toggle status
        }
        dialog.dismiss()
        // Widgets are refreshed before the data check, so they update even when no notification
        // can be built.
        refreshAllWidgets(activity)

        // The refs are read at click time, so values assigned later are used
        val current = weatherCurrent.element
        val dayList = days.element
        // If either ref is still null, the notification is left unchanged.
        if (current != null && dayList != null) {
            updateNotification(
                current,
                dayList,
                activity.application,
                "weather_channel"
            )
        }
    }
}

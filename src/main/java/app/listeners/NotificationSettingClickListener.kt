/*
 * Click handler for the notification settings screen, chosen by position: 0 goes back, 1 opens a
 * dialog for picking the day reminder time, and any other value opens the premium screen. The
 * dialog's pickers start at the stored hourday and minutday values. The picker listeners and the
 * save and dismiss listeners are given the same Ref holders for the selected hour, minute, dialog
 * and context, so they share that state after onClick returns.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.shawnlin.numberpicker.NumberPicker
import fonts.FontUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.screens.DialogDismissClickListener
import app.screens.HourPickerListener
import app.screens.MinutePickerListener
import app.screens.SaveTimeClickListener
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.NotificationSetting
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.R

class NotificationSettingClickListener(
    private val activity: NotificationSetting,
    private val position: Int
):
    View.OnClickListener
{
    override fun onClick(view: View) {
        when (position){
            0->{
                activity.onBackPressed()
            }
            1->{
                val contextRef = Ref.ObjectRef<Context>()
                contextRef.element = activity
                // The dialog is kept in a holder so the dismiss and save listeners can close this
                // same dialog later.
                val dialogRef = Ref.ObjectRef<Dialog>()
                val dialog = Dialog(activity, R.style.PauseDialog)
                dialog.setCancelable(true)
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.pause_dialog)
                dialog.show()
                dialogRef.element = dialog
                val dialogDismiss = dialog.findViewById<ImageView>(R.id.dialogDismiss)
                val dialogSaveTime = dialog.findViewById<TextView>(R.id.dialogSaveTime)
                val hourDay = dialog.findViewById<NumberPicker>(R.id.hourday)
                val minuteDay = dialog.findViewById<NumberPicker>(R.id.minutday)
                // The pickers are used through safe calls, so a layout without them skips the font
                // and value setup; the dismiss and save views use !! and throw if they are
                // missing.
                hourDay?.setTypeface(FontUtils.loadFont(R.font.lato_medium,activity));
                hourDay?.setSelectedTypeface(FontUtils.loadFont(R.font.lato_medium,activity));
                minuteDay?.setTypeface(FontUtils.loadFont(R.font.lato_medium,activity));
                minuteDay?.setSelectedTypeface(FontUtils.loadFont(R.font.lato_medium,activity));
                dialogDismiss!!.setOnClickListener(DialogDismissClickListener(2,dialogRef));
                val selectedHour = Ref.IntRef()
                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                // The starting hour and minute come from stored preferences, read through the
                // shared AppPreferences instance, which is created on demand.
                selectedHour.element = preferences.getInt("hourday");
                val selectedMinute = Ref.IntRef()
                preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                selectedMinute.element = preferences.getInt("minutday");
                // The values are set before the change listeners are attached, so this initial
                // assignment is not reported to them.
                hourDay?.value = selectedHour.element
                minuteDay?.value = selectedMinute.element
                CoroutineScope(Dispatchers.Main)
                hourDay?.setOnValueChangedListener(HourPickerListener(selectedHour, 0))
                minuteDay?.setOnValueChangedListener(MinutePickerListener(selectedMinute, 0))
                dialogSaveTime!!.setOnClickListener(SaveTimeClickListener(contextRef,
                    selectedHour,
                    selectedMinute,
                    dialogRef,
                    0))
            }

            else->{
                activity.startActivity(Intent(activity, Premiumactivity::class.java)); 
            }

        }
    }

}

/*
 * Handles the two buttons of an exit dialog. Option 0 closes the dialog and ends the app's task,
 * and any other option closes it and opens the feedback dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import weatherforecast.radar.widget.MainActivity

class ExitDialogClickListener2(
    private val dialog: Dialog,
    private val activity: MainActivity,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                dialog.dismiss()
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not just the main activity.
                activity.finishAffinity()
            }

            else -> {
                dialog.dismiss()
                activity.showFeedbackDialog()
            }
        }
    }
}

/*
 * Handles the two buttons of the exit dialog on the main screen. Mode 0 dismisses the dialog and
 * closes every activity in the task through finishAffinity. Any other mode dismisses the dialog
 * and opens the feedback screen.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.FeedbackActivity
import weatherforecast.radar.widget.MainActivity

class ExitDialogClickListener(private var dialog: Dialog,
                              private var activity: MainActivity,
                              private var  mode : Int) : View.OnClickListener{

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dialog = dialog
                dialog.dismiss()
                activity.finishAffinity()
            }
            else -> {
                val dialog1 = dialog
                dialog1.dismiss()
                val intent = Intent(activity, FeedbackActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}

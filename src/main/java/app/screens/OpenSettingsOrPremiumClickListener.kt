/*
 * Handles one of two dialog buttons chosen by branch: 0 opens this app's system details settings,
 * every other value opens Premiumactivity; both are started for a result and dismiss the dialog.
 */
package app.screens

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.Premiumactivity

class OpenSettingsOrPremiumClickListener(
        private val activity: Activity,
        private val dialogRef: Ref.ObjectRef<Any>,
        private val branch: Int
    ) : View.OnClickListener {
         override fun onClick(v: View) {
            when (branch) {
                0 -> {
                  val intent= Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: scheme followed by the app's own package name makes the
                    // settings screen show this app.
                    val uri = Uri.parse("package:" + activity.packageName)
                    intent.setData(uri)
                  activity.   startActivityForResult(intent,900)
                    (dialogRef.element as Dialog).dismiss() // Close the dialog
                }
                else -> {
                    (dialogRef.element as Dialog).dismiss()
                    // Results come back to the activity's onActivityResult under request code
                    // 1000001 here and 900 on the settings path.
                    activity.startActivityForResult(
                           Intent(activity, Premiumactivity::class.java),
                        1000001
                    ) }
            }
        }

    }

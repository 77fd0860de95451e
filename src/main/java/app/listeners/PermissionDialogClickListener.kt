/*
 * Dialog button handler that closes the dialog and asks the system for fine and coarse location
 * permissions for the search screen, whichever button was pressed.
 */
package app.listeners

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import weatherforecast.radar.widget.SearchActivity

class PermissionDialogClickListener(
    private val activity: SearchActivity,
    private val dialogActivity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        dialogInterface.cancel()

        // Request code 0 identifies this request in SearchActivity's permission result callback.
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 0
        )
    }
}

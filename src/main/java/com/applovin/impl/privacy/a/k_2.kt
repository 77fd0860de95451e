/*
 * One dialog button listener with two modes chosen by a. Code 0 forwards the dialog, the button
 * and a Uri to a static handler, and any other code closes the dialog and asks a
 * PermissionsActivity for fine and coarse location.
 */
package com.applovin.impl.privacy.a

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import androidx.core.app.ActivityCompat as PermissionRequester
import weatherforecast.radar.widget.PermissionsActivity

// Shared dialog click listener; [a] selects the handler that runs.
class k_2(val a : Int, val b: Any, val c: Any) :
    android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, current: Int) {
        when(a){
            0->{
                val lthis = b as c_2
                val ltarget = c as Uri
                c_2.g(lthis, ltarget, dialog, current)
            }

            else ->{
                val activity = b as PermissionsActivity
                dialog?.dismiss()
                dialog?.cancel()
                val permissions =
                    arrayOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )

                // The result arrives in the activity's onRequestPermissionsResult with request
                // code 0.
                PermissionRequester.requestPermissions(activity, permissions, 0)
            }
        }

    }
}

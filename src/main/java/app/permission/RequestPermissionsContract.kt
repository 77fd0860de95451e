/*
 * Activity result contract that asks for several runtime permissions at once and returns a map
 * from each permission name to whether it was granted. createIntent packs the names into a
 * request-permissions intent. parseResult reads the names and grant codes back from the returned
 * intent. getSynchronousResult skips launching when nothing needs to be asked.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat as ColorCompat

class RequestPermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled result or missing intent yields an empty map, not a map of false values.
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) return mapOf()

        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return mapOf()

        val granted = grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }
        // zip stops at the shorter list, so a name without a grant code is dropped; names [A, B]
        // with codes [GRANTED, DENIED] give {A=true, B=false}.
        return permissions.toList().zip(granted).toMap()
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request finishes at once with an empty map and no intent is launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        for (permission in input) {
            // Returning null at the first permission not yet granted makes the launcher send the
            // intent for the whole array, including permissions already granted.
            if (ColorCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return null
        }

        // All permissions are already granted, so no request is needed
        val pairs = input.associateWith { true }
        return SynchronousResult(pairs)
    }
}

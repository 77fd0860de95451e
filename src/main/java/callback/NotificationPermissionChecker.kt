package callback

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether this app may post notifications (the runtime permission on Android 13 and later, and the
 * user's notification setting for the app).
 */
class NotificationPermissionChecker(private val context: Context) {
    fun isGranted(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

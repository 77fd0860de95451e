/*
 * Runs the shared onWidgetAdded callback, if one is set, when a broadcast with the action "WIDGET
 * ADDED" arrives; every other action is ignored.
 */
package weatherforecast.radar.widget.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import widgetutils.onWidgetAdded

class WidgetPinningResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "WIDGET ADDED") {
            onWidgetAdded?.invoke()
        }
    }
}

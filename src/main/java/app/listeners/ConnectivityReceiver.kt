/*
 * Broadcast receiver that reacts to connectivity-change broadcasts: if the app is offline, it
 * calls showRateDialog with the context of the current activity's window.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import app.screens.isOnlineNetwork
import app.screens.showRateDialog
import weatherforecast.radar.widget.MainApplication

class ConnectivityReceiver(private val application: MainApplication) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without an action are ignored.
        if(intent?.action==null){
            return
        }
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION){
            // Nothing happens when the application has no current activity recorded.
            application.currentActivity?.let {
                if(!isOnlineNetwork(application)){
                    Log.e("TAG", "onReceive: no internet", )
                    // A finishing activity is skipped, so nothing is shown on a screen that is
                    // closing.
                    if (!it.isFinishing){
                        Log.e("TAG", "onReceive: !it.isFinishing", )
                        it.window?.let { window ->
                            val ctx: Context = window.context
                            Log.e("TAG", "onReceive: showinfoDialog", )
                            showRateDialog(ctx)
                        }
                    }
                }
            }
        }
    }
}

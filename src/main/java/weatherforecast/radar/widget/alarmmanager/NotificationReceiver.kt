/*
 * Responds to a broadcast by reading the stored current condition and daily forecasts through
 * WeatherDatabase's DAO on the IO dispatcher. It then switches to the main dispatcher and passes
 * both to updateNotification together with the application context. The notification is refreshed
 * only when both reads return non-null values.
 */
package weatherforecast.radar.widget.alarmmanager

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.screens.updateNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.WeatherDatabase

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context leaves weatherDao null, so both reads below become null and the
        // main-thread block does nothing.
        val weatherDao = context?.let {
            WeatherDatabase.WeatherDatabaseAccess.getInstance(it).weatherDao()
        }
        // Read the stored weather in the background, then update the notification on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val currentCondition = weatherDao?.getCurrentCondition()
            val dailyForecasts = weatherDao?.getDailyForecasts()
            withContext(Dispatchers.Main) {
                if (currentCondition != null) {
                    if (context != null) {
                        if (intent != null && intent.getIntExtra("requestcode", 1) != 1) {
                            intent.getIntExtra("requestcode", 0)
                        }
                    }
                    // A non-null currentCondition can only have come from a DAO built from a
                    // non-null context, so the context cast below does not meet null here.
                    dailyForecasts?.let { dailyForeCastList ->
                        updateNotification(
                            currentCondition,
                            dailyForeCastList,
                            context?.applicationContext as Application,
                            "Constants.CHANNEL_ID"
                        )
                    }
                }
            }
        }
    }

}

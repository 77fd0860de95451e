/*
 * Switch listener for the notification settings screen, chosen by position. Position 0 turns the
 * weather notification on or off and records the choice under isnotishow. Any other position
 * controls a reminder through hoursremoff and alarm 2. Each preference write first makes sure the
 * shared AppPreferences instance exists, creating and storing it if it is null.
 */
package app.listeners

import android.app.NotificationManager
import android.content.Context
import android.widget.CompoundButton
import app.screens.cancelAlarm
import app.screens.scheduleRefreshAlarm
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.NotificationSetting

class NotificationToggleListener2(
    private val settingActivity: NotificationSetting,
    private val position: Int,
    )  : CompoundButton.OnCheckedChangeListener {

         override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
         {
             // Any position other than 0 falls into the reminder branch.
             when (position){
                 0 ->{
                     // isChecked is the new switch state, so this branch runs when the user turns
                     // the switch on and also when code checks it.
                     if (isChecked) {
                         //action is on..
                         var preferences = AppPreferences.instance
                         if (preferences == null) {
                             preferences = AppPreferences(settingActivity)
                             AppPreferences.instance = preferences
                         }
                         preferences.putBoolean2("isnotishow",true);
                         settingActivity.showWeatherNotification();
                     } else {
                         // action is off..
                         val mynotificationManager =
                             settingActivity.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                         // cancelAll removes every notification this app has posted, not only the
                         // weather one, and it runs before the flag is cleared.
                         mynotificationManager.cancelAll()
                         var preferences = AppPreferences.instance
                         if (preferences == null) {
                             preferences = AppPreferences(settingActivity)
                             AppPreferences.instance = preferences
                         }
                         preferences.putBoolean2("isnotishow",false)
                     }
                 }

                 else->{
                     // Off stores "hoursremoff" as true and cancels alarm 2; on stores
                     // "hoursremoff" as false and reschedules.
                     if (!isChecked) {
                         var preferences = AppPreferences.instance
                         if (preferences == null) {
                             preferences = AppPreferences(settingActivity)
                             AppPreferences.instance = preferences
                         }
                         preferences.putBoolean2("hoursremoff", true)
                         cancelAlarm(2, settingActivity);

                     } else {
                         var preferences = AppPreferences.instance
                         if (preferences == null) {
                             preferences = AppPreferences(settingActivity)
                             AppPreferences.instance = preferences
                         }
                         preferences.putBoolean2("hoursremoff", false)
                         // Turning the switch back on calls scheduleRefreshAlarm with no time
                         // argument, unlike scheduleAlarm, so the timing is decided inside that
                         // function.
                         scheduleRefreshAlarm(settingActivity);
                     }
                 }

             }

         }

}

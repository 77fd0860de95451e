/*
 * Turns the weather notification on or off from the settings switch and stores the choice under
 * the isnotishow flag. Switching on saves true and asks the settings activity to send the
 * notification. Switching off cancels the app's notifications and then saves false.
 */
package app.listeners

import android.app.NotificationManager
import android.content.Context
import android.widget.CompoundButton
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.SettingsActivity

class NotificationToggleListener(private val settings: SettingsActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val activity = settings
        if (isChecked) {
            // Creates the preferences object on first use and stores it in the static instance, so
            // later calls reuse the same object.
            val mPrefs: AppPreferences? = if (AppPreferences.instance == null) AppPreferences(
                activity
            ).also {
                AppPreferences.instance = it
            } else AppPreferences.instance
            mPrefs!!.putBoolean2("isnotishow", true)
            activity.sendWeatherNotification()
        } else {
            val notificationManager =
                activity.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app has posted, not only the weather one.
            notificationManager.cancelAll()
            val mPrefs: AppPreferences? = if (AppPreferences.instance == null) AppPreferences(
                activity
            ).also {
                AppPreferences.instance = it
            } else AppPreferences.instance
            mPrefs!!.putBoolean2("isnotishow", false)
        }
    }
}

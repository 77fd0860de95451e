package app.screens

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.alarmmanager.NotificationReceiver
import java.util.Calendar

/**
 * The alarms that wake NotificationReceiver, by request code: 1 the day notification, 0 the night
 * notification (both daily at their stored hour and minute), 2 the hourly refresh.
 */
private fun alarmIntent(context: Context, requestCode: Int): PendingIntent {
    val intent = Intent(context, NotificationReceiver::class.java).putExtra("requestcode", requestCode)
    return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

/** Repeats alarm [requestCode] every day at [hour]:[minute], from the next such time. */
fun scheduleAlarm(context: Context, hour: Int, minute: Int, requestCode: Int) {
    val next = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }
    alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent(context, requestCode))
}

/** The refresh alarm (request code 2): every hour, from an hour from now. */
fun scheduleRefreshAlarm(context: Context) {
    alarmManager(context).setRepeating(
        AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, alarmIntent(context, 2)
    )
}

fun cancelAlarm(requestCode: Int, context: Context) {
    alarmManager(context).cancel(alarmIntent(context, requestCode))
}

/**
 * Posts (or replaces) the weather notification on [channelId]: the stored city's temperature and
 * condition, and today's high and low when [forecasts] holds the daily forecasts.
 */
fun updateNotification(condition: CurrentCondition, forecasts: List<*>, context: Context, channelId: String) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
    }
    val unit = getUnitLabel(context, UnitType.TEMPERATURE)
    val title = "${formatConditionValue(context, condition, UnitType.TEMPERATURE)}\u00b0$unit ${AppPreferences.getInstance(context).getString("city").orEmpty()}"
    val today = forecasts.firstOrNull() as? DailyForecasts
    val text = condition.weatherText.orEmpty() +
        (today?.let { "  H: ${getTempHigh(context, it)}\u00b0  L: ${getTempLow(context, it)}\u00b0" } ?: "")
    val icon = if (condition.isDayTime) getDayIcon(condition.weatherIcon) else getNightIcon(condition.weatherIcon)
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setContentText(text)
        .setOnlyAlertOnce(true)
        .build()
    manager.notify(WEATHER_NOTIFICATION_ID, notification)
}

private const val WEATHER_NOTIFICATION_ID = 1

/** Asks every home-screen widget of this app to update itself from the stored weather. */
fun refreshAllWidgets(context: Context) {
    val widgets = AppWidgetManager.getInstance(context)
    for (provider in widgets.installedProviders.filter { it.provider.packageName == context.packageName }) {
        val ids = widgets.getAppWidgetIds(provider.provider)
        if (ids.isEmpty()) continue
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }
}

package widgetutils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import app.screens.UnitType
import app.screens.appendDegree
import app.screens.getTempHigh
import app.screens.getTempLow
import app.screens.getUnitLabel
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.widget.MyProvider2
import weatherforecast.radar.widget.widget.MyProvider3
import weatherforecast.radar.widget.widget.MyProvider4
import weatherforecast.radar.widget.widget.MyProvider5
import weatherforecast.radar.widget.widget.MyProvider6
import weatherforecast.radar.widget.widget.MyProvider7
import weatherforecast.radar.widget.widget.MyWidgetProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Set by the widget gallery while it is open; WidgetPinningResultReceiver runs it when the launcher
 * reports a pinned widget.
 */
var onWidgetAdded: (() -> Unit)? = null

// Each provider with its layout; the layouts differ in how many coming days they show.
private val widgets = listOf(
    MyWidgetProvider::class.java to R.layout.widget_small,
    MyProvider2::class.java to R.layout.widget_small,
    MyProvider3::class.java to R.layout.widget_small,
    MyProvider4::class.java to R.layout.widget_medium,
    MyProvider5::class.java to R.layout.widget_medium,
    MyProvider6::class.java to R.layout.widget_large,
    MyProvider7::class.java to R.layout.widget_large
)

private val daySlots = intArrayOf(R.id.widget_day1, R.id.widget_day2, R.id.widget_day3, R.id.widget_day4, R.id.widget_day5)

/**
 * Redraws every placed widget of the seven providers from the current condition, the lead day
 * [today] and the coming [days], with the city stored in the preferences. The refresh button sends
 * ACTION_WIDGET_REFRESH_CLICK and the rest of the widget ACTION_APPOPEN to its provider, both as
 * the APPWIDGET_CONTROL broadcast that WidgetActionReceiver handles.
 */
fun updateAllWidgets(context: Context, condition: CurrentCondition?, today: DailyForecasts, days: List<DailyForecasts?>, from: String) {
    Log.d("widgetutils", "updateAllWidgets from $from")
    val prefs = AppPreferences.getInstance(context)
    val celsius = getUnitLabel(context, UnitType.TEMPERATURE) == "C"
    fun degrees(c: Double?, f: Double?) = "${Math.round((if (celsius) c else f) ?: 0.0)}\u00b0"
    val temperature = condition?.temperature
    val current = if (temperature != null) degrees(temperature.metric?.value, temperature.imperial?.value)
    else degrees(today.temperature?.maximum?.value, today.temperature?.maximum?.temperatureValue_F)
    fun highLow(day: DailyForecasts) = appendDegree(getTempHigh(context, day)) + " / " + appendDegree(getTempLow(context, day))
    val weekday = SimpleDateFormat("EEE", Locale.getDefault())

    val appWidgetManager = AppWidgetManager.getInstance(context)
    widgets.forEachIndexed { index, (provider, layout) ->
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
        if (ids.isEmpty()) return@forEachIndexed
        val views = RemoteViews(context.packageName, layout)
        views.setTextViewText(R.id.widget_city, prefs.getString("city"))
        views.setTextViewText(R.id.widget_temp, current)
        views.setTextViewText(R.id.widget_condition, condition?.weatherText ?: today.day?.iconPhrase)
        views.setTextViewText(R.id.widget_high_low, highLow(today))
        views.setImageViewResource(
            R.id.widget_icon,
            if (condition?.isDayTime != false) R.drawable.widget_icon_day else R.drawable.widget_icon_night
        )
        if (layout != R.layout.widget_small) {
            val slots = if (layout == R.layout.widget_medium) 3 else 5
            days.drop(1).take(slots).forEachIndexed { i, day ->
                if (day != null) {
                    views.setTextViewText(daySlots[i], weekday.format(Date(day.epochDate * 1000L)) + " " + highLow(day))
                }
            }
        }
        views.setOnClickPendingIntent(R.id.widget_refresh, controlIntent(context, provider, "ACTION_WIDGET_REFRESH_CLICK", index * 2))
        views.setOnClickPendingIntent(R.id.widget_root, controlIntent(context, provider, "ACTION_APPOPEN", index * 2 + 1))
        appWidgetManager.updateAppWidget(ids, views)
    }
}

// Extras do not tell PendingIntents apart, so each provider and action gets its own request code.
private fun controlIntent(context: Context, provider: Class<*>, action: String, requestCode: Int): PendingIntent {
    val intent = Intent(context, provider)
    intent.action = "android.appwidget.action.APPWIDGET_CONTROL"
    intent.putExtra("ACTION", action)
    return PendingIntent.getBroadcast(
        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/*
 * Redraws home-screen widgets from locally stored weather. onReceive passes each broadcast to the
 * base receiver and then to its handleIntent. onUpdate reads the current condition and daily
 * forecasts from WeatherDatabase and hands them to updateAllWidgets.
 */
package weatherforecast.radar.widget.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import weatherforecast.radar.widget.WeatherDatabase
import widget.action.WidgetActionReceiver
import widgetutils.updateAllWidgets

class MyProvider2 : WidgetActionReceiver() {

    companion object {
        /**
         * Index of the forecast entry passed to updateAllWidgets as the lead day.
         */
        const val INITIAL_INDEX = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Log.e("TAG", "onReceive: called" + intent?.action + " ")

        handleIntent(context, intent)

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Fsfslkfjsfjls", "here is update called ")
        for (widgetId in appWidgetIds) {

            val weatherDao = WeatherDatabase.getInstance(context).weatherDao()


            val conditionLast = weatherDao.getCurrentCondition()

            val weatherList = weatherDao.getDailyForecasts()

            val weatherListSized = weatherList?.size!!

            // With seven stored days, entry 0 plus all seven entries go to updateAllWidgets; an
            // empty list or a null entry 0 leaves the widgets unchanged.
            if (weatherListSized > 0 && weatherList != null) {

                weatherList[INITIAL_INDEX]?.let {
                    updateAllWidgets(context, conditionLast, it, weatherList, "inital")
                }

            }

        }
    }
}

/*
 * Click handler for a forecast row: for non-ad items with a date, it calls the shared
 * onUnitChanged callback with the row position and date, and it does nothing when that callback is
 * null.
 */
package app.dayforecast

import android.view.View
import app.screens.onUnitChanged
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class DailyForecastClickListener(val item: DailyForecasts, val position: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        if(!item.isAd){
            item.date?.let { onUnitChanged?.invoke(position, it) }
        }
    }
}

package app.listeners

import android.view.View
import ads.core.CoreController
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

/**
 * A day row of the main screen: shows the full-screen ad, and DayDetailAdCallback opens that
 * day's detail once the ad is closed or fails to show.
 */
class DayClickListener(private val position: Int, private val days: List<DailyForecasts>, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        CoreController.getInstance().showFullAds(activity, "main_screen_click_day", "main_click_day", DayDetailAdCallback(position, days, activity))
    }
}

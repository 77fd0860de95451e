/*
 * Opens the day-detail screen for one forecast day after an ad, whether the ad was dismissed or
 * failed to show, so the user reaches the page either way.
 */
package app.listeners

import listeners.AdsResultCallback
import android.content.Intent
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DayDetailActivity

class DayDetailAdCallback(private val position: Int, private val days: List<DailyForecasts>, private val activity: MainActivity) : AdsResultCallback() {
    override fun onAdsDismiss() {
        // Sends position as "daypos", marks a single-day view and passes that day's date as text
        // ("null" if absent); position must index days, and the result returns under request code
        // 600.
        activity.startActivityForResult(
            Intent(activity, DayDetailActivity::class.java).putExtra("daypos",
                position
            ).putExtra("isForOneDay", true
            ).putExtra("date", "${days[position]?.date}"),
            600
        )
    }

    /**
     * Same launch as onAdsDismiss, so a failed ad still leads to the detail screen.
     */
    override fun onAdsShowFail(i: Int) {
        activity.startActivityForResult(
            Intent(activity, DayDetailActivity::class.java).putExtra("daypos",
                position
            ).putExtra("isForOneDay", true
            ).putExtra("date", "${days[position]?.date}"),
            600
        )
    }
}

/*
 * Opens DayDetailActivity for a single day and then requests a full-screen ad. The intent carries
 * the row position, a single-day flag and the date found at that position in the shared weekdays
 * reference. host starts it with request code 600, so the result returns to host. The ad request
 * passes the holder's view-more button id and tag.
 */
package app.dayforecast

import android.app.Activity
import android.content.Intent
import android.view.View
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DayDetailActivity

class ForecastDetailClickListener(val host: Activity, val activity: Activity, val position: Int, val weekdays: Ref.ObjectRef<List<DailyForecasts?>>, val holder: DayForecastViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(activity, DayDetailActivity::class.java).putExtra("daypos", position)
            .putExtra("isForOneDay", true)

        // weekdays.element is read at click time, so it reflects whatever list the reference holds
        // when the click happens.
        host.startActivityForResult(intent.putExtra("date", weekdays.element.get(position)?.date.toString()), 600)

        CoreController.instanceHolder.getInstance().showFullAds(activity, holder.viewMoreButtonId, holder.viewMoreButtonTag, DayForecastViewHolder.AdCallback())
    }
}

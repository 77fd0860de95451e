/*
 * Moves the activity's loaded forecasts into its RecyclerView. It attaches the adapter, hides
 * containerOne and cardView, copies the forecasts into a new list, hands that list and dayCards to
 * the adapter, and calls notifyDataSetChanged.
 */
package app.dayforecast

import android.view.View
import kotlinx.coroutines.CoroutineScope
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DaysActivity

class UpdateDaysUiCoroutine(private val activity: DaysActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dayList: MutableList<DailyForecasts> = ArrayList()
        activity.binding?.recyclerView?.adapter = activity.adapter
        activity.binding?.containerOne?.visibility = View.GONE
        // forecasts must be a non-null MutableList or this cast throws; because it is copied,
        // later changes to forecasts do not reach the adapter.
        dayList.addAll(activity.forecasts as MutableList<DailyForecasts>)
        val adapter = activity.adapter
        if (adapter != null) {
            adapter.items = dayList
            adapter.weekdays = activity.dayCards
            adapter.notifyDataSetChanged()
        }
        activity.binding?.cardView?.visibility = View.GONE
    }
}

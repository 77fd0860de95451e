/*
 * Puts a prepared hourly list into the activity's hour adapter in non-compact mode, drops null
 * entries and redraws the list. MainActivityHourlyRecyclerCoroutine runs it on the main thread.
 */
package weatherforecast.radar.widget

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class MainActivityHourlyAdapterUpdate(
    private val activity: MainActivity,
    private val hourForecasts: ArrayList<HourForecast?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.hourAdapter?.let { r ->
            Log.e("TAG", "obse:hour adapter ")
            r.compact = false
            r.forecasts = hourForecasts.filterNotNull()
            r.notifyDataSetChanged()
        }

        // The suggestion count is raised even when the hour adapter is null.
        activity.viewModel?.incrementSuggestionCount()
        return
    }
}

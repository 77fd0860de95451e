/*
 * Treats its argument as a List<DailyForecasts> and starts DaysListCoroutine with it on the main
 * dispatcher in the activity's lifecycle scope. It returns Unit at once, without waiting for that
 * coroutine to run.
 */
package app.dayforecast

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DaysActivity

class DaysListCallback(private val activity: DaysActivity) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        val list: List<DailyForecasts> = p as List<DailyForecasts>
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = DaysListCoroutine(list, activity)
        )
        return Unit
    }
}

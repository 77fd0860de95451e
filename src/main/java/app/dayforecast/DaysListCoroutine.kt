package app.dayforecast

import kotlinx.coroutines.CoroutineScope
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DaysActivity

/**
 * The stored days reached the days screen: the list gets the days card first (the entry marked
 * isDaysCard, which shows the week) and then a row per day, the card gets every day, and the list
 * is drawn on the main thread (SetDaysDataCoroutine).
 */
class DaysListCoroutine(private val list: List<DailyForecasts>, private val activity: DaysActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.forecasts.clear()
        activity.forecasts.add(DailyForecasts().apply { isDaysCard = true })
        activity.forecasts.addAll(list)
        activity.dayCards.clear()
        activity.dayCards.addAll(list)
        SetDaysDataCoroutine(activity).invoke(scope)
    }
}

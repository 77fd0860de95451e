package app.dayforecast

import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.days.DaysActivity

/**
 * Casts the emitted value to a forecast list without a type check, hands it to DaysListCoroutine,
 * and always returns Unit.
 */
class DaysListCallback(private val activity: DaysActivity) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        val list: List<DailyForecasts> = p as List<DailyForecasts>
        xb.e_2.d(
            z4.a_2.s(activity),
            cc.q_2.a,
            DaysListCoroutine(list, activity),
            2
        )
        return Unit
    }
}

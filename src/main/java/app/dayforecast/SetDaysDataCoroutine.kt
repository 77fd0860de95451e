package app.dayforecast

import weatherforecast.radar.widget.days.DaysActivity

/**
 * Passes cc.q_2.a and UpdateDaysUiCoroutine to xb.e_2.g, with no other work.
 */
class SetDaysDataCoroutine(private val activity: DaysActivity) : suspend (xb.f0_2) -> Unit {
    override suspend fun invoke(scope: xb.f0_2) {
        xb.e_2.g(
            cc.q_2.a,
            UpdateDaysUiCoroutine(activity)
        )
    }
}

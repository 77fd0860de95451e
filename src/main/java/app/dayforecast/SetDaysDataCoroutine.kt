package app.dayforecast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.days.DaysActivity

/**
 * Runs UpdateDaysUiCoroutine on the main thread, with no other work.
 */
class SetDaysDataCoroutine(private val activity: DaysActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.Main,
            UpdateDaysUiCoroutine(activity)
        )
    }
}

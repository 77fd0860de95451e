package weatherforecast.radar.widget

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// What the notification settings' pickers launch on each change (ConsentAndPickerCallback for the
// hours, ConfigFetchContinuation for the minutes): the picked value is saved with the other half
// of its time, shown, and its alarm set again.

/** Day hour: [hour] goes into [hourRef]. */
class DayHourChangeJob(
    private val hourRef: Ref.IntRef,
    private val hour: Int,
    private val setting: NotificationSetting,
    private val minuteRef: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DayTimeSetter(hourRef, hour, setting, minuteRef).setDayTime()
}

/** Day minute: [minute] goes into [minuteRef]. */
class DayMinuteChangeJob(
    private val minuteRef: Ref.IntRef,
    private val minute: Int,
    private val setting: NotificationSetting,
    private val hourRef: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setting.saveDayTime(minuteRef, minute, hourRef)
}

/** Night hour: [hour] goes into [hourRef]. */
class NightHourChangeJob(
    private val hourRef: Ref.IntRef,
    private val hour: Int,
    private val setting: NotificationSetting,
    private val minuteRef: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setting.saveNightTime(hourRef, hour, minuteRef)
}

/** Night minute: [minute] goes into [minuteRef]. */
class NightMinuteChangeJob(
    private val minuteRef: Ref.IntRef,
    private val minute: Int,
    private val setting: NotificationSetting,
    private val hourRef: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = NightTimeSetter(minuteRef, minute, setting, hourRef).setNightTime()
}

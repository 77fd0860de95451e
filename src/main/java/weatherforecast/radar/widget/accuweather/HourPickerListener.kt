/*
 * Reacts to a number picker change by cancelling whatever coroutine the shared job reference still
 * holds and launching a new one that hands the new value, with the shared hour and minute refs, to
 * the activity's day or night setting; caseIndex 0 picks day, any other value picks night.
 */
package weatherforecast.radar.widget.accuweather

import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HourPickerListener(private val job: Ref.ObjectRef<Job?>, private val coroutineScope: CoroutineScope, private val hourDay: Ref.IntRef, private val activity: SearchActivity2, private val minuteDay: Ref.IntRef, private val caseIndex: Int): NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldValue: Int, newValue: Int) {
        when(caseIndex){
            0 ->{
                job.element?.cancel(null)
                job.element = coroutineScope.launch(block = { activity.applyDaySetting(hourDay, newValue, activity, minuteDay) })

            }
            else ->{
                job.element?.cancel(null)
                job.element = coroutineScope.launch(block = { activity.applyNightSetting(hourDay, newValue, activity, minuteDay) })

            }
        }
    }
}

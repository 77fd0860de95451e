/*
 * Serves two unrelated callbacks from one object, chosen by mode. In modes 0 and 1 it reacts to a
 * minute picker by restarting a coroutine job that works on the day or night notification time. In
 * mode 2 it continues a remote config task by running a fetch. The six fields are typed loosely
 * and reused per mode, so each branch casts them back to what its constructor stored; calling a
 * method that does not match the mode throws a ClassCastException.
 */
package app.listeners

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import weatherforecast.radar.widget.DayMinuteChangeJob
import weatherforecast.radar.widget.NightMinuteChangeJob
import weatherforecast.radar.widget.NotificationSetting
import java.io.Serializable
import java.util.Date

/**
 * Mode 0 and 1: minute picker listener for the day and night notification time.
 * Mode 2: continuation of a remote config fetch.
 */
class ConfigFetchContinuation : NumberPicker.OnValueChangeListener, Continuation<Any?, Any?> {
    private val mode : Int
    private val jobOrHandler : Any
    private val scopeOrTask : Any
    private val minuteOrTask : Any
    private val hourOrDate : Serializable
    private val settingOrHeaders : Any

    /**
     * Fills the fields for mode 2; the picker branches in onValueChange do not accept these
     * values.
     */
    constructor(configFetchHandler: ConfigFetchHandler, task: Task<*>, task1: Task<*>, date: Date, map: Map<String, Set<String>>){
        mode = 2
        this.jobOrHandler = configFetchHandler
        this.scopeOrTask = task
        this.minuteOrTask = task1
        this.hourOrDate = date
        this.settingOrHeaders = map
    }
    /**
     * Mode 0 selects the day job and any other value the night job. The Ref holders are kept as
     * given, so the caller and this listener share the same boxes.
     */
    constructor(job: Ref.ObjectRef<Any?>, coroutineScope: CoroutineScope, minute: Ref.IntRef, setting: NotificationSetting, hour: Ref.IntRef, mode: Int){
        this.mode = mode
        this.jobOrHandler = job
        this.scopeOrTask = coroutineScope
        this.minuteOrTask = minute
        this.settingOrHeaders = setting
        this.hourOrDate = hour
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, i: Int) {
        when (mode) {
            0 -> {
                (jobOrHandler as Ref.ObjectRef<Any?>).let {
                    val coroutineScope = scopeOrTask as CoroutineScope
                    val minutday = minuteOrTask as Ref.IntRef
                    val setting = settingOrHeaders as NotificationSetting
                    val hourday = hourOrDate as Ref.IntRef
                    (it.element as Job?)?.cancel(null)
                    // i is the picker's new value; it is passed to the job together with the
                    // shared minute and hour holders and the setting screen.
                    it.element = coroutineScope.launch(block = DayMinuteChangeJob(minutday, i, setting, hourday, null))
                }
            }
            else -> {
                (jobOrHandler as Ref.ObjectRef<Any?>).let {
                    val coroutineScope = scopeOrTask as CoroutineScope
                    val minutnight = minuteOrTask as Ref.IntRef
                    val setting = settingOrHeaders as NotificationSetting
                    val hournight = hourOrDate as Ref.IntRef
                    (it.element as Job?)?.cancel(null)
                    it.element = coroutineScope.launch(block = NightMinuteChangeJob(minutnight, i, setting, hournight, null))
                }
            }
        }
    }

    /**
     * Casts the stored values back as mode 2 expects them; an instance built for a picker mode
     * throws a ClassCastException here.
     */
    override fun then(task: Task<Any?>): Any? {
        val configFetchHandler = jobOrHandler as ConfigFetchHandler
        val task1 = scopeOrTask as Task<*>
        val task2 = minuteOrTask as Task<*>
        val date = hourOrDate as Date
        val map = settingOrHeaders as Map<String, Set<String>>
        // The fetch-and-cache step this continued is private to the library; its public fetch
        // runs the same step with the installation id and token it gets again.
        return configFetchHandler.fetch()
    }
}

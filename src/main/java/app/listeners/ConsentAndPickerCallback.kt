/*
 * Links the hour pickers for the day and night notification time with the consent flow of the User
 * Messaging Platform, choosing the behaviour by mode. In modes 0 and 1, each new hour cancels the
 * job held in the shared ObjectRef and launches a fresh job in the given scope. In mode 2, a
 * successful consent info update marks the form as checked, logs the step and asks the platform to
 * load and show the form if it is required. Fields are cast back in each callback, so an instance
 * only works for the callback its constructor set up.
 */
package app.listeners

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.AppLogger
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.core.ConsentDismissListener
import ads.core.CoreController
import com.google.sdk_bmik.AnalyticsTracker
import weatherforecast.radar.widget.DayHourChangeJob
import weatherforecast.radar.widget.NightHourChangeJob
import weatherforecast.radar.widget.NotificationSetting
import java.io.Serializable

/**
 * Mode 0 and 1: hour picker listener for the day and night notification time.
 * Mode 2: shows the consent form once the consent info has been updated.
 */
class ConsentAndPickerCallback : NumberPicker.OnValueChangeListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private val mode : Int
    private val scopeOrActivity : Any
    private val hourOrFormChecked : Serializable
    private val minuteOrConsentInfo : Any
    /**
     * Typed as a Ref holder in every mode. In picker modes it keeps the running job; in mode 2 it
     * carries the callback holder that is handed on to the dismiss listener.
     */
    private val jobOrCallback : Ref.ObjectRef<Any?>
    private val settingOrController : Any

    /**
     * Sets mode 2. The unchecked cast only changes the holder's static element type; the same
     * holder object is stored and passed on.
     */
    constructor(activity: Activity, isFormChecked: Ref.BooleanRef, consentInformation: ConsentInformation, callbackFunction: Ref.ObjectRef<*>, controller: CoreController){
        mode = 2
        this.scopeOrActivity = activity
        this.hourOrFormChecked = isFormChecked
        this.minuteOrConsentInfo = consentInformation
        @Suppress("UNCHECKED_CAST")
        this.jobOrCallback = callbackFunction as Ref.ObjectRef<Any?>
        this.settingOrController = controller
    }
    /**
     * Unlike the minute listener, hour comes before setting here and minute after it. Mode 0 picks
     * the day job and any other value picks the night job.
     */
    constructor(job: Ref.ObjectRef<Any?>, coroutineScope: CoroutineScope, hour: Ref.IntRef, setting: NotificationSetting, minute: Ref.IntRef, mode: Int){
        this.mode = mode
        this.jobOrCallback = job
        this.scopeOrActivity = coroutineScope
        this.hourOrFormChecked = hour
        this.settingOrController = setting
        this.minuteOrConsentInfo = minute
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, i: Int) {
        when (mode) {
            0 -> {
                val coroutineScope = scopeOrActivity as CoroutineScope
                val hourday = hourOrFormChecked as Ref.IntRef
                val setting = settingOrController as NotificationSetting
                val minutday = minuteOrConsentInfo as Ref.IntRef
                (jobOrCallback.element as Job?)?.cancel(null)
                jobOrCallback.element = coroutineScope.launch(block = DayHourChangeJob(hourday, i, setting, minutday, null))
            }
            else -> {
                val coroutineScope = scopeOrActivity as CoroutineScope
                val hournight = hourOrFormChecked as Ref.IntRef
                val setting = settingOrController as NotificationSetting
                val minutnight = minuteOrConsentInfo as Ref.IntRef
                (jobOrCallback.element as Job?)?.cancel(null)
                jobOrCallback.element = coroutineScope.launch(block = NightHourChangeJob(hournight, i, setting, minutnight, null))
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = scopeOrActivity as Activity
        val isFormChecked = hourOrFormChecked as Ref.BooleanRef
        val consentInformation = minuteOrConsentInfo as ConsentInformation
        val controller = settingOrController as CoreController
        AppLogger.logDebug("cmp checkForm onUpdate")
        AnalyticsTracker.logEvent(activity, "cmp_track", Pair("action", "needed"))
        // Written through the shared BooleanRef, so the code that created this callback sees the
        // check as done once this callback runs.
        isFormChecked.element = true
        // The dismiss listener gets the same consent info, activity, callback holder and
        // controller, so the handling after the form closes works on the objects this callback was
        // built with.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(consentInformation, activity, jobOrCallback, controller)
        )
    }
}

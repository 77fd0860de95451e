/*
 * Routes a view click to one of many unrelated handlers, picked by the integer a fixed at
 * construction, with b cast to the type that branch expects. Some branches hand off to static
 * helpers of other classes, while others act directly: toggling a progress view's highlight,
 * finishing or starting activities, moving a tutorial pager, sending feedback, or opening a dialog
 * for the night notification time. The feedback and night-time branches create the shared
 * AppPreferences.instance when it is null and store it back, so later readers reuse that object.
 * Any a without its own branch, such as 3, 4 or anything above 14, falls to the last branch and
 * casts b to WidgettutorialActivity.
 */
package com.applovin.impl.a.a

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.dialogs.SDKDialogLoading
import com.shawnlin.numberpicker.NumberPicker
import com.vungle.ads.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.SendFeedbackEmailCoroutine
import app.alnorio.ForecastViewHolder
import kotlin.jvm.internal.Ref
import com.skydoves.progressview.HighlightView as ProgressBarView
import fonts.FontUtils
import app.screens.DialogDismissClickListener
import app.screens.HourPickerListener
import app.screens.MinutePickerListener
import app.screens.SaveTimeClickListener
import app.screens.onLocationPicked
import weatherforecast.radar.widget.AirQuality
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.FeedbackActivity
import weatherforecast.radar.widget.NotificationSetting
import weatherforecast.radar.widget.PermissionsActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import weatherforecast.radar.widget.tutorial.InstructionActivity2
import weatherforecast.radar.widget.tutorial.InstructionsActivity
import weatherforecast.radar.widget.widget.WidgettutorialActivity

/**
 * Click listener that runs one of several click handlers, chosen by [a], on the object [b].
 */
class c_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // b must match the type cast in the branch chosen by a; a mismatch throws
        // ClassCastException only when the click arrives, not when the listener is built.
        when (a) {
            0 -> a_2.e(b as a_2, view)
            1 -> com.applovin.impl.mediation.debugger.ui.a.e_2.a(
                b as com.applovin.impl.mediation.debugger.ui.a.e_2,
                view
            )
            2 -> (b as MaxNativeAd).performClick()
            5 -> {
                val progressView = b as ProgressBarView
                // The highlight is flipped before the listener reads it, so the listener gets the
                // new state: false becomes true and onClickProgress receives true.
                progressView.highlighting = !progressView.highlighting
                val onProgressClickListener = progressView.onProgressClickListener
                // The toggle still happens when no progress listener is set.
                if (onProgressClickListener != null) {
                    val highlighting = progressView.highlighting
                    onProgressClickListener.onClickProgress(highlighting)
                }
            }
            6 -> b0_2.c(b as b0_2, view)
            7 -> (b as AirQuality).finish()
            8 -> {
                val activity = b as FeedbackActivity
                val binding = activity.binding
                // With no binding, no input view or empty text the click does nothing and the
                // activity stays open.
                if (binding != null) {
                    val input = binding.searchInput
                    if (input != null) {
                        val text: CharSequence? = input.text
                        if (text != null && text.length > 0) {
                            var preferences = AppPreferences.instance
                            if (preferences == null) {
                                preferences = AppPreferences(activity)
                                AppPreferences.instance = preferences
                            }
                            // The rated flag is stored before the email job starts and the
                            // activity finishes.
                            preferences.putBoolean("is_rated", true)
                            // The email job runs on the IO dispatcher, so the click thread is not
                            // blocked by it.
                            activity.lifecycleScope.launch(Dispatchers.IO) { SendFeedbackEmailCoroutine(activity)() }
                            activity.finish()
                        }
                    }
                }
            }
            9 -> {
                // Dialog for picking the night notification time
                val setting = b as NotificationSetting
                // Context and dialog sit in shared Ref holders so the listeners built below read
                // the same objects as this branch.
                val contextRef = Ref.ObjectRef<Context>()
                contextRef.element = setting
                val dialogRef = Ref.ObjectRef<Dialog>()
                val dialog = Dialog(setting, 2131952021)
                dialog.setCancelable(true)
                dialog.requestWindowFeature(1)
                dialog.setContentView(2131558678)
                dialog.show()
                dialogRef.element = dialog
                // The close and save buttons use !!, so a missing view throws
                // NullPointerException, while the pickers are nullable and their calls are simply
                // skipped when absent.
                val closeButton: View = dialog.findViewById<ImageView>(2131362518)!!
                val saveButton: View = dialogRef.element.findViewById<TextView>(2131362058)!!
                val hourPicker: NumberPicker? = dialogRef.element.findViewById(2131363012)
                val minutePicker: NumberPicker? = dialogRef.element.findViewById(2131363014)
                hourPicker?.setTypeface(FontUtils.loadFont(2131296257, setting))
                hourPicker?.setSelectedTypeface(FontUtils.loadFont(2131296257, setting))
                minutePicker?.setTypeface(FontUtils.loadFont(2131296257, setting))
                minutePicker?.setSelectedTypeface(FontUtils.loadFont(2131296257, setting))
                closeButton.setOnClickListener(DialogDismissClickListener(3, dialogRef))

                // The hour and minute IntRefs start from the stored "hournight" and "minutnight"
                // values and are handed to both the picker listeners and the save listener, so
                // saving sees the latest picked values.
                val hourRef = Ref.IntRef()
                val hourContext = contextRef.element
                var hourPreferences = AppPreferences.instance
                if (hourPreferences == null) {
                    hourPreferences = AppPreferences(hourContext)
                    AppPreferences.instance = hourPreferences
                }
                hourRef.element = hourPreferences.getInt("hournight")

                val minuteRef = Ref.IntRef()
                val minuteContext = contextRef.element
                var minutePreferences = AppPreferences.instance
                if (minutePreferences == null) {
                    minutePreferences = AppPreferences(minuteContext)
                    AppPreferences.instance = minutePreferences
                }
                minuteRef.element = minutePreferences.getInt("minutnight")

                hourPicker?.setValue(hourRef.element)
                minutePicker?.setValue(minuteRef.element)
                CoroutineScope(Dispatchers.Main)
                hourPicker?.setOnValueChangedListener(HourPickerListener(hourRef, 1))
                minutePicker?.setOnValueChangedListener(MinutePickerListener(minuteRef, 1))
                // The save listener gets all four shared holders, giving it the context, both
                // picked values and the dialog.
                saveButton.setOnClickListener(SaveTimeClickListener(contextRef, hourRef, minuteRef, dialogRef, 1))
            }
            10 -> {
                val holder = b as ForecastViewHolder
                val context = holder.context
                context.startActivity(Intent(context, Premiumactivity::class.java))
            }
            11 -> {
                val activity = b as LanguageSelectActivity
                // The pulse animation is stopped, when its layout exists, before leaving the
                // screen.
                activity.pulsAnimLayout?.stopAnimation()
                activity.onBackPressed()
            }
            12 -> {
                val location = b as GeoLocation
                // When no location callback is registered, the click does nothing.
                onLocationPicked?.invoke(location)
            }
            13 -> {
                val context = b as InstructionActivity2
                context.startActivity(Intent(context, PermissionsActivity::class.java))
            }
            14 -> {
                val activity = b as InstructionsActivity
                // At item 4 or later the permissions screen opens; otherwise the pager moves one
                // page forward without smooth scrolling, e.g. item 2 becomes 3.
                if (activity.binding.viewPager.currentItem >= 4) {
                    activity.startActivity(Intent(activity, PermissionsActivity::class.java))
                } else {
                    val next = activity.binding.viewPager.currentItem + 1
                    activity.binding.viewPager.setCurrentItem(next, false)
                }
            }
            else -> (b as WidgettutorialActivity).finish()
        }
    }
}

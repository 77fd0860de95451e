/*
 * Shows and saves the notification settings. The stored day and night times and off flags are read
 * from AppPreferences and applied to four number pickers and four switches before any listener is
 * attached. The listeners share mutable holders for the four time values, so each control sees the
 * others' edits. The time dialogs reach the screen through the global onRangeChanged and
 * onScaleChanged callbacks, which are set in onCreate and cleared in onDestroy.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref
import ads.core.CoreController
import app.listeners.AlarmTimeFormatter
import app.listeners.ConfigFetchContinuation
import app.listeners.ConsentAndPickerCallback
import app.listeners.DayOffCheckListener
import app.listeners.DialogActionClickListener
import app.listeners.NightOffCheckListener
import app.listeners.NotificationAdListener
import app.listeners.NotificationSettingClickListener
import app.listeners.NotificationToggleListener2
import app.listeners.TimeFormatFunction
import app.screens.onRangeChanged
import app.screens.onScaleChanged
import app.screens.updateNotification
import app.ui.binding.SettingsPickerBinding
import views.ViewFinder

/**
 * Notification settings: the day and night notifications' times (a row opens the time dialog, the
 * pickers change them in place) and switches, the switch for both at once, the weather notification
 * in the bar and the hourly refresh. Every change is stored and the alarms set or cancelled at once.
 */
class NotificationSetting : AppCompatActivity() {
    lateinit var binding: SettingsPickerBinding
    /**
     * The same string serves as both ad ids in the banner call in onCreate.
     */
    private val adPlacement: String = "dailydetail_bottom"

    companion object {
        val defaultValue: Int = 0
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the saved locale so the screen's strings come in the chosen
        // language.
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.settings_picker, null, false)
        // Every view of the layout must be present, else inflation fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = SettingsPickerBinding(
            root as ConstraintLayout,
            requireView(R.id.ad_view) as IkmWidgetAdView,
            requireView(R.id.title_text) as TextView,
            requireView(R.id.container_one) as ConstraintLayout,
            requireView(R.id.container_two) as ConstraintLayout,
            requireView(R.id.value_text) as TextView,
            requireView(R.id.icon_view) as AppCompatImageView,
            requireView(R.id.hourday) as NumberPicker,
            requireView(R.id.picker_two) as NumberPicker,
            requireView(R.id.minutday) as NumberPicker,
            requireView(R.id.picker_four) as NumberPicker,
            requireView(R.id.divider_one),
            requireView(R.id.divider_two),
            requireView(R.id.divider_three),
            requireView(R.id.divider_four),
            requireView(R.id.switch_one) as SwitchCompat,
            requireView(R.id.switch_two) as SwitchCompat,
            requireView(R.id.switch_three) as SwitchCompat,
            requireView(R.id.switch_four) as SwitchCompat,
            requireView(R.id.footer_text) as TextView
        )
        setContentView(root)
        // The banner is requested on every create, and onResume hides the ad view for premium
        // users.
        CoreController.getInstance().handleShowBannerAds(this, binding.adView, adPlacement, adPlacement, NotificationAdListener(this))

        val preferences = AppPreferences.getInstance(this)
        // Each time sits in its own IntRef, so the dialog, switch and picker listeners all share
        // one value. For example, a day hour written by a picker is what a later switch toggle
        // reads, not the value loaded here.
        val hourDay = Ref.IntRef().apply { element = preferences.getInt("hourday") }
        val minuteDay = Ref.IntRef().apply { element = preferences.getInt("minutday") }
        val hourNight = Ref.IntRef().apply { element = preferences.getInt("hournight") }
        val minuteNight = Ref.IntRef().apply { element = preferences.getInt("minutnight") }
        // Shows the stored times at start, with the day pair going to AlarmTimeFormatter and the
        // night pair to TimeFormatFunction.
        AlarmTimeFormatter(this).invoke(hourDay.element, minuteDay.element)
        TimeFormatFunction(this).invoke(hourNight.element, minuteNight.element)
        // The time dialogs show what they save through these.
        onRangeChanged = AlarmTimeFormatter(this)
        onScaleChanged = TimeFormatFunction(this)

        binding.iconView.setOnClickListener(NotificationSettingClickListener(this, 0))
        binding.containerOne.setOnClickListener(NotificationSettingClickListener(this, 1))
        binding.containerTwo.setOnClickListener(com.applovin.impl.a.a.c_2(this, 9))
        // One flag turns both notifications off and also picks the title text: true shows
        // "Enable", false shows "Close".
        val allOff = preferences.getBoolean("isdaynightoff")
        binding.titleText.text = if (allOff) "Enable" else "Close"
        // The title listener gets all four holders so it can act on both times at once.
        binding.titleText.setOnClickListener(DialogActionClickListener(this, hourDay, minuteDay, hourNight, minuteNight, 0))

        // Stored states are set before the listeners, so restoring them changes no alarm.
        val dayOff = allOff || preferences.getBoolean("isDayoff")
        // The all-off flag overrides the single flags: with isdaynightoff true and isNightoff
        // false, nightOff is still true.
        val nightOff = allOff || preferences.getBoolean("isNightoff")
        // A checked switch means on, so the off flags are inverted, and switchFour shows the
        // inverse of hoursremoff. switchTwo shows isnotishow as stored.
        binding.switchOne.isChecked = !dayOff
        binding.switchThree.isChecked = !nightOff
        binding.switchTwo.isChecked = preferences.getBoolean("isnotishow")
        binding.switchFour.isChecked = !preferences.getBoolean("hoursremoff")
        // An off notification's row is greyed and made unclickable so its time can't be edited,
        // and nothing here enables it again.
        if (dayOff) {
            binding.valueText.setTextColor(Color.parseColor("#888888"))
            binding.containerOne.isEnabled = false
            binding.containerOne.isClickable = false
        }
        if (nightOff) {
            binding.footerText.setTextColor(Color.parseColor("#888888"))
            binding.containerTwo.isEnabled = false
            binding.containerTwo.isClickable = false
        }
        // The day and night switch listeners receive that notification's hour and minute holders.
        // The other two switches share one listener class, told apart by kind 0 and 1.
        binding.switchOne.setOnCheckedChangeListener(DayOffCheckListener(this, hourDay, minuteDay))
        binding.switchThree.setOnCheckedChangeListener(NightOffCheckListener(this, hourNight, minuteNight))
        binding.switchTwo.setOnCheckedChangeListener(NotificationToggleListener2(this, 0))
        binding.switchFour.setOnCheckedChangeListener(NotificationToggleListener2(this, 1))

        // Each picker change cancels its pending save and launches a new one.
        binding.pickerOne.value = hourDay.element
        // The pickers map as follows: one is the day hour, three the day minute, two the night
        // hour, four the night minute.
        binding.pickerThree.value = minuteDay.element
        binding.pickerTwo.value = hourNight.element
        binding.pickerFour.value = minuteNight.element
        // Each picker listener gets the changed value's holder first, the other half of that time
        // second, and kind 0 for day or 1 for night. Each also gets its own empty ObjectRef, so no
        // two pickers share a pending slot.
        binding.pickerOne.setOnValueChangedListener(ConsentAndPickerCallback(Ref.ObjectRef(), lifecycleScope, hourDay, this, minuteDay, 0))
        binding.pickerThree.setOnValueChangedListener(ConfigFetchContinuation(Ref.ObjectRef(), lifecycleScope, minuteDay, this, hourDay, 0))
        binding.pickerTwo.setOnValueChangedListener(ConsentAndPickerCallback(Ref.ObjectRef(), lifecycleScope, hourNight, this, minuteNight, 1))
        binding.pickerFour.setOnValueChangedListener(ConfigFetchContinuation(Ref.ObjectRef(), lifecycleScope, minuteNight, this, hourNight, 1))
    }

    /** Posts the weather notification from the stored current condition and days, if any. */
    fun showWeatherNotification() {
        // Reads the database synchronously; with no stored current condition it returns and posts
        // nothing.
        val dao = WeatherDatabase.getInstance(this).weatherDao()
        val currentCondition = dao.getCurrentCondition() ?: return
        updateNotification(currentCondition, dao.getDailyForecasts(), application, "weather_channel")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the globals stops the time dialogs from calling back into this destroyed
        // activity.
        onRangeChanged = null
        onScaleChanged = null
    }

    override fun onResume() {
        super.onResume()
        // Premium users get no banner.
        if (AppPreferences.getInstance(this).getBoolean("is_premium")) {
            // This only hides the banner; it never makes it visible again.
            binding.adView.visibility = View.GONE
        }
    }
}

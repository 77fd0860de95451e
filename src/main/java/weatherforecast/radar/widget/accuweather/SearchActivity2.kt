/*
 * Runs a settings-and-search screen that does several jobs at once: it suggests locations as the
 * user types, saves day and night hour and minute choices from four pickers, and pages through
 * cached weather for the first forecast day. Creating the screen looks up every required view,
 * builds the binding and view model, starts a two-pass background fade, and schedules the refresh
 * alarm once. It then seeds the pickers from preferences and wires their debounced save jobs,
 * registers observers, and fills the pager from the local database. Shared Ref.IntRef holders let
 * each picker's save write the current value of its partner picker too.
 */
package weatherforecast.radar.widget.accuweather

import app.screens.DayPagerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.shawnlin.numberpicker.NumberPicker
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.binding.PanelGroupBinding
import app.ui.binding.PickerDotsBinding
import app.currentcondition.db.WeatherDao
import fonts.FontUtils
import ads.helpers.AdUtils
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import app.listeners.ScreenObserver
import app.screens.loadSavedLocation
import app.screens.scheduleAlarm as refreshWidgets
import app.screens.scheduleRefreshAlarm
import utils.CoroutineUtils
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weather.indices.getsugesstionForSearch
import views.ViewFinder
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

/**
 * The view model, binding and transition drawable are only assigned in onCreate, so no method here
 * may run before it.
 */
class SearchActivity2 : AppCompatActivity() {
    companion object {
        val INITIAL_VALUE: Int = 0
    }

    lateinit var binding: PickerDotsBinding
    var viewModel: WeatherViewModel? = null
    /**
     * Must be assigned before startBackgroundTransition first finishes, because the end callback
     * reverses it.
     */
    lateinit var transitionDrawable: TransitionDrawable
    /**
     * Counts finished first passes of the fade: 0 means the fade-in then fade-out pass is still to
     * run, 1 means only a last fade-in is left.
     */
    var transitionCount: Int = 0


    /**
     * Runs the fade on imageOne twice and then stops. With transitionCount 0 it plays fade-in for
     * 2000 ms then fade-out for 1000 ms. On end it bumps the count to 1, reverses the drawable
     * over 500 ms and calls itself. That second call plays only the 2000 ms fade-in, and its end
     * callback does nothing, so the image is left fully opaque after about 5 s.
     */
    fun startBackgroundTransition() {
        Log.e("permlog", "startBackgroundTransition: ")
        var fadeIn = ObjectAnimator.ofFloat(binding.imageOne, "alpha", 0f, 1f).apply {
            duration = 2000
        }

        var fadeOut = ObjectAnimator.ofFloat(binding.imageOne, "alpha", 1f, 0f).apply {
            duration = 1000
        }

        val animatorSet = AnimatorSet()

        if (transitionCount < 1) {
            Log.e("permlog", "playSequentially: ")
            animatorSet.playSequentially(fadeIn, fadeOut)
        } else {
            Log.e("permlog", "playSequentially:2 ")
            animatorSet.playSequentially(fadeIn)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The count check ends the recursion: without it, every finished pass would schedule
            // another one forever.
            override fun onAnimationEnd(animation: Animator) {
                Log.e("permlog", "onAnimationEnd: ")
                if (transitionCount < 1) {
                    transitionCount++
                    transitionDrawable.reverseTransition(500)
                    startBackgroundTransition()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

// Start the animation set
        animatorSet.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("permlog", "onCreate:search2 ")
        // The layout is inflated without a parent, so the root itself becomes the content view
        // below.
        val view = layoutInflater.inflate(2131558447, null, false)

        // Binding stops at the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views looked up without keeping the result are still checked, so a missing one stops
        // creation with the resource name in the exception.
        ViewFinder.findChildView(2131361952, view) as ConstraintLayout? ?: missingView(2131361952)
        val searchInput = ViewFinder.findChildView(2131362012, view) as AutoCompleteTextView?
            ?: missingView(2131362012)
        val imageOne = ViewFinder.findChildView(2131362033, view) as ImageView? ?: missingView(2131362033)
        ViewFinder.findChildView(2131362050, view) as AppCompatButton? ?: missingView(2131362050)
        ViewFinder.findChildView(2131362053, view) as AppCompatButton? ?: missingView(2131362053)
        val imageTwo = ViewFinder.findChildView(2131362056, view) as ImageView? ?: missingView(2131362056)
        ViewFinder.findChildView(2131362057, view) as ImageView? ?: missingView(2131362057)
        ViewFinder.findChildView(2131362202, view) as ImageView? ?: missingView(2131362202)
        ViewFinder.findChildView(2131362896, view) as ImageView? ?: missingView(2131362896)
        val cardView = ViewFinder.findChildView(2131362897, view) as CardView? ?: missingView(2131362897)
        val imageThree = ViewFinder.findChildView(2131362898, view) as ImageView? ?: missingView(2131362898)
        val pickerOne = ViewFinder.findChildView(2131363012, view) as NumberPicker? ?: missingView(2131363012)
        val pickerTwo = ViewFinder.findChildView(2131363013, view) as NumberPicker? ?: missingView(2131363013)
        val pickerThree = ViewFinder.findChildView(2131363014, view) as NumberPicker? ?: missingView(2131363014)
        val pickerFour = ViewFinder.findChildView(2131363015, view) as NumberPicker? ?: missingView(2131363015)
        ViewFinder.findChildView(2131363037, view) as ConstraintLayout? ?: missingView(2131363037)
        ViewFinder.findChildView(2131363101, view) as RecyclerView? ?: missingView(2131363101)
        // The root of the inflated layout is cast, not looked up, and it becomes both
        // binding.layout and the content view.
        val layout = view as ConstraintLayout
        ViewFinder.findChildView(2131363311, view) as TabLayout? ?: missingView(2131363311)
        ViewFinder.findChildView(2131363362, view) as TextView? ?: missingView(2131363362)
        ViewFinder.findChildView(2131363368, view) as TextView? ?: missingView(2131363368)
        ViewFinder.findChildView(2131363369, view) as TextView? ?: missingView(2131363369)
        ViewFinder.findChildView(2131363484, view) as AppCompatTextView? ?: missingView(2131363484)
        ViewFinder.findChildView(2131363494, view) as AppCompatTextView? ?: missingView(2131363494)
        val viewPager = ViewFinder.findChildView(2131363557, view) as ViewPager2? ?: missingView(2131363557)
        ViewFinder.findChildView(2131363586, view) as CardView? ?: missingView(2131363586)
        ViewFinder.findChildView(2131363587, view) as TextView? ?: missingView(2131363587)
        val dotsIndicator = ViewFinder.findChildView(2131363600, view) as WormDotsIndicator?
            ?: missingView(2131363600)
        ViewFinder.findChildView(2131363605, view) as CardView? ?: missingView(2131363605)
        ViewFinder.findChildView(2131363606, view) as CardView? ?: missingView(2131363606)

        binding = PickerDotsBinding(
            searchInput, imageOne, imageTwo, cardView, imageThree,
            pickerOne, pickerTwo, pickerThree, pickerFour,
            layout, viewPager, dotsIndicator
        )
        setContentView(layout)
        // ForecastRepository is passed as the factory, wrapping a repository built on the shared
        // database's DAO.
        viewModel =
            ViewModelProvider(this,
                ForecastRepository(
                    WeatherRepository(
                        WeatherDatabase
                            .WeatherDatabaseAccess.getInstance(this).weatherDao()
                    )
                )
            ).get(WeatherViewModel::class.java)

        // The drawable must be set on imageOne before the fade starts, since the fade's end
        // callback reverses this same object.
        transitionDrawable =
            TransitionDrawable(arrayOf(getDrawable(R.drawable.cloudyback), getDrawable(R.drawable.cloudyback)))
        binding.imageOne?.setImageDrawable(transitionDrawable)

        startBackgroundTransition()

        // The refresh alarm is scheduled only while the isAlarmSet preference is false, so
        // reopening the screen does not schedule it again.
        val scheduled = AppPreferences.getInstance(this).getBoolean("isAlarmSet")

        if (!scheduled) {
            scheduleRefreshAlarm(this)
        }

        // Each picker gets the same font for its normal and its selected value.
        binding.pickerOne?.typeface = FontUtils.loadFont(R.font.clash_display_semibold, this)
        binding.pickerOne?.setSelectedTypeface(FontUtils.loadFont(R.font.clash_display_semibold, this))

        binding.pickerTwo?.typeface = FontUtils.loadFont(R.font.clash_display_semibold, this)
        binding.pickerTwo?.setSelectedTypeface(FontUtils.loadFont(R.font.clash_display_semibold, this))

        binding.pickerThree?.typeface = FontUtils.loadFont(R.font.clash_display_semibold, this)
        binding.pickerThree?.setSelectedTypeface(FontUtils.loadFont(R.font.clash_display_semibold, this))

        binding.pickerFour?.typeface = FontUtils.loadFont(R.font.clash_display_semibold, this)
        binding.pickerFour?.setSelectedTypeface(FontUtils.loadFont(R.font.clash_display_semibold, this))


        binding.cardView?.setOnClickListener {
            showPopMenuForGraph(binding.cardView)
        }

        // Boxed holders, not plain locals, so the picker lambdas and the apply functions share and
        // change one value. For example, a minute save reads the hour that an earlier hour save
        // stored.
        val hourDay =
            Ref.IntRef().apply { element = AppPreferences.getInstance(this@SearchActivity2).getInt("hourday") }
        val hourNight =
            Ref.IntRef().apply { element = AppPreferences.getInstance(this@SearchActivity2).getInt("hournight") }
        val minuteDay =
            Ref.IntRef().apply { element = AppPreferences.getInstance(this@SearchActivity2).getInt("minutday") }
        val minuteNight =
            Ref.IntRef().apply { element = AppPreferences.getInstance(this@SearchActivity2).getInt("minutnight") }

        val selectedHour = binding.pickerOne?.value

        // This scope is used only for the picker save jobs and is never cancelled here.
        var dispatcher = Dispatchers.Main
        val scope = CoroutineScope(dispatcher)

        var hourDayJob: Job? = null
        var minuteDayJob: Job? = null
        var hourNightJob: Job? = null
        var minuteNightJob: Job? = null

        // Pickers are seeded before any change listener is attached, so these calls cannot trigger
        // a save.
        binding.pickerOne?.setValue(hourDay.element)
        binding.pickerThree?.setValue(minuteDay.element)
        binding.pickerTwo?.setValue(hourNight.element)
        binding.pickerFour?.setValue(minuteNight.element)

        // Debounce: each change cancels the pending job, whose first step is a 200 ms delay.
        // Scrolling 7 to 8 to 9 within 200 ms cancels the jobs for 8, and only 9 is saved.
        binding.pickerOne?.setOnValueChangedListener { picker, oldVal, newVal ->
            hourDayJob?.cancel()
            hourDayJob = scope.launch {
                applyDaySetting(hourDay, newVal, this@SearchActivity2, minuteDay)
            }
        }

        binding.pickerThree?.setOnValueChangedListener { picker, oldVal, newVal ->
            minuteDayJob?.cancel()
            minuteDayJob = scope.launch {
                applyDaySizeSetting(minuteDay, newVal, this@SearchActivity2, hourDay)
            }
        }

        binding.pickerTwo?.setOnValueChangedListener { picker, oldVal, newVal ->
            hourNightJob?.cancel()
            hourNightJob = scope.launch {
                applyNightSetting(hourNight, newVal, this@SearchActivity2, minuteNight)
            }
        }

        binding.pickerFour?.setOnValueChangedListener { picker, oldVal, newVal ->
            minuteNightJob?.cancel()
            minuteNightJob = scope.launch {
                applyNightSizeSetting(minuteNight, newVal, this@SearchActivity2, hourNight)
            }
        }

        // The observer classes take a mode number, and the same WeatherDataObserver class serves
        // two different states with 0 and 1.
        viewModel?.loadingState?.observe(this, WeatherDataObserver(this, 0))
        viewModel?.currentConditionState?.observe(this, ScreenObserver(this, 2))
        viewModel?.airQualityState?.observe(this, WeatherDataObserver(this, 1))

        binding.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field closes the suggestion list; any text loads the cancel icon into
            // imageTwo.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty() == true) {
                    binding.searchInput?.dismissDropDown()
                } else {
                    binding?.imageTwo?.let {
                        AdUtils.loadImageResource(R.drawable.cancel, Glide.with(this@SearchActivity2), it)
                    }
                }
                // Check if there are any characters other than whitespace in the input
                if (s.toString().trim { it <= ' ' }.isNotEmpty() &&
                    binding.searchInput?.isPerformingCompletion == false
                ) {
                    // Suggestions are fetched only for input that is not blank after trimming and
                    // not text written by choosing a suggestion. isPerformingCompletion is true
                    // during that write, so choosing an entry does not start a new search.
                    val searchText = s.toString()
                    viewModel?.let { weatherViewModel ->
                        weatherViewModel.viewModelScope.launch {
                            weatherViewModel.getsugesstionForSearch(searchText)
                        }
                    }
                } else {
                    binding?.searchInput?.dismissDropDown()
                }
            }
        })

        // Choosing a suggestion is handled by LocationItemClickListener, which is given this
        // activity.
        binding?.searchInput?.onItemClickListener = LocationItemClickListener(this)

        binding?.searchInput?.dropDownVerticalOffset = (10)

        var dc: WeatherDao? =
            WeatherDatabase.WeatherDatabaseAccess.getInstance(this).weatherDao()
        var currentCondition: CurrentCondition? =
            dc?.getCurrentCondition()
        var dailyForecasts: List<DailyForecasts>? =
            dc?.getDailyForecasts()
        var savedLocation = loadSavedLocation(this, viewModel)

        var geo: GeoLocation? = savedLocation

        var arrayNotList = arrayListOf(
            "item1",
            "item2",
        )

        var pageAdapter: DayPagerAdapter? = null

        // The pager gets an adapter only when there is a current condition, a non-empty forecast
        // list, a non-null first day and a saved location. In any other case the adapter stays
        // null and the pager is empty.
        if (currentCondition != null && dailyForecasts != null && dailyForecasts.isNotEmpty()) {
            val day: DailyForecasts? = dailyForecasts[0]
            if (day != null && geo != null) {
                pageAdapter = DayPagerAdapter(
                    arrayNotList, currentCondition, day, geo
                )
            }
        }
        binding.viewPager?.adapter = pageAdapter
        // Register a callback to handle page changes
        binding.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // The dots indicator is attached only when an adapter was set, so it never binds to an
        // empty pager.
        if (pageAdapter != null) binding.viewPager?.let { binding.dotsIndicator?.setViewPager2(it) }
    }

    /**
     * Created with the activity, before onCreate registers it. All three callbacks do nothing.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int,
        ) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    /**
     * Shows a focusable popup panel near the tapped view and hands the window to the item
     * listeners. The window sits in an ObjectRef so the listeners share the reference to it.
     */
    fun showPopMenuForGraph(view: View?) {
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PanelGroupBinding.inflate(inflater)
        val popupWindow = Ref.ObjectRef<PopupWindow?>()
        // Create the PopupWindow
        val window = PopupWindow(
            binding.rootLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true, // Focusable
        )
        popupWindow.element = window
        // Set the background drawable
        window.setBackgroundDrawable(BitmapDrawable())
        // Dismiss the popup when touching outside it
        popupWindow.element?.isOutsideTouchable = true

        // Get the location of the tapped item
        val location = IntArray(2)
        // If view is null, location stays at 0, 0 and the popup is placed from the screen's top
        // left.
        view?.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        // The x value is the view's screen x divided by 1.5, passed through
        // CoroutineUtils.floatScale. The y value is the view's top plus 35 dp rounded: at density
        // 2.75, 35 × 2.75 + 0.5 = 96.75, which truncates to 96 px below the top.
        popupWindow.element?.showAtLocation(view, Gravity.NO_GRAVITY, CoroutineUtils.floatScale(x / 1.5f),
            y + (35 * resources.displayMetrics.density + 0.5f).toInt())

        // Both outer rows use the same dismiss listener class, told apart by 0 and 1; the first
        // row gets an open listener.
        binding.secondLayout?.setOnClickListener(PopupDismissClickListener(this, popupWindow, 0))
        binding.firstLayout?.setOnClickListener(PopupOpenClickListener(0, this, popupWindow))
        binding.thirdLayout?.setOnClickListener(PopupDismissClickListener(this, popupWindow, 1))

    }

    /**
     * Runs after the 200 ms debounce delay, which is where a newer change cancels it. It stores
     * the new day hour, writes both day keys so the minute stays in step, shows a toast, and calls
     * the imported scheduleAlarm, renamed refreshWidgets here. For example, hour 7 with minute 30
     * writes hourday=7 and minutday=30, then calls it with 7, 30, 1.
     */
    internal suspend fun applyDaySetting(
        defaultHour: Ref.IntRef, newHour: Int, activity: SearchActivity2, defaultMinute: Ref.IntRef,
    ) {
        delay(200)
        defaultHour.element = String.format(Locale.US, "%d", newHour).toInt()
        AppPreferences.getInstance(activity).putInt2("hourday", defaultHour.element)
        AppPreferences.getInstance(activity).putInt2("minutday", defaultMinute.element)
        Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show()
        refreshWidgets(activity, defaultHour.element, defaultMinute.element, 1) // 1 for day, 0 for night
    }

    /**
     * Same as applyDaySetting, but the new value is the minute. Minute 45 with stored hour 7
     * writes 7 and 45 and calls the alarm with 7, 45, 1.
     */
    internal suspend fun applyDaySizeSetting(
        defaultMinute: Ref.IntRef, newMinute: Int, activity: SearchActivity2, defaultHour: Ref.IntRef,
    ) {
        delay(200)
        defaultMinute.element = String.format(Locale.US, "%d", newMinute).toInt()
        AppPreferences.getInstance(activity).putInt2("hourday", defaultHour.element)
        AppPreferences.getInstance(activity).putInt2("minutday", defaultMinute.element)
        Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show()
        refreshWidgets(activity, defaultHour.element, defaultMinute.element, 1) // 1 for day, 0 for night
    }

    /**
     * The night version of applyDaySetting: it writes hournight and minutnight and passes 0 as the
     * last argument.
     */
    internal suspend fun applyNightSetting(
        defaultHour: Ref.IntRef, newHour: Int, activity: SearchActivity2, defaultMinute: Ref.IntRef,
    ) {
        delay(200)
        defaultHour.element = String.format(Locale.US, "%d", newHour).toInt()
        AppPreferences.getInstance(activity).putInt2("hournight", defaultHour.element)
        AppPreferences.getInstance(activity).putInt2("minutnight", defaultMinute.element)
        Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show()
        refreshWidgets(activity, defaultHour.element, defaultMinute.element, 0) // 1 for day, 0 for night
    }

    /**
     * The night minute version: it updates minuteNight, writes both night keys with the current
     * night hour, and passes 0.
     */
    internal suspend fun applyNightSizeSetting(
        defaultMinute: Ref.IntRef, newMinute: Int, activity: SearchActivity2, defaultHour: Ref.IntRef,
    ) {
        delay(200)
        defaultMinute.element = String.format(Locale.US, "%d", newMinute).toInt()
        AppPreferences.getInstance(activity).putInt2("hournight", defaultHour.element)
        AppPreferences.getInstance(activity).putInt2("minutnight", defaultMinute.element)
        Toast.makeText(activity, "success", Toast.LENGTH_SHORT).show()
        refreshWidgets(activity, defaultHour.element, defaultMinute.element, 0) // 1 for day, 0 for night
    }
}

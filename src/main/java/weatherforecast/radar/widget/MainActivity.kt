package weatherforecast.radar.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.willy.ratingbar.ScaleRatingBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alnorio.HourlyListAdapter
import app.listeners.AirQualityCoroutine
import app.listeners.ExitDialogClickListener
import app.listeners.ExitDialogClickListener2
import app.listeners.MainDrawerListener
import app.listeners.OpenPremiumClickListener
import app.listeners.PopupDismissListener
import app.listeners.PremiumNavigationListener
import app.listeners.RatingDialogClickListener
import app.listeners.ScreenObserver
import app.listeners.WeatherObserver
import app.screens.DialogUtils
import app.screens.UnitType
import app.screens.appendDegree
import app.screens.defaultIconRes
import app.screens.fetchWeatherData
import app.screens.formatConditionValue
import app.screens.formatWeekdayShort
import app.screens.getDayBackgroundRes
import app.screens.getDayIcon
import app.screens.getNightBackgroundRes
import app.screens.getNightIcon
import app.screens.isOnlineNetwork
import app.screens.onQueryChanged
import app.screens.setTransparentStatusBar
import app.screens.shareText
import app.screens.showRateDialog
import app.screens.updateNotification
import app.ui.binding.DrawerScreenBinding
import app.ui.binding.PanelGroupBinding
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.days.DaysActivity
import weatherforecast.radar.widget.hourly.HourlyActivity
import weatherforecast.radar.widget.radarmap.RadarMapActivity
import weatherforecast.radar.widget.seldevik.SeldeVikActivity
import java.util.Calendar
import java.util.TimeZone

/**
 * Main screen: the drawer (layout activity_main) over the weather content. The stored weather is
 * observed from the database (observeForecastFromDb); each section that arrives adds one to the
 * view model's suggestion count, and WeatherObserver binds the details, charts, days and the
 * first alarms once all three (current, daily, hourly) are in. ScreenObserver loads the native
 * ads on the forecast count. Extras: `lat`, `lon` (a new position, stored; fetched when `isfrom`
 * is "perm", where nothing fetched it yet); `isLangChange` (a restart in the new language)
 * needs nothing more.
 */
class MainActivity : AppCompatActivity() {

    /** The purchase-query listener that BillingManager.queryPurchases takes. */
    interface BillingHandler

    var binding: DrawerScreenBinding? = null
    var viewModel: WeatherViewModel? = null
    var hourAdapter: HourlyListAdapter? = null
    var settings: AppPreferences? = null
    // Premium users get no ads; read again on every resume.
    var shouldLoadAds: Boolean = true

    var currentCondition: CurrentCondition? = null
    var dailyForecasts: ArrayList<DailyForecasts>? = null
    var hourForecasts: List<HourForecast>? = null
    var airQualityTable: AirQualityTable? = null
    // Epoch time of the shown current condition.
    var selectedIndex: Int = 0

    private var dateTabSelector: MainActivityDateTabSelector? = null

    val native7DaysAdKey: String = "main_screen_native1_after7days"
    val native7DaysTrackingKey: String = "main_screen_native1_after7days"

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.localeManager?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.rootView)
        setTransparentStatusBar(this)
        val preferences = AppPreferences.getInstance(this)
        settings = preferences
        shouldLoadAds = !preferences.getBoolean("is_premium")
        val repository = WeatherRepository(WeatherDatabase.getInstance(this).weatherDao())
        viewModel = ViewModelProvider(this, ForecastRepository(repository)).get(WeatherViewModel::class.java)

        // A position handed over (permission screen, saved cities) becomes the stored one.
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lon = intent.getDoubleExtra("lon", 0.0)
        if (lat != 0.0 && lon != 0.0) {
            preferences.putString2("lat", lat.toString())
            preferences.putString2("lon", lon.toString())
            if (intent.getStringExtra("isfrom") == "perm") {
                fetchWeatherData(lat, lon, repository, false, null, true, applicationContext)
            }
        }

        binding?.content?.themeItemBinding?.titleText?.text = preferences.getString("city")
        binding?.content?.refreshLayout?.setOnRefreshListener { refreshWeather() }
        binding?.content?.alertText?.setOnClickListener { showGraphMenu(it) }
        viewModel?.suggestionRequestCount?.observe(this, WeatherObserver(this, 0))
        viewModel?.forecastRequestCount?.observe(this, ScreenObserver(this, 0))
        lifecycleScope.launch { observeForecastFromDb() }
        setUpDrawer()
    }

    override fun onResume() {
        super.onResume()
        shouldLoadAds = settings?.getBoolean("is_premium") != true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Another main screen may have set its own since.
        if (onQueryChanged === dateTabSelector) onQueryChanged = null
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawer = binding?.drawer
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            showExitDialog()
        }
    }

    private fun setUpDrawer() {
        val drawer = binding?.drawer ?: return
        drawer.addDrawerListener(MainDrawerListener(this))
        binding?.content?.themeItemBinding?.imageOne?.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        binding?.content?.themeItemBinding?.imageTwo?.setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) }
        binding?.content?.themeItemBinding?.imageThree?.setOnClickListener(PremiumNavigationListener(this, 0))
        val header = binding?.header ?: return
        header.item21.setOnClickListener(OpenPremiumClickListener(this, 0))
        val items = mapOf<android.view.View, Class<*>>(
            header.item1 to SeldeVikActivity::class.java,
            header.item2 to HourlyActivity::class.java,
            header.item3 to DaysActivity::class.java,
            header.item7 to RadarMapActivity::class.java,
            header.item8 to AirQualityActivity::class.java,
            header.item9 to WidgetActivity::class.java,
            header.item11 to SettingsActivity::class.java,
            header.item16 to UnitsActivity::class.java,
            header.item24 to NotificationSetting::class.java
        )
        for ((item, screen) in items) {
            item.setOnClickListener {
                drawer.closeDrawer(GravityCompat.START)
                // The radar map centres on these; the other screens read the stored position.
                startActivity(
                    Intent(this, screen)
                        .putExtra("lat", settings?.getDouble("lat") ?: 0.0)
                        .putExtra("lon", settings?.getDouble("lon") ?: 0.0)
                )
            }
        }
        header.items.setOnClickListener { showRatingDialog() }
        header.items2.setOnClickListener {
            shareText(this, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Pull to refresh: fetches the stored position again; offline, the no-internet dialog. */
    private fun refreshWeather() {
        val lat = settings?.getDouble("lat") ?: 0.0
        val lon = settings?.getDouble("lon") ?: 0.0
        val repository = viewModel?.repository
        val online = isOnlineNetwork(this)
        if (!online || repository == null || (lat == 0.0 && lon == 0.0)) {
            binding?.content?.refreshLayout?.isRefreshing = false
            if (!online) showRateDialog(this)
            return
        }
        fetchWeatherData(lat, lon, repository, false, null, false, applicationContext)
    }

    /** The city, temperature, condition and background; one of the three sections counted. */
    fun showTopSection(condition: CurrentCondition) {
        binding?.content?.themeItemBinding?.titleText?.text = settings?.getString("city")
        binding?.content?.temperatureText?.text =
            appendDegree(formatConditionValue(this, condition, UnitType.TEMPERATURE))
        binding?.content?.conditionText?.text = condition.weatherText
        val icon = if (condition.isDayTime) getDayIcon(condition.weatherIcon) else getNightIcon(condition.weatherIcon)
        binding?.content?.conditionIcon?.let { Glide.with(this).load(icon).into(it) }
        binding?.header?.tvTemp14?.let { Glide.with(this).load(icon).into(it) }
        defaultIconRes = if (condition.isDayTime) getDayBackgroundRes(condition.weatherIcon)
        else getNightBackgroundRes(condition.weatherIcon)
        binding?.rootView?.setBackgroundResource(defaultIconRes)
        viewModel?.incrementSuggestionCount()
    }

    /** The hourly list; the adapter exists (empty) before the filtered hours are handed to it. */
    fun setHourlyRecyclerView(hours: List<HourForecast>) {
        if (hourAdapter == null) {
            hourAdapter = HourlyListAdapter().also { it.forecasts = emptyList() }
            binding?.content?.hourlyList?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding?.content?.hourlyList?.adapter = hourAdapter
        }
        lifecycleScope.launch(Dispatchers.Default, block = MainActivityHourlyRecyclerCoroutine(hours, this))
    }

    /**
     * One tab per day of the hourly list (five days); tab i is day i. Selecting a tab scrolls the
     * list, and the day of the hours in view selects its tab.
     */
    fun setDaysCardData(days: ArrayList<DailyForecasts>) {
        binding?.content?.tabs?.let { tabs ->
            tabs.clearOnTabSelectedListeners()
            tabs.removeAllTabs()
            for (day in days.take(5)) tabs.addTab(tabs.newTab().setText(formatWeekdayShort(day.date)))
            tabs.addOnTabSelectedListener(MainActivityTabSelectListener(days, this))
        }
        dateTabSelector = MainActivityDateTabSelector(days, this)
        onQueryChanged = dateTabSelector
        viewModel?.incrementSuggestionCount()
    }

    suspend fun bindAirQualityData(table: AirQualityTable) {
        AirQualityCoroutine(table, this).run()
    }

    /** A value rounded to a whole number, e.g. 42.6 shows as 43; null leaves the text. */
    fun setTemperatureText(textView: TextView?, value: Double?) {
        if (value != null) textView?.text = Math.round(value).toString()
    }

    /** Sunrise and sunset in the city's time zone, and the sun's place between them now. */
    fun setSunriseSunset(timezone: String, riseHour: Int, riseMinute: Int, setHour: Int, setMinute: Int) {
        val now = Calendar.getInstance(TimeZone.getTimeZone(timezone))
        binding?.content?.sunArc?.setSunTimes(
            riseHour, riseMinute, setHour, setMinute, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)
        )
    }

    /** The weather notification, when it is switched on (Settings, `isnotishow`). */
    fun showWeatherNotification(condition: CurrentCondition?, viewModel: WeatherViewModel?) {
        if (condition == null || settings?.getBoolean("isnotishow") != true) return
        updateNotification(condition, dailyForecasts ?: emptyList<DailyForecasts>(), applicationContext, "weather_channel")
    }

    /** The app's store page, in the store app or else in the browser. */
    fun openRatePage() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** The rating dialog of the exit dialog: above 3 stars the store page, else Feedback. */
    fun showFeedbackDialog() {
        val dialog = DialogUtils.create(R.layout.dialog_rate, this)
        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar) ?: return
        val image = dialog.findViewById<ImageView>(R.id.bt_close)
        if (image != null) ratingBar.setOnRatingChangeListener(com.applovin.impl.mediation.debugger.ui.a.h_2(this, image, null, null))
        dialog.findViewById<TextView>(R.id.tv_sendback_rate)?.setOnClickListener(RatingDialogClickListener(dialog, ratingBar, this))
        showRating(dialog, ratingBar)
    }

    /** The drawer's rating dialog: any score counts as rated; above 3 the store page, else a mail. */
    private fun showRatingDialog() {
        val dialog = DialogUtils.create(R.layout.dialog_rate, this)
        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar) ?: return
        ratingBar.setOnRatingChangeListener(
            com.applovin.exoplayer2.a.m_2(this, 0, dialog.findViewById<ImageView>(R.id.bt_close), null)
        )
        dialog.findViewById<TextView>(R.id.tv_sendback_rate)?.setOnClickListener(RatingDialogClickListener(this, dialog, ratingBar))
        showRating(dialog, ratingBar)
    }

    private fun showRating(dialog: Dialog, ratingBar: ScaleRatingBar) {
        val animation = dialog.findViewById<LottieAnimationView>(R.id.animation_view_rating)
        animation?.addAnimatorListener(MainActivityLottieAnimatorListener(animation, ratingBar))
        if (!dialog.isShowing) dialog.show()
    }

    /** Exit or, before the app is rated, rate it; once rated, the second button opens Feedback. */
    private fun showExitDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.exit_title)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.rate_us_title, null)
            .show()
        val rated = settings?.getBoolean("is_rated") == true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            if (rated) ExitDialogClickListener(dialog, this, 0) else ExitDialogClickListener2(dialog, this, 0)
        )
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
            if (rated) ExitDialogClickListener(dialog, this, 1) else ExitDialogClickListener2(dialog, this, 1)
        )
    }

    /** The chart menu under the chart title: temperature or pressure. */
    private fun showGraphMenu(anchor: android.view.View) {
        val menu = PanelGroupBinding.inflate(layoutInflater)
        val popup = Ref.ObjectRef<PopupWindow?>()
        popup.element = PopupWindow(menu.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.firstLayout.setOnClickListener(PopupDismissListener(this, popup, 0))
        menu.secondLayout.setOnClickListener(PopupDismissListener(this, popup, 1))
        popup.element?.showAsDropDown(anchor)
    }
}

/*
 * Shows a scrollable multi-day forecast list with banner and full-screen ads. onCreate inflates
 * the binding, creates the adapter, requests a bottom banner, wires clicks, builds a
 * WeatherViewModel over a database-backed repository chain and attaches observers to its live
 * states and to the DAO's daily forecast query. Premium users get the whole list in onResume or
 * can page it in from the card button, while others are sent to Premiumactivity. The global
 * onUnitChanged callback is set in onCreate and cleared in onDestroy, and it opens a per-day
 * detail screen.
 */
package weatherforecast.radar.widget.days

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import v3.AdLoadCallback
import ads.core.CoreController
import app.ui.binding.RecyclerCardScreenBinding
import app.dayforecast.CurrentConditionObserver
import app.dayforecast.DailyForecastAdapter
import app.dayforecast.DaysDataObserver
import app.dayforecast.DaysListCallback
import app.dayforecast.DayForecastViewHolder.AdCallback as DayDetailAdListener
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listeners.WeatherObserver
import app.remoteconfig.initRemoteConfig
import app.screens.applyStatusBarTopMargin
import app.screens.defaultIconRes
import app.screens.onUnitChanged
import app.screens.setTransparentStatusBar
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class DaysActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Full forecast list and matching weekday list; onResume hands them to the adapter, and paging
     * compares the adapter's item count against forecasts.size.
     */
    val forecasts: ArrayList<DailyForecasts> = ArrayList<DailyForecasts>()
    val dayCards: ArrayList<DailyForecasts> = ArrayList<DailyForecasts>()

    var viewModel: WeatherViewModel? = null
    var binding: RecyclerCardScreenBinding? = null
    var adapter: DailyForecastAdapter? = null

    /**
     * Each placement name is passed as both the primary and fallback placement to the
     * CoreController ad calls below.
     */
    val bottomAdPlacement = "7days_screen_bottom"
    val bottomAdFallbackPlacement = "7days_screen_bottom"
    val viewMoreAdPlacement = "7days_screen_view_more_button"
    val viewMoreAdFallbackPlacement = "7days_screen_view_more_button"
    /**
     * Wraps the base context with the saved locale before the activity is attached, so resources
     * resolve in the user's chosen language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    // Returns the shared preferences instance, creating it on first use.
    private fun getPrefs(): AppPreferences {
        var prefs = AppPreferences.instance
        if (prefs == null) {
            prefs = AppPreferences(this)
            AppPreferences.instance = prefs
        }
        return prefs
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 500 with RESULT_OK refreshes the screen; the 600 result from the day
        // detail screen is not handled here.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            // The city title and coordinates are reread from preferences, so any values saved by
            // the finished screen are used.
            binding?.titleText?.text = getPrefs().getString("city")

            Log.e("TAG", "onActivityResult: days")
            val lat = getPrefs().getDouble("lat")

            val lon = getPrefs().getDouble("lon")

            viewModel?.let {
                // The fetch runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                it.viewModelScope.launch {
                    it.fetchForecast(
                        lat,
                        lon,
                        "YOUR_WEATHER_API_KEY",
                        7,
                        "yes"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the bound views; a view with no branch here
        // does nothing when clicked.
        when (v) {
            binding?.iconView -> {
                finish()

            }


            binding?.cardView -> {
                if (getPrefs().getBoolean("is_premium")) {
                    // Pages in more rows only while forecasts holds more than the adapter shows.
                    // With 14 forecasts and 7 shown, indices 7 to 13 are appended.
                    if (forecasts.size > adapter?.items?.size!!) {
                        adapter?.let {
                            // Append the next page of up to seven forecasts
                            val startIndex = it.items.size
                            val items = forecasts.slice(startIndex until startIndex + 7)

                            it.items.addAll(items)
                            it.notifyItemRangeInserted(it.items.size, items.size)
                        }
                    }


                    // Runs after the append so the button hides on the same click that shows the
                    // last page; in the 14-item example 14 <= 14 hides it.
                    if (forecasts.size <= (adapter?.items?.size ?: 0)) {


                        binding?.cardView?.visibility = View.GONE
                    }
                } else {
                    val intent = Intent(this@DaysActivity, Premiumactivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerCardScreenBinding.inflate(
            layoutInflater
        )

        setContentView(binding!!.root)
        initRemoteConfig()
        // The adapter is created only when containerThree exists, and it keeps that container and
        // this activity.
        binding?.containerThree?.let {
            adapter = DailyForecastAdapter()
            adapter?.let { adapter ->
                adapter.container = it
                adapter.activity = this@DaysActivity
            }

        }

        com.google.gson.internal.c_2.i = false

        setTransparentStatusBar(this)
        binding?.containerFour?.let { applyStatusBarTopMargin(this, it) }


        // Loads a banner into the divider view, which is shown on success and hidden on failure.
        CoreController.instanceHolder.getInstance().handleShowBannerAds(this, binding?.divider as? ViewGroup, bottomAdPlacement, bottomAdFallbackPlacement, object : AdLoadCallback() {
            override fun onAdsLoaded() {
                super.onAdsLoaded()
                binding?.divider?.visibility = View.VISIBLE
            }

            override fun onAdsLoadFail() {
                super.onAdsLoadFail()
                binding?.divider?.visibility = View.GONE
            }
        })


        binding?.iconView?.setOnClickListener(this)
        binding?.cardView?.setOnClickListener(this)
        binding?.containerTwo?.setOnClickListener(this)

        // ForecastRepository is passed as the provider's factory argument; the provider returns
        // the same view model for this activity across recreation.
        val vm = ViewModelProvider(
            this,
            ForecastRepository(
                WeatherRepository(
                    WeatherDatabase.getInstance(this).weatherDao()
                )

            )
        )[WeatherViewModel::class.java]
        viewModel = vm

        // Alerts and daily forecasts share the DaysDataObserver class, told apart only by the
        // integer passed in.
        vm.alertState?.observe(this, DaysDataObserver(this, 0))
        // A mutable int holder that the current-condition observer can update across emissions.
        val currentConditionRef = Ref.IntRef()
        vm.currentConditionState?.observe(this, CurrentConditionObserver(this, currentConditionRef))

        vm.dailyForecastState?.observe(this, DaysDataObserver(this, 1))
        vm.airQualityState?.observe(this, WeatherObserver(this, 2))
        binding?.containerOne?.visibility = View.VISIBLE
        // The paging button starts hidden.
        binding?.cardView?.visibility = View.GONE


        binding?.titleText?.text = getPrefs().getString("city")
        binding?.containerThree
            ?.setBackgroundResource(defaultIconRes)

        viewModel?.let {
            val s = it.repository.dao.observeForecastDaily()
            // With no DAO live data, nothing is observed and the list is not filled from the
            // database.
            if (s != null) {


                // A method reference to invoke on a fresh DaysListCallback receives each database
                // emission.
                s.observe(this, DaysListCallback(this)::invoke)


            }

        }

        // Opens the detail screen for one day, passing its position and date with request code
        // 600, then requests a full-screen ad.
        onUnitChanged = { daypos: Int, datestring: String ->
            startActivityForResult(
                Intent(this@DaysActivity, DayDetailActivity::class.java)
                    .putExtra("daypos", daypos)
                    .putExtra("isForOneDay", true)
                    .putExtra("date", datestring),
                600
            )
            CoreController.instanceHolder.getInstance().showFullAds(
                this@DaysActivity,
                viewMoreAdPlacement,
                viewMoreAdFallbackPlacement,
                DayDetailAdListener()
            )
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the global callback stops it from keeping the destroyed activity reachable.
        onUnitChanged = null
    }
    override fun onResume() {
        super.onResume()


        // Premium users get the whole list at once in place of paging.
        if (getPrefs().getBoolean("is_premium")) {
            adapter?.let {
                // The adapter now holds the forecasts list itself, so the check below passes
                // whenever an adapter exists and hides the button and banner slot.
                it.items = forecasts
                it.weekdays = dayCards
                it.notifyDataSetChanged()


            }
            if (forecasts.size <= (adapter?.items?.size ?: 0)) {
                binding?.cardView?.visibility = View.GONE
                binding?.divider?.visibility = View.GONE
            }
        }
    }

    companion object {
        const val defaultPosition: Int = 0
    }
}

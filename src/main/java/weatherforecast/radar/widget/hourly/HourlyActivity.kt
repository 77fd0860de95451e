/*
 * Shows the hourly forecast screen. onCreate builds WeatherViewModel from a factory over the
 * database DAO and observes the stored hourly and daily forecast tables. Each non-null emission
 * replaces the matching list and increments attemptCount, which a WeatherObserver watches. Clicks
 * close the screen, open the premium screen or start a full refresh by location key, and a result
 * for request 500 updates the city title. onDestroy clears binding and viewModel, so later code
 * reaches them only through safe calls.
 */
package weatherforecast.radar.widget.hourly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.core.CoreController
import app.alnorio.AdCallback
import app.listeners.WeatherObserver
import com.google.gson.internal.c_2
import app.ui.binding.TabbedPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens.ForecastKeyValue
import app.screens.applyStatusBarTopMargin
import app.screens.defaultIconRes
import app.screens.setTransparentStatusBar
import weather.indices.ForecastRepository as ForecastViewModelFactory
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class HourlyActivity : AppCompatActivity(),
    View.OnClickListener {

    var binding: TabbedPagerBinding? = null
    private var viewModel: WeatherViewModel? = null

    private val bottomAdKey: String = "hourly_screen_bottom"
    private val bottomAdKeyFallback: String = "hourly_screen_bottom"

    /**
     * Both lists are replaced outright by the table observers in onCreate, not appended to, so
     * each one always holds the latest table contents.
     */
    var hourlyForecasts: ArrayList<HourForecast> = arrayListOf()
    var dailyForecasts: ArrayList<DailyForecasts> = arrayListOf()
    val listItems: ArrayList<ForecastKeyValue> = arrayListOf()

    // Shared preferences singleton, created on first use
    private val appPreferences: AppPreferences
        get() {
            // Reuses the shared instance when one exists. Otherwise it creates one with this
            // activity as context and stores it for later callers.
            var preferences = AppPreferences.instance
            if (preferences == null) {
                preferences = AppPreferences(this)
                AppPreferences.instance = preferences
            }
            return preferences
        }

    override fun attachBaseContext(base: Context) {

        // If localeManager is null, null is what reaches super.attachBaseContext.
        val baseData = MainApplication.localeManager?.wrapWithSavedLocale(base)
        super.attachBaseContext(baseData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 500 with RESULT_OK is handled. setResult passes RESULT_OK on to
        // whichever screen started this one.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            binding?.titleText?.text = appPreferences.getString("city")
            Log.e("TAG", "onActivityResult: days")

            // The coordinates come from preferences, so this uses whatever lat and lon were last
            // saved there.
            val lat = appPreferences.getDouble("lat")
            val lon = appPreferences.getDouble("lon")
            viewModel?.getDailyForecasts(lat,lon, "YOUR_WEATHER_API_KEY",7,"yes")

        }
    }

    override fun onBackPressed() {
        super.onBackPressed();
    }

    override fun onClick(view: View?) {
        // Each branch compares the clicked view with a binding view. After onDestroy every branch
        // target is null, so no branch matches a real view.
        when (view) {
            binding?.iconView -> {
                finish()
            }

            binding?.containerThree -> {
                startActivity(Intent(this@HourlyActivity, Premiumactivity::class.java))
            }

            binding?.subtitleText -> {
                // containerOne becomes visible before the key check, so it shows even when no
                // requests follow.
                binding?.containerOne?.visibility = View.VISIBLE

                val lat = appPreferences.getDouble("lat")
                val lon = appPreferences.getDouble("lon")

                val key = c_2.locationKey
                if (key != null) {
                    Log.e("TAG", "permlog: callApis")
                    // refreshCount is reset to 0 before the five requests are issued.
                    viewModel?.refreshCount?.value = 0
                    viewModel?.getCurrentConditions(key)
                    viewModel?.getHourlyForecast(120, key)
                    viewModel?.getIndices(key)
                    viewModel?.getForecastByCoordinates(lat, lon)
                    viewModel?.getExtendedForecast(15, key)
                }

            }

            binding?.containerTwo -> {

            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "observeForeCastFromDB:onCreate" )
        binding = TabbedPagerBinding.inflate(layoutInflater)
        // The binding was just assigned on the line above, so the non-null assertion holds here.
        setContentView(binding!!.root)
        setTransparentStatusBar(this)
        binding?.containerFive?.let { applyStatusBarTopMargin(this, it) }
        binding?.containerFour?.setBackgroundResource(defaultIconRes)
        binding?.titleText?.text = appPreferences.getString("city")
        val factory = ForecastViewModelFactory(WeatherRepository(WeatherDatabase.getInstance(this).weatherDao()))
        viewModel = ViewModelProvider(this, factory).get(WeatherViewModel::class.java)
        // LiveData.observe must run on the main thread, so both subscriptions launch on
        // Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel?.repository?.dao?.observeHourForecasts()?.observe(this@HourlyActivity, Observer {
                if (it != null) {
                    hourlyForecasts = it as ArrayList<HourForecast>
                    // The counter is shared by both observers. For example, one hourly and one
                    // daily emission take it from 0 (or null) to 2, and each later table change
                    // adds 1 more.
                    viewModel?.attemptCount?.value = (viewModel?.attemptCount?.value ?: 0) + 1
                }
            })
        }
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel?.repository?.dao?.observeForecastDaily()?.observe(this@HourlyActivity, Observer {
                if (it != null) {
                    dailyForecasts = it as ArrayList<DailyForecasts>
                    viewModel?.attemptCount?.value = (viewModel?.attemptCount?.value ?: 0) + 1
                }
            })
        }

        // Both tables loaded: the hourly screen's WeatherObserver builds the day pages.
        viewModel?.attemptCount?.observe(this@HourlyActivity, WeatherObserver(this@HourlyActivity, 3))

        // The banner goes into the divider view only if it is a ViewGroup. Otherwise null is
        // passed as the container.
        CoreController.instanceHolder.instance.handleShowBannerAds(this@HourlyActivity, binding?.divider as? ViewGroup, bottomAdKey, bottomAdKeyFallback, AdCallback(this@HourlyActivity))

        // All four click targets route to onClick, which tells them apart by identity.
        binding?.iconView?.setOnClickListener(this)
        binding?.subtitleText?.setOnClickListener(this)
        binding?.containerTwo?.setOnClickListener(this)
        binding?.containerThree?.setOnClickListener(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        // The pager's child views are removed while binding is still set, and only then is binding
        // dropped.
        binding?.viewPager?.removeAllViews()
        binding = null
        viewModel = null
    }

    override fun onResume() {
        super.onResume()
        appPreferences.getBoolean("is_premium")
    }


}

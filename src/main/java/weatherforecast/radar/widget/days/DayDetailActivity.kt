/*
 * Shows a city's daily forecast as a tabbed view pager, with one native ad slot under it. onCreate
 * wires the binding, the shared preferences, and a ViewModel whose DAO LiveData feeds both the
 * indices list and the daily forecast list. Each non-null forecast emission starts an IO coroutine
 * that passes the list to DayIndexFinder. Selecting a page binds that page and asks for another
 * ad. The shouldLoadAd flag makes sure only one ad request runs at a time. onResume watches for
 * premium switching from off to on and then hides the ads and resets the adapter's cached page
 * state.
 */
package weatherforecast.radar.widget.days

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.dayforecast.DayDetailClickListener
import app.dayforecast.DayPagerAdapter
import app.screens.applyStatusBarTopMargin
import app.screens.defaultIconRes
import app.screens.isOnlineNetwork
import app.screens.setTransparentStatusBar
import app.ui.binding.TabbedAdScreenBinding
import ads.core.CoreController
import com.applovin.impl.a.a.b.a.d_2
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import util.ArrayUtils
import util.CollectionUtils
import v3.AdLoadCallback
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper

class DayDetailActivity : AppCompatActivity() {
    /**
     * Premium state as last seen by this activity, so onResume runs its reset only on the
     * false-to-true change.
     */
    private var isPremium = false

    var binding: TabbedAdScreenBinding? = null
    private var viewModel: WeatherViewModel? = null
    var pagerAdapter: DayPagerAdapter? = null
    /**
     * Starts true so the first call from onCreate makes a request. It is false while a request is
     * pending, and either callback sets it back to true.
     */
    var shouldLoadAd = true
    /**
     * Replaced whole on each non-null emission of observeIndices and empty until the first one.
     */
    var indices = arrayListOf<IndicesWrapper>()
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }
    fun loadNativeAd() {
        // Skips inflating and requesting once the activity is finishing.
        if (isFinishing) return
        Log.e("TAG", "ddt:laodnativeAd ")
        if (shouldLoadAd) {
            // Inflated with no parent and attachToRoot false; the views below are found by ID
            // inside this layout.
            val adLayout = LayoutInflater.from(this)
                .inflate(R.layout.simple_native_ad_layout_1, null, false)
                    as? IkmWidgetAdLayout

            adLayout?.titleView = adLayout?.findViewById(R.id.ad_headline)
            adLayout?.bodyView = adLayout?.findViewById(R.id.ad_body)
            adLayout?.callToActionView = adLayout?.findViewById(R.id.ad_call_to_action)
            adLayout?.iconView = adLayout?.findViewById(R.id.ad_app_icon)
            adLayout?.mediaView = adLayout?.findViewById(R.id.ad_media)
            adLayout?.findViewById<TextView>(R.id.text_ads)
                ?.setOnClickListener(DayDetailClickListener(this, 1))
            binding?.adView?.let {
                it.c = R.layout.small_banners_inline
                it.d = adLayout!!
                it.e = R.layout.shimmer_native_small_2
            }

            // Cleared before the request, so page swipes during a pending load (onPageSelected
            // calls loadNativeAd) start no second request until a callback runs.
            shouldLoadAd = false
            binding?.adView?.let {
                it.h("dailydetail_bottom", "dailydetail_bottom", object :
                    AdLoadCallback() {
                    override fun onAdsLoadFail() {
                        super.onAdsLoadFail()
                        shouldLoadAd = true
                    }

                    override fun onAdsLoaded() {
                        super.onAdsLoaded()
                        shouldLoadAd = true
                        // The ad view is made visible only on success; a failure only re-arms the
                        // flag.
                        binding?.adView?.visibility = View.VISIBLE

                        // The callback can arrive after the activity starts finishing, so the
                        // banner load is skipped then.
                        if (!isFinishing)
                            CoreController.loadBannerAds(
                                CoreController.instanceHolder.get(),
                                this@DayDetailActivity,
                                "dailydetail_bottom",
                                "dailydetail_bottom"
                            )

                    }
                })

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabbedAdScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        Log.e("TAG", "ddt: onCreate")
        setTransparentStatusBar(this)
        binding?.containerFour?.let {
            applyStatusBarTopMargin(this, it)
        }
        // The preferences singleton is built lazily and stored for reuse; onCreate and onResume
        // repeat the same pattern.
        var pref = AppPreferences.instance
        if (pref == null) {
            pref = AppPreferences(this)
            AppPreferences.instance = pref
        }
        val cityName = pref.getString("city")
        binding?.titleText?.text = cityName
        binding?.containerThree?.setBackgroundResource(defaultIconRes)
        // Runs before the premium and network checks below, so those checks only set the ad view
        // to GONE.
        loadNativeAd()
        var premiumPref = AppPreferences.instance
        if (premiumPref == null) {
            premiumPref = AppPreferences(this)
            AppPreferences.instance = premiumPref
        }
        // Setting isPremium here means a later onResume sees no change and leaves the pager alone.
        if (premiumPref.getBoolean("is_premium")) {
            isPremium = true
            binding?.adView?.visibility = View.GONE
        }
        // With no network the ad view is hidden too, but isPremium stays false.
        if (!isOnlineNetwork(this)) {
            binding?.adView?.visibility = View.GONE
        }

        val database = WeatherDatabase.getInstance(this)
        val repository = WeatherRepository(database.weatherDao())
        // ForecastRepository acts as the factory. The ViewModel is scoped to this activity, so it
        // survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            ForecastRepository(repository)
        )[WeatherViewModel::class.java]

        // Observed with this activity as lifecycle owner. A null emission is ignored and the
        // previous indices are kept.
        viewModel?.repository?.dao?.observeIndices()?.observe(this) { list ->
            if (list != null) {
                Log.e("TAG", "ddt: getAllindices")
                indices = CollectionUtils.toArrayList(list)
            }
        }
        binding?.iconView?.setOnClickListener(
            DayDetailClickListener(
                this,
                0
            )
        )
        binding?.containerTwo?.setOnClickListener(
            d_2(
                this,
                11
            )
        )


        binding?.viewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Called when the scroll state changes
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Pages are bound when selected, then an ad is requested; the request is dropped while
            // shouldLoadAd is false.
            override fun onPageSelected(position: Int) {

                Log.e("Price_PagerAdapter", "onPageSelected: ")
                pagerAdapter?.bindItem(position)
                loadNativeAd()
            }
        })


        // Each emission of the days list builds a new adapter (DayIndexFinder), opening at the day
        // the intent's "date" names.
        viewModel?.repository?.dao?.observeForecastDaily()?.observe(this) { itDays ->
            Log.e("TAG", "ddt: getDaysForcast_DB")
            if (itDays != null)
                // The day list is processed off the main thread in a coroutine tied to this
                // activity's lifecycle.
                lifecycleScope.launch(Dispatchers.IO) {
                        val indexDay = ArrayUtils.findCurrentDayIndex(
                            itDays
                        )

                        // The finder builds the pager for the day the list opened, on the main thread.
                        DayIndexFinder(itDays, this@DayDetailActivity, CollectionUtils.toArrayList(itDays)).load()
                }

        }
    }

    /**
     * The ad callbacks reach binding through safe calls, so clearing it here turns late callbacks
     * into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel = null

        binding = null

    }

    override fun onResume() {
        super.onResume()

        var pref = AppPreferences.instance
        if (pref == null) {
            pref = AppPreferences(this)
            AppPreferences.instance = pref
        }
        // Example: not premium at onCreate, the user buys and returns, so the preference is true
        // and isPremium false, and the block runs once. On the next resume isPremium is true and
        // it is skipped.
        if (pref.getBoolean("is_premium")) {
            if (!this.isPremium) {
                // Premium unlocked since the last resume: hide the ads and reset the pager
                isPremium = true
                binding?.adView?.visibility = View.GONE
                binding?.containerTwo?.visibility = View.GONE

                pagerAdapter?.apply {
                    // Fresh flag arrays sized to the current forecast count mark every page as
                    // neither initialized nor ready.
                    initialized = BooleanArray(forecasts.size)
                    ready = BooleanArray(forecasts.size)
                    ArrayUtils.clear(initialized)
                    ArrayUtils.clear(ready)
                    // Old page containers are emptied before their array is replaced.
                    containers.forEach { container ->
                        container?.removeAllViews()
                    }
                    // Always 16 placeholder layouts, whatever forecasts.size is, each built with
                    // the adapter's context.
                    containers = Array<ViewGroup?>(16) {
                        LinearLayout(this.context)
                    }
                    itemViews = Array<View?>(16) {
                        LinearLayout(this.context)
                    }
                }
                // Makes the pager rebuild its pages from the reset state.
                pagerAdapter?.notifyDataSetChanged()

                binding?.tabLayout?.let { currentTabLayout ->
                    for (i in 0 until currentTabLayout.tabCount) {
                        // The index stays below tabCount, so the tab exists. Each tab gets a new
                        // custom view from the adapter.
                        currentTabLayout.getTabAt(i)!!.apply {
                            setCustomView(pagerAdapter?.createTabView(i))
                        }
                    }
                }
                // After the reset the first tab is selected.
                binding?.tabLayout?.getTabAt(0)?.select()


            }
        }

    }
}

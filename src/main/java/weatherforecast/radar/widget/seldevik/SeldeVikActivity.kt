/*
 * Runs the saved-city list screen. onCreate binds the layout and requests a bottom banner ad. It
 * builds a WeatherViewModel over the database-backed repositories and attaches a drag-reorderable
 * SeldeVikAdapter. It also assigns handlers to the top-level properties onLocationSelected,
 * onLocationPicked and onViewHolderBound, which code outside this class invokes. Selecting a city
 * makes it the current location in AppPreferences, fetches its weather and shows a full-screen ad;
 * picking one deletes it and can promote the list's second entry. onDestroy clears the three
 * handlers.
 */
package weatherforecast.radar.widget.seldevik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import v3.AdLoadCallback
import ads.core.CoreController
import seldevik.listeners.CityLookupHandler
import seldevik.listeners.SeldeVikClickListener
import app.ui.binding.CardListBinding
import app.listeners.ScreenObserver
import app.remoteconfig.initRemoteConfig
import app.screens.fetchWeatherData
import app.screens.onLocationPicked
import app.screens.onLocationSelected
import app.screens.onViewHolderBound
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weather.indices.addSearchitem as addSearchItem
import weather.indices.deleteSearchItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

class SeldeVikActivity : AppCompatActivity() {
    var cityObserver : ScreenObserver? = null
    /**
     * Kept as a field so that onLocationSelected detaches cityObserver from the same LiveData
     * instance it was attached to.
     */
    var searchResults : LiveData<List<GeoLocation>>? = null
    var cityAdapter : SeldeVikAdapter? = null
    val bottomAdScreenName = "city_screen_bottom"
    val bottomAdScreenTag = "city_screen_bottom"
    val addButtonScreenName = "city_screen_click_add_bt"
    val addButtonClickTag = "city_screen_click_add_bt"
    var binding: CardListBinding? = null
    var viewModel : WeatherViewModel? = null
    val cityList : ArrayList<GeoLocation> = ArrayList()
    val pendingCities : ArrayList<GeoLocation> = ArrayList()

    companion object {
        const val DEFAULT_FLAGS = 0

    }
    override fun attachBaseContext(base: Context) {
        // The wrapped context is passed to super, so this activity's resources and configuration
        // come from MainApplication.appConfig's saved-locale wrapper.
        val appContextWrapper = MainApplication.appConfig?.wrapWithSavedLocale(base)
        super.attachBaseContext(appContextWrapper)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = CardListBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        // The activity itself serves as Context, LifecycleOwner and ViewModelStoreOwner in the
        // calls below.
        val application = this
        //Defaults
        binding?.container?.visibility = View.VISIBLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)

        initRemoteConfig()

        // The banner goes into the divider view, which is hidden when loading fails and shown when
        // an ad loads.
        CoreController.getInstance().handleShowBannerAds(
            application, binding?.divider as? ViewGroup,bottomAdScreenName,bottomAdScreenTag,object : AdLoadCallback(){
                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    binding?.divider?.visibility = View.GONE
                }

                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    binding?.divider?.visibility = View.VISIBLE
                }
            }
        )
        val database = WeatherDatabase.getInstance(application)
        val dao = database.weatherDao()
        val weatherRepo = WeatherRepository(dao)
        val forecastRepo = ForecastRepository(weatherRepo)
        // forecastRepo is passed as the factory, so the ViewModel is created by it and scoped to
        // this activity's ViewModelStore.
        viewModel = ViewModelProvider(application,forecastRepo)[WeatherViewModel::class.java]
        val backingList = ArrayList<GeoLocation>()
        val selectedListAdapter  = SeldeVikAdapter()
        selectedListAdapter.items = backingList

        // The adapter is also the SwipeActionListener, so drag events reach the same object that
        // holds the list.
        val callback : ItemTouchHelper.Callback? = ItemTouchCallback(selectedListAdapter)
        val itemTouchHelper = ItemTouchHelper(callback!!)
        itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        // Publishing startDrag lets whoever invokes onViewHolderBound begin a drag for a specific
        // view holder.
        onViewHolderBound = itemTouchHelper::startDrag
        selectedListAdapter.onItemsChanged = CityLookupHandler(application)
        binding?.recyclerView?.adapter = selectedListAdapter
        cityAdapter = selectedListAdapter

        cityObserver = ScreenObserver(application,3)
        searchResults = null
        searchResults = viewModel?.getSearchCities()
        // Observing with the activity as owner delivers search results only while it is started
        // and drops the observer when it is destroyed.
        this.cityObserver?.let { searchResults?.observe(application, it) }

        // Detaches cityObserver first, so later emissions of searchResults no longer reach it. The
        // location is then copied field by field into a new GeoLocation, the old entry is deleted
        // and the copy added, each in its own lifecycleScope coroutine. The position, names,
        // timezone and key are saved as strings. A location without geoPosition throws at the
        // first lat write.
        onLocationSelected = { location ->
            //Remove Observer
            this.cityObserver?.let { searchResults?.removeObserver(it) }

            val locationObj = location.let { loc ->
                GeoLocation(
                    loc.version,
                    loc.key,
                    loc.type,
                    loc.rank,
                    loc.localizedName,
                    loc.englishName,
                    loc.primaryPostalCode,
                    loc.region,
                    loc.country,
                    loc.administrativeArea,
                    loc.timeZone,
                    loc.geoPosition,
                    loc.isAlias,
                    loc.supplementalAdminAreas,
                    loc.dataSets,
                    loc.details,
                    loc.currentCondition
                )
            }

            lifecycleScope.launch { viewModel?.deleteSearchItem(location) }

            // Save the selected city as the current location
            AppPreferences.getInstance(application).putString2("lat", locationObj.geoPosition!!.latitude.toString())
            AppPreferences.getInstance(application).putString2("lon", locationObj.geoPosition!!.longitude.toString())
            AppPreferences.getInstance(application).putString2("city", locationObj.englishName)
            AppPreferences.getInstance(application).putString2("country", locationObj.country?.englishName)
            AppPreferences.getInstance(application).putString2("timezone", locationObj.timeZone?.name)
            AppPreferences.getInstance(application).putString2("locationkey", locationObj.key)

            lifecycleScope.launch { viewModel?.addSearchItem(locationObj) }

            com.google.gson.internal.c_2.locationKey = AppPreferences.getInstance(application).getString("locationkey").toString()

            locationObj.geoPosition?.let { geoPosition ->
                val latitude = geoPosition.latitude
                // Weather is fetched for the saved coordinates only when the application's
                // weatherRepo exists. The full-screen ad listener then receives the copied
                // location wrapped in a Ref.ObjectRef.
                val longitude = geoPosition.longitude

                (applicationContext as MainApplication).weatherRepo?.let { weatherRepository ->
                    fetchWeatherData(latitude, longitude, weatherRepository, false, null, false, applicationContext)
                }
            }

            CoreController.getInstance().showFullAds(
                application, "city_screen_click_card", "city_screen_click_card", SeldeVikAdListener(application, Ref.ObjectRef<GeoLocation?>().apply { element = locationObj })
            )

        }
        // Acts only when the adapter holds at least two items; with zero or one item nothing is
        // deleted or changed.
        onLocationPicked = { location ->
            var position = 1
            val items = cityAdapter?.items
            if (items != null && items.size > position) {
                // Index 1 is the second entry, which replaces the current location if the picked
                // city matches it.
                val zeroIteamTemp: GeoLocation? = cityAdapter?.items?.get(position)

                // The stored coordinates are compared by exact Double equality. A picked location
                // without geoPosition never matches, so only the delete below runs.
                val lat1 = AppPreferences.getInstance(application).getDouble("lat")
                val lon1 = AppPreferences.getInstance(application).getDouble("lon")
                // If the removed city is the current one, switch to the second city of the list
                if (lat1 == location.geoPosition?.latitude)
                {
                    if (lon1 == location.geoPosition?.longitude) {
                        // If the second entry has no position, "0.0" is stored for lat and lon.
                        AppPreferences.getInstance(application).putString2(
                            "lat",
                            (zeroIteamTemp?.geoPosition?.latitude ?: 0.0).toString()
                        )
                        AppPreferences.getInstance(application).putString2(
                            "lon",
                            (zeroIteamTemp?.geoPosition?.longitude ?: 0.0).toString()
                        )
                        AppPreferences.getInstance(application)
                            .putString2("city", zeroIteamTemp?.englishName)
                        AppPreferences.getInstance(application)
                            .putString2("country", zeroIteamTemp?.country?.englishName)
                        AppPreferences.getInstance(application)
                            .putString2("timezone", zeroIteamTemp?.timeZone?.name)
                        AppPreferences.getInstance(application)
                            .putString2("locationkey", zeroIteamTemp?.key)
                        // dataChange is set only when the current city was replaced, which signals
                        // that the saved location moved.
                        AppPreferences.getInstance(application).putBoolean2("dataChange", true)
                        // RESULT_OK is set only for callers that passed fromhourordays; the
                        // activity keeps running.
                        if (intent.getBooleanExtra("fromhourordays", false))
                            setResult(RESULT_OK)

                    }
                }

                // Runs for every pick once the size check passes, whether or not the current
                // location changed.
                lifecycleScope.launch { viewModel?.deleteSearchItem(location) }
            }
        }

        // Both header images use SeldeVikClickListener and differ only in the integer passed with
        // the activity.
        binding?.header?.firstImage?.visibility = View.VISIBLE
        binding?.header?.firstImage?.setOnClickListener(SeldeVikClickListener (this, 0))
        binding?.cardView?.setOnClickListener(com.applovin.impl.a.a.b.a.d_2 (this, 12))
        binding?.header?.secondImage?.setOnClickListener(SeldeVikClickListener (this, 1))
    }

    /**
     * The three handlers capture this activity, so clearing them stops outside callers from
     * reaching a destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        onLocationSelected = null
        onLocationPicked = null
        onViewHolderBound = null
    }
    /**
     * A caller that passed fromhourordays gets RESULT_OK with no data. Otherwise MainActivity
     * starts with the city's lat and lon extras. The screen finishes in both cases.
     */
    fun returnSelectedCity(selectedLocation: GeoLocation) {
        if (intent.getBooleanExtra("fromhourordays", false))
            setResult(RESULT_OK)
        else {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("lat", selectedLocation.geoPosition?.latitude)
                    .putExtra("lon", selectedLocation.geoPosition?.longitude)
            )
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Premium users lose the banner area. When cityList has entries, the container is hidden
        // and the adapter's items and backupItems are replaced before a full refresh.
        if (AppPreferences.getInstance(this).getBoolean("is_premium")) {
            binding?.divider?.visibility = View.GONE
            if (cityList.size > 0){
                binding?.container?.visibility = View.GONE
                cityAdapter?.let {
                    // backupItems gets its own copy, so changes made through items do not alter
                    // it.
                    val contributorsCopy = cityList.toMutableList()
                    it.items = cityList
                    it.backupItems = contributorsCopy
                    it.notifyDataSetChanged()
                }
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

package weatherforecast.radar.widget

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listeners.LocationItemClickListener
import app.listeners.ScreenObserver
import app.listeners.SearchActionListener
import app.listeners.SearchClickListener
import app.listeners.WeatherObserver
import app.ui.binding.SearchBinding
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weather.indices.getGeoLocation_detail
import weather.indices.getsugesstionForSearch
import views.ViewFinder
import weatherforecast.radar.widget.accuweather.LocationAdapter
import weatherforecast.radar.widget.accuweather.LocationAutoComplete
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

/**
 * City search. The typed name is looked up through the AccuWeather geolocation search; the first
 * city found is stored as the current location, its weather fetched, and the main screen opened
 * after the full-screen ad (WeatherObserver kind 1, AdCallback). Typing also lists suggestions.
 */
class SearchActivity : AppCompatActivity() {
    var binding: SearchBinding? = null
    var viewModel: WeatherViewModel? = null
    var repository: WeatherRepository? = null
    var locationAdapter: LocationAdapter<LocationAutoComplete>? = null
    // The suggestion rows' adapter, read by the row click listener.
    val adapter: LocationAdapter<LocationAutoComplete>? get() = locationAdapter
    var selectedLocation: GeoLocation? = null
    // Latest fixes of the two location listeners.
    var primaryLocation: Location? = null
    var altLocation: Location? = null
    val fullAdsId: String = "search_screen_click_search"
    val fullAdsKey: String = "search_screen_click_search"
    // Detached by the observer itself once the first city is stored.
    val weatherState7Observer = WeatherObserver(this, 1)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_search, null, false)
        // Every view of the layout must be present, else inflation fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val backButton = requireView(R.id.search_back)
        val clearButton = requireView(R.id.search_clear)
        val searchButton = requireView(R.id.search_go)
        binding = SearchBinding(
            root as ConstraintLayout,
            requireView(R.id.search_input) as AutoCompleteTextView,
            requireView(R.id.search_results),
            requireView(R.id.search_empty),
            requireView(R.id.search_loading)
        )
        setContentView(root)
        repository = WeatherRepository(WeatherDatabase.getInstance(this).weatherDao())
        viewModel = ViewModelProvider(this, ForecastRepository(repository!!)).get(WeatherViewModel::class.java)
        viewModel?.hourlyForecastState?.observe(this, weatherState7Observer)
        viewModel?.loadingState?.observe(this, ScreenObserver(this, 1))

        backButton.setOnClickListener(SearchClickListener(this, 0))
        searchButton.setOnClickListener(SearchClickListener(this, 1))
        clearButton.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 9))
        binding?.searchInput?.setOnEditorActionListener(SearchActionListener(this))
        binding?.searchInput?.onItemClickListener = LocationItemClickListener(this)
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A picked suggestion fills the field without starting another suggestion search.
                val text = s?.toString()?.trim().orEmpty()
                if (text.isNotEmpty() && binding?.searchInput?.isPerformingCompletion == false) {
                    viewModel?.let { model -> model.viewModelScope.launch { model.getsugesstionForSearch(text) } }
                } else if (text.isEmpty()) {
                    clearSuggestions()
                }
            }
        })
    }

    /** Looks up [filter] by name; the result reaches weatherState7Observer. */
    fun callApiForCityData(filter: String) {
        binding?.emptyView?.visibility = View.GONE
        binding?.loadingView?.visibility = View.VISIBLE
        viewModel?.let { model -> model.viewModelScope.launch { model.getGeoLocation_detail(filter) } }
    }

    /** The search failed: the loading view goes and the screen's error text shows. */
    fun showError() {
        binding?.loadingView?.visibility = View.GONE
        (binding?.emptyView as? TextView)?.setText(R.string.search_error)
        binding?.emptyView?.visibility = View.VISIBLE
    }

    /** Hides the suggestions and shows the empty text again. */
    fun clearSuggestions() {
        binding?.searchInput?.dismissDropDown()
        binding?.resultsView?.visibility = View.GONE
        binding?.emptyView?.visibility = View.VISIBLE
    }
}

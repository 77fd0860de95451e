package weather.indices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.AccuResult
import model.AirQualityState
import model.AutoCompleteResult
import model.DailyForecastState
import model.ErrorState
import model.ForecastState
import model.GeoLocationState
import model.HourlyForecastState

// ViewModel class responsible for managing data and UI-related operations.
class WeatherViewModel(val repository: WeatherRepository) : ViewModel() {

    // LiveData to track hit count, search items, and API states
    val attemptCount = MutableLiveData<Int>()
    val suggestionRequestCount = MutableLiveData<Int>()
    val forecastRequestCount = MutableLiveData<Int>()

    /**
     * Counters start at 0 so observers get a value before the first increment.
     */
    init {
        attemptCount.value = 0
        suggestionRequestCount.value = 0
        forecastRequestCount.value = 0
    }


    val cityListState: MutableLiveData<ForecastState> = MutableLiveData<ForecastState>()

    init {
        // Two more live data objects are created but never kept
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Holds the loading, data or error result of the suggestion search.
     */
    val loadingState = MutableLiveData<AutoCompleteResult>()
    val currentConditionState = MutableLiveData<AccuResult>()

    val airQualityState = MutableLiveData<DailyForecastState>()
    val hourlyForecastState = MutableLiveData<GeoLocationState>()
    val dailyForecastState = MutableLiveData<HourlyForecastState>()
    val alertState = MutableLiveData<AirQualityState>()
    val errorState = MutableLiveData<ErrorState>()

    // Functions to increment counts
    fun incrementSuggestionCount() {
        // LiveData values must be set on the main thread; an unset or null count counts as 0, so
        // the first call gives 1.
        suggestionRequestCount.value = (suggestionRequestCount.value ?: 0) + 1
    }

    // The saved cities, as the saved-city screen observes them
    fun getSearchCities() = repository.cityDao.observeGeoLocations()

    // Functions to increment counts
    fun incrementForecastCount() {
        forecastRequestCount.value = (forecastRequestCount.value ?: 0) + 1
    }

}

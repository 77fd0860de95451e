package weather.indices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

    // The day and hourly screens' refresh: each request runs in this view model's scope and
    // publishes through the state its fetch writes.
    val refreshCount = MutableLiveData<Int>()

    fun getCurrentConditions(locationKey: String) {
        viewModelScope.launch { getCurrentWeather_Condition(locationKey) }
    }

    fun getHourlyForecast(hours: Int, locationKey: String) {
        viewModelScope.launch { getHourlyForecast_ForHours(hours, locationKey) }
    }

    fun getExtendedForecast(days: Int, locationKey: String) {
        viewModelScope.launch { getDailyForecast_ForDays(days, locationKey) }
    }

    /** The air quality at the position (WAQI looks it up by coordinates). */
    fun getForecastByCoordinates(latitude: Double, longitude: Double) {
        viewModelScope.launch { fetchAirQuality(latitude, longitude) }
    }

    /** Fetches the location's indices and stores them in place of the stored ones. */
    fun getIndices(locationKey: String) {
        viewModelScope.launch {
            try {
                val indices = repository.weatherApi3.getIndices(locationKey, "YOUR_ACCUWEATHER_API_KEY")
                repository.cityDao.deleteIndices()
                repository.cityDao.insertIndices(app.screens.indicesByDay(indices))
            } catch (e: Exception) {
                errorState.value = ErrorState(e.message)
            }
        }
    }

    /** The weatherapi.com forecast of [days] days at the position, [aqi] "yes" with air quality. */
    suspend fun fetchForecast(latitude: Double, longitude: Double, apiKey: String, days: Int, aqi: String) {
        cityListState.value = ForecastState(data = null, isLoading = true, error = null)
        try {
            val forecast = repository.weatherApi.requestWeatherData("$latitude,$longitude", apiKey, days, aqi)
            cityListState.value = ForecastState(data = forecast, isLoading = false, error = null)
        } catch (e: Exception) {
            cityListState.value = ForecastState(data = null, isLoading = false, error = e.message)
        }
    }

    fun getDailyForecasts(latitude: Double, longitude: Double, apiKey: String, days: Int, aqi: String) {
        viewModelScope.launch { fetchForecast(latitude, longitude, apiKey, days, aqi) }
    }

}

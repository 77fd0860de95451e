/*
 * Observes view model data for SearchActivity2 in two roles chosen by caseIndex. Case 0 attaches a
 * LocationAdapter over suggestions read from the view model's loadingState and opens the dropdown.
 * Any other case waits for a finished DailyForecastState and then either walks the air-quality
 * wrapper's daily forecasts or logs the error.
 */
package weatherforecast.radar.widget.accuweather

import android.util.Log
import androidx.lifecycle.Observer
import model.AutoCompleteResult
import model.DailyForecastState

class WeatherDataObserver(private val activity: SearchActivity2, private val caseIndex: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(caseIndex){
            0 ->{
                val response = value as AutoCompleteResult
                // The list comes from loadingState rather than from the cast value, so it reflects
                // the view model's current state.
                val suggestions = activity.viewModel?.loadingState?.value?.results
                val suggestionList = arrayListOf<LocationAutoComplete>()
                if (suggestions != null) {
                    suggestionList.addAll(suggestions)
                    // An empty or null result leaves the existing adapter in place; the !! below
                    // throws if searchInput is null.
                    if (suggestions.size > 0) {
                        val adapter = LocationAdapter(activity, suggestionList)
                        activity.binding.searchInput!!.setAdapter(adapter)
                        activity.binding.searchInput!!.showDropDown()
                    }
                }

            }
            else ->{
                val forecastData = value as DailyForecastState
                if (!forecastData.loading) {
                    if (forecastData.wrapper != null) {
                        // This shadows the observed value, so from here on forecastData is the
                        // airQualityState wrapper.
                        val forecastData = activity.viewModel?.airQualityState?.value?.wrapper
                        // if daily forecast is null don't populate forecast

                        val dailyForecasts = forecastData?.dailyForecasts
                        if (dailyForecasts != null && dailyForecasts.size > 0) {
                            val dailyForecastsList = forecastData.dailyForecasts
                            if (dailyForecastsList != null) {
                                for (day in dailyForecastsList){

                                }
                            }
                        }
                    }
                    else{
                        Log.e("TAG", "CurrentCondition: dailyforecast " + forecastData.error)
                    }
                }
            }
        }
    }
}

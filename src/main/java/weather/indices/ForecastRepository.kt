package weather.indices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory the screens hand to ViewModelProvider: every WeatherViewModel it makes
 * works on the given repository.
 */
class ForecastRepository(private val repository: WeatherRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WeatherViewModel(repository) as T
}

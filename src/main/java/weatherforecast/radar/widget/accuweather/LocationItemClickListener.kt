/*
 * Handles a tap on a suggestion by closing the search field's dropdown and then launching, in the
 * view model's scope, a detail lookup on the field's current text rather than on the tapped row; a
 * null field or view model skips both steps.
 */
package weatherforecast.radar.widget.accuweather

import android.view.View
import android.widget.AdapterView
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import weather.indices.getGeoLocation_detail

class LocationItemClickListener(private val activity: SearchActivity2): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val binding = activity.binding
        binding.searchInput?.let { searchInput ->
            searchInput.dismissDropDown()
            activity.viewModel?.let {
                val searchTerm = searchInput.text.toString()
                it.viewModelScope.launch { it.getGeoLocation_detail(searchTerm) }
            }
        }
    }
}

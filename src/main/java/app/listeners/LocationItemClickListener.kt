/*
 * Handles taps on a city suggestion in the search screen: it requests city data for the chosen
 * suggestion's localized name and copies that name into the search field.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import weatherforecast.radar.widget.SearchActivity
import weatherforecast.radar.widget.accuweather.LocationAutoComplete

class LocationItemClickListener(
    private val activity: SearchActivity
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        activity.adapter?.let { adapter ->
            val item = adapter.items[position] as LocationAutoComplete?

            item?.let { selectedItem ->
                val filter = selectedItem.localizedName
                activity.callApiForCityData(filter)

                val text = selectedItem.localizedName
                activity.binding?.searchInput?.setText(text)
            }
        }
        // This runs even when the adapter or the item is null, so the dropdown always closes after
        // a tap.
        activity.binding?.searchInput?.dismissDropDown()
    }

}

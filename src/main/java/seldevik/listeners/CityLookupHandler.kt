/*
 * Handles a looked-up list of locations for SeldeVikActivity. It clears the saved searches, builds
 * a new GeoLocation for each non-null entry in reversed order, and saves the first of those as the
 * chosen city in AppPreferences. It also sets dataChange and then adds the whole list through the
 * view model. Latitude, longitude, name, country, timezone and key all come from that same entry.
 */
package seldevik.listeners

import android.app.Activity
import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlinx.coroutines.launch
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.seldevik.SeldeVikActivity
import weatherforecast.radar.widget.AppPreferences
import weather.indices.addCityList
import weather.indices.deleteAllSearch

class CityLookupHandler(
    private val activity: SeldeVikActivity,

)  : Function1<List<GeoLocation?>, Unit> {
    override fun invoke(cityDetailsList: List<GeoLocation?>) {
        val cityDetailsArrayList: java.util.ArrayList<GeoLocation> =
            java.util.ArrayList<GeoLocation>()

        // The clear is launched before the add at the end of invoke, so the stored list holds only
        // this result.
        activity.viewModel?.let { viewModel ->
            viewModel.viewModelScope.launch { viewModel.deleteAllSearch() }
        }
        // Newest entries first
        val cityDetails: List<GeoLocation?> =
            cityDetailsList.let {
                // Lists of zero or one entries are copied unchanged; for longer lists, [A, B, C]
                // becomes [C, B, A], so C is the entry stored.
                if (it.size <= 1) it.toList()
                else
                    it.toMutableList().also { l ->
                        Collections.reverse(l)
                    }
            }
        for (item in cityDetails

        ) {
            // Null entries are dropped, so they can never become the stored city.
            if (item != null) {
                cityDetailsArrayList.add(
                    GeoLocation(
                        item.version,
                        item.key,
                        item.type,
                        item.rank,
                        item.localizedName,
                        item.englishName,
                        item.PrimaryPostalCode,
                        item.Region,
                        item.country,
                        item.administrativeArea,
                        item.timeZone,
                        item.geoPosition,
                        item.isAlias,
                        item.supplementalAdminAreas,
                        item.dataSets,
                        item.details,
                        item.currentCondition
                    )
                )
            }
        }

        // firstOrNull() is null when the input was empty or held only nulls; nothing is stored then.
        val lastCity = cityDetailsArrayList.firstOrNull() ?: return
        // Coordinates are stored as strings built with toString.
        AppPreferences.getInstance(activity).putString(
            "lat",
            lastCity.geoPosition.latitude.toString()
        )
        AppPreferences.getInstance(activity).putString(
            "lon",
            lastCity.geoPosition.longitude.toString()
        )
        AppPreferences.getInstance(activity)
            .putString("city", lastCity.englishName)
        // The country and timezone values are null whenever those fields are null on the entry.
        AppPreferences.getInstance(activity)
            .putString("country", lastCity.country?.englishName)
        AppPreferences.getInstance(activity)
            .putString("timezone", lastCity.timeZone?.name)

        AppPreferences.getInstance(activity).putString(
            "locationkey",
            lastCity.key
        )
        // Set after every stored field, so a reader that sees dataChange finds the new values
        // already in place.
        AppPreferences.getInstance(activity)
            .putBoolean("dataChange", true)
        // The result is set to RESULT_OK only when the activity was started with fromhourordays
        // true; otherwise it is left as it was.
        if (activity.intent.getBooleanExtra("fromhourordays", false)) {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.viewModel?.let { viewModel ->
            viewModel.viewModelScope.launch { viewModel.addCityList(cityDetailsArrayList) }
        }
    }
}

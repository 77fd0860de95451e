package app.screens

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import weather.indices.WeatherViewModel
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

// Callbacks that a screen sets while it is open (and clears when destroyed) for the adapters and
// click dispatchers that have no reference to it.
/** Saved cities: a city's row was chosen. */
var onLocationSelected: ((GeoLocation) -> Unit)? = null
/** Saved cities: a city is removed. */
var onLocationPicked: ((GeoLocation) -> Unit)? = null
/** Saved cities: a row's drag handle was touched. */
var onViewHolderBound: ((RecyclerView.ViewHolder) -> Unit)? = null
/** Daily list: the day at a position, with its date, was tapped. */
var onUnitChanged: ((Int, String) -> Unit)? = null
/** Hourly list: the date of the hour that a day starts at. */
var onQueryChanged: ((String) -> Unit)? = null
/** Notification settings: the day notification's time (hour, minute) was saved in the dialog. */
var onRangeChanged: ((Int, Int) -> Unit)? = null
/** Notification settings: the night notification's time (hour, minute) was saved in the dialog. */
var onScaleChanged: ((Int, Int) -> Unit)? = null

/** When a purchase tap last went through, for the 3 s debounce of the premium screens. */
var lastUpdateMillis: Long = 0L

/** The saved city of the stored location key, or null when there is none. */
fun loadSavedLocation(context: Context, viewModel: WeatherViewModel?): GeoLocation? {
    val key = AppPreferences.getInstance(context).getString("locationkey")
    if (key.isNullOrEmpty()) return null
    return viewModel?.repository?.cityDao?.getGeoLocationByKey(key)
}

/** The native ad layout placed between the main screen's sections. */
fun getScrollLayoutRes(): Int = R.layout.layout_native_scroll

/*
 * Handles the keyboard's Done action in the search field: it sends the typed text to the city-data
 * API call when a network connection is active and otherwise shows a toast.
 */
package app.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import weatherforecast.radar.widget.SearchActivity

class SearchActionListener(
    private val activity: SearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions lets the system apply its default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val filter = activity.binding?.searchInput?.text?.toString()
            // An empty or missing query does nothing but still consumes the Done action.
            if (!filter.isNullOrEmpty()) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when there is no default network, and the null check
                // treats that as offline.
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    Log.e("TAG", "permlog:s_act  callApiForCityData ")
                    activity.callApiForCityData(filter)
                } else {
                    Toast.makeText(activity, "No internet available.", Toast.LENGTH_SHORT).show()
                }
            }
            true
        } else false
    }
}

/*
 * Handles a search-screen button: action 0 closes the screen, and any other value searches for the
 * typed city once input and network checks pass.
 */
package app.listeners

import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.Toast
import weatherforecast.radar.widget.SearchActivity

class SearchClickListener(private val activity: SearchActivity, private val action : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // A null input text becomes an empty string, so it takes the error path.
                val text: String =
                    if (activity.binding?.searchInput?.text != null
                    ) activity.binding?.searchInput?.text.toString() else ""
                // Empty input shows the screen's error.
                if (text.isEmpty()) {
                    activity.showError()
                } else {
                    // "connectivity" is the system connectivity service name, giving the manager
                    // used for the network check.
                    val connectivityManager =
                        activity.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // With no active network or one not connected, a toast is shown and no request
                    // is made.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        Toast.makeText(activity, "No internet available.", Toast.LENGTH_SHORT).show()
                    } else {
                        Log.e("TAG", "permlog:s_act  callApiForCityData ")
                        // The text is passed exactly as typed; it is not trimmed, so input of only
                        // spaces passes the empty check.
                        activity.callApiForCityData(text)
                    }
                }
            }
        }
    }
}

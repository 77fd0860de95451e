/*
 * Kotlin function type that receives a settings response and reports true to the callback on each
 * call, or does nothing when the callback is null.
 */
package app.screens

import com.google.android.gms.location.LocationSettingsResponse

class LocationSettingsResultHandler (
        private val callback: LocationSettingsHelper.LocationSettingsCallback?
    ) : Function1<LocationSettingsResponse, Unit> {
         override  fun invoke(locationSettingsResponse: LocationSettingsResponse) {
            callback?.onResult(true)
        }
    }

/*
 * When an ad is dismissed or fails to show, reads the city from the shared reference at that
 * moment and passes it to the activity. If no city has been set, it does nothing.
 */
package weatherforecast.radar.widget.seldevik

import listeners.AdsResultCallback
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

class SeldeVikAdListener(
    private val activity: SeldeVikActivity,
    private val geoLocationRef: Ref.ObjectRef<GeoLocation?>,
) : AdsResultCallback() {

    override fun onAdsDismiss() {
        val city = geoLocationRef.element
        activity.returnSelectedCity(city ?: return)
    }

    override fun onAdsShowFail(errorCode: Int) {
        val city = geoLocationRef.element
        activity.returnSelectedCity(city ?: return)
    }
}

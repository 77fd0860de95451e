/*
 * Holds a location's latitude, longitude and nested Elevation as Gson parses them from their
 * SerializedName keys.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GeoPosition {
    @SerializedName("Elevation")
    public Elevation Elevation;
    /**
     * Latitude and longitude are primitive doubles, so a missing key yields 0.0, which cannot be
     * told apart from a real position on the equator or the prime meridian.
     */
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("Longitude")
    public double Longitude;

    public Elevation getElevation() {
        return Elevation;
    }

    public void setElevation(Elevation elevation) {
        this.Elevation = elevation;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }
}

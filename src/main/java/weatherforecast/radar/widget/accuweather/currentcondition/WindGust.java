/*
 * Wraps the gust Speed read from the JSON "Speed" key. If a response has no such key, getSpeed()
 * returns null.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WindGust {

    @SerializedName("Speed")
    public Speed Speed_windgust;

    public Speed getSpeed() {
        return this.Speed_windgust;
    }

    public void setSpeed(Speed speed) {
        this.Speed_windgust = speed;
    }
}

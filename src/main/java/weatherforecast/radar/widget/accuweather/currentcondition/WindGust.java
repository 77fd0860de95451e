package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * Holds only a speed, with no direction.
 */
@Keep
public class WindGust {

    @JsonKey("Speed")
    public Speed Speed_windgust;

    public Speed getSpeed() {
        return this.Speed_windgust;
    }

    public void setSpeed(Speed speed) {
        this.Speed_windgust = speed;
    }
}

/*
 * Combines a wind direction and a Speed from the JSON "Direction" and "Speed" keys. Direction here
 * resolves to this package's own type, not the one in the dailyforecast package, because nothing
 * is imported.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Wind {

    @SerializedName("Direction")
    public Direction Direction;

    @SerializedName("Speed")
    public Speed Speed_wind;

    public Direction getDirection() {
        return this.Direction;
    }

    public Speed getSpeed() {
        return this.Speed_wind;
    }

    public void setDirection(Direction direction) {
        this.Direction = direction;
    }

    public void setSpeed(Speed speed) {
        this.Speed_wind = speed;
    }
}

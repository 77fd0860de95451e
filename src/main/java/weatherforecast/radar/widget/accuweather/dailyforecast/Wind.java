/*
 * Groups a wind Direction and Speed read by Gson; Speed supplies the mph and m/s conversions, and
 * either reference is null when its key is missing.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Wind {
    @SerializedName("Direction")
    public Direction Direction;
    @SerializedName("Speed")
    public Speed Speed;

    public Wind() {
    }

    public Direction getDirection() {
        return this.Direction;
    }

    public Speed getSpeed() {
        return this.Speed;
    }

    public void setDirection(Direction direction) {
        this.Direction = direction;
    }

    public void setSpeed(Speed speed) {
        this.Speed = speed;
    }
}

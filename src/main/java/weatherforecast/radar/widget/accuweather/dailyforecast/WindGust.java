/*
 * Groups a gust Direction and Speed read by Gson, with the same shape as Wind; either one is null
 * when its key is absent.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WindGust {
    /**
     * These fields are package-private, unlike the public ones in Wind, so code outside the
     * package must go through the accessors.
     */
    @SerializedName("Direction")
    Direction Direction;
    @SerializedName("Speed")
    Speed Speed;

    public WindGust() {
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

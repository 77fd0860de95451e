/*
 * Gson model that groups a Direction object and a Speed object, each read from the JSON key of the
 * same name. The fields share their types' names, so a bare Direction or Speed in an expression
 * here means the field.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Wind {
    @SerializedName("Direction")
    public Direction Direction;

    @SerializedName("Speed")
    public Speed Speed;


    public Direction getDirection() {
        return Direction;
    }

    public Speed getSpeed() {
        return Speed;
    }

    public void setDirection(Direction direction) {
        Direction = direction;
    }

    public void setSpeed(Speed speed) {
        Speed = speed;
    }
}

package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Holds the direction and speed objects; the getters return the stored instances, not copies.
 */
@Keep
public class Wind {
    @c_2("Direction")
    public Direction Direction;

    @c_2("Speed")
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

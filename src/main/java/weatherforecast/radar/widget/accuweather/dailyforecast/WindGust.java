package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Same shape as Wind, but the fields are package-private, so code outside this package must use
 * the accessors.
 */
@Keep
public class WindGust {
    @c_2("Direction")
    Direction Direction;
    @c_2("Speed")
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

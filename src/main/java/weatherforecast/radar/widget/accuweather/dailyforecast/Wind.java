package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Speed carries the km/h-based conversions. Direction and Speed are both null until set.
 */
@Keep
public class Wind {
    @c_2("Direction")
    public Direction Direction;
    @c_2("Speed")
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

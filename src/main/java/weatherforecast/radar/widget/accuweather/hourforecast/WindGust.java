package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import c8.c_2;

@Keep
public class WindGust {
    /**
     * Typed as Speed_Gust, not Speed, even though the annotation string is also "Speed".
     */
    @c_2("Speed")
    public Speed_Gust Speed;


    public Speed_Gust getSpeed() {
        return Speed;
    }

    public void setSpeed(Speed_Gust speed) {
        Speed = speed;
    }
}

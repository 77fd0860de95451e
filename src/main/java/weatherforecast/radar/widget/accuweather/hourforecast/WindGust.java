/*
 * Gson model for a wind gust, whose JSON Speed key is read into a Speed_Gust object rather than a
 * Speed.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WindGust {
    @SerializedName("Speed")
    public Speed_Gust Speed;


    public Speed_Gust getSpeed() {
        return Speed;
    }

    public void setSpeed(Speed_Gust speed) {
        Speed = speed;
    }
}

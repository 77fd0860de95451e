/*
 * Pairs the cooling and heating degree-day figures of a daily forecast, read by Gson from the
 * "Cooling" and "Heating" keys. Each stays null when the response leaves its key out.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DegreeDaySummary {
    @SerializedName("Cooling")
    public Cooling Cooling;

    @SerializedName("Heating")
    public Heating Heating;

    public Cooling getCooling() {
        return this.Cooling;
    }

    public Heating getHeating() {
        return this.Heating;
    }

    public void setCooling(Cooling cooling) {
        this.Cooling = cooling;
    }

    public void setHeating(Heating heating) {
        this.Heating = heating;
    }
}

/*
 * Pairs the upper and lower forecast temperatures under the Temperature key; either one is null
 * when its key is absent. The Fahrenheit and Kelvin values come from each object's getters.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Temperature {
    @SerializedName("Maximum")
    public Maximum Maximum;
    @SerializedName("Minimum")
    public Minimum Minimum;

    public Temperature() {
    }

    public Maximum getMaximum() {
        return this.Maximum;
    }

    public Minimum getMinimum() {
        return this.Minimum;
    }

    public void setMaximum(Maximum maximum) {
        this.Maximum = maximum;
    }

    public void setMinimum(Minimum minimum) {
        this.Minimum = minimum;
    }
}

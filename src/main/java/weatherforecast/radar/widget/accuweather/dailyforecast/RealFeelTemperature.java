/*
 * Pairs an upper and a lower temperature under the RealFeelTemperature key; either one is null
 * when its key is missing. Conversions to Fahrenheit or Kelvin go through the getters of each
 * object.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperature {
    @SerializedName("Maximum")
    public Maximum Maximum;
    @SerializedName("Minimum")
    public Minimum Minimum;

    public RealFeelTemperature() {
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

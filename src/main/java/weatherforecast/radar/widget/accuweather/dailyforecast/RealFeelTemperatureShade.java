/*
 * Pairs an upper and a lower temperature under the RealFeelTemperatureShade key; either one is
 * null when absent. The unit conversions come from the getters of the Maximum and Minimum objects.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperatureShade {
    @SerializedName("Maximum")
    public Maximum Maximum;
    @SerializedName("Minimum")
    public Minimum Minimum;

    public RealFeelTemperatureShade() {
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

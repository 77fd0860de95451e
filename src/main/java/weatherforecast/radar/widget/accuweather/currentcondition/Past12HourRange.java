/*
 * Pairs a Maximum and a Minimum, each with imperial and metric readings, filled by Gson from the
 * "Maximum" and "Minimum" keys.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Past12HourRange {
    @SerializedName("Maximum")
    public Maximum Maximum;
    @SerializedName("Minimum")
    public Minimum Minimum;

    /**
     * Null when the JSON omitted "Maximum".
     */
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

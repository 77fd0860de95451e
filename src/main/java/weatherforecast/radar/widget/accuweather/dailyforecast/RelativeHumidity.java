/*
 * Holds humidity figures read by Gson; the three fields use different Java types, so callers
 * handle an int, a String and a double.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RelativeHumidity {
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("Average")
    public int Average;
    /**
     * Kept as text, so Gson stores a numeric JSON value as its string form and callers must parse
     * it before doing arithmetic.
     */
    @SerializedName("Maximum")
    public String Maximum;
    @SerializedName("Minimum")
    public double Minimum;

    public RelativeHumidity() {
    }

    public int getAverage() {
        return this.Average;
    }

    public String getMaximum() {
        return this.Maximum;
    }

    public double getMinimum() {
        return this.Minimum;
    }

    public void setAverage(int i) {
        this.Average = i;
    }

    public void setMaximum(String s) {
        this.Maximum = s;
    }

    public void setMinimum(double d) {
        this.Minimum = d;
    }
}

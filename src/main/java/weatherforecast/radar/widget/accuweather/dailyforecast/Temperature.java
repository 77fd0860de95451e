package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Holds the day's Maximum and Minimum. Either is null until set, so check it before calling the F
 * or K getters.
 */
@Keep
public class Temperature {
    @c_2("Maximum")
    public Maximum Maximum;
    @c_2("Minimum")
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

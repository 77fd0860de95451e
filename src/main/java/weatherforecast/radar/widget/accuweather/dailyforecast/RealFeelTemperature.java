package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Reuses Maximum and Minimum, so the F and K getters apply here too. Either side is null until
 * set.
 */
@Keep
public class RealFeelTemperature {
    @c_2("Maximum")
    public Maximum Maximum;
    @c_2("Minimum")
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

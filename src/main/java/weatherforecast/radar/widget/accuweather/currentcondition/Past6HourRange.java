package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Bounds of a 6-hour range. Either bound stays null until set, so check it before reading.
 */
@Keep
public class Past6HourRange {
    @c_2("Maximum")
    public Maximum Maximum;
    @c_2("Minimum")
    public Minimum Minimum;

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

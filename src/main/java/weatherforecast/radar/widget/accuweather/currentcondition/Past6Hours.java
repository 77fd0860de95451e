package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Holds one reading in both unit systems. The fields are package-private, so reach them through
 * the accessors.
 */
@Keep
public class Past6Hours {
    @c_2("Imperial")
    Imperial_CC Imperial;
    @c_2("Metric")
    Metric_CC Metric;

    public Imperial_CC getImperial() {
        return this.Imperial;
    }

    public Metric_CC getMetric() {
        return this.Metric;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric = metric;
    }
}

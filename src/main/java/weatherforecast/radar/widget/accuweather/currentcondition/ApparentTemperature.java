package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Holds one reading in both unit systems. Either side stays null until set, so check it before
 * reading.
 */
@Keep
public class ApparentTemperature {
    @c_2("Imperial")
    public Imperial_CC Imperial_apt;
    @c_2("Metric")
    public Metric_CC Metric_apt;

    public Imperial_CC getImperial() {
        return this.Imperial_apt;
    }

    public Metric_CC getMetric() {
        return this.Metric_apt;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_apt = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_apt = metric;
    }
}

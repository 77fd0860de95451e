package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * The getters and setters are named Imperial and Metric, while the fields are named Imperialtamp
 * and Metrictemp.
 */
@Keep
public class Temperature {

    @JsonKey("Imperial")
    public Imperial_CC Imperialtamp;

    @JsonKey("Metric")
    public Metric_CC Metrictemp;

    public Imperial_CC getImperial() {
        return this.Imperialtamp;
    }

    public Metric_CC getMetric() {
        return this.Metrictemp;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperialtamp = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metrictemp = metric;
    }
}

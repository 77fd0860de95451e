/*
 * Pairs an imperial and a metric reading for the ceiling, filled by Gson from the "Imperial" and
 * "Metric" JSON keys.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Ceiling {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_ceil;
    @SerializedName("Metric")
    public Metric_CC Metric_ceil;

    public Imperial_CC getImperial() {
        return this.Imperial_ceil;
    }

    /**
     * Null if the JSON had no "Metric" object, so callers must check before reading it.
     */
    public Metric_CC getMetric() {
        return this.Metric_ceil;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_ceil = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_ceil = metric;
    }
}

/*
 * Holds the dew point as an imperial and a metric reading, which Gson fills from the "Imperial"
 * and "Metric" JSON keys.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DewPoint {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_dp;
    @SerializedName("Metric")
    public Metric_CC Metric_dp;

    public Imperial_CC getImperial() {
        return this.Imperial_dp;
    }

    public Metric_CC getMetric() {
        return this.Metric_dp;
    }

    /**
     * Replaces the imperial reading only; the metric one is left as it was.
     */
    public void setImperial(Imperial_CC imperial) {
        this.Imperial_dp = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_dp = metric;
    }
}

/*
 * Top end of a range as an imperial and a metric reading; the range classes hold it beside a
 * Minimum.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Maximum {
    /**
     * Public, so callers can read it directly as well as through getImperial.
     */
    @SerializedName("Imperial")
    public Imperial_CC Imperial;
    @SerializedName("Metric")
    public Metric_CC Metric;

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

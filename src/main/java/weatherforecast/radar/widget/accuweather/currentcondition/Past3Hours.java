/*
 * Pairs an imperial and a metric reading from the "Imperial" and "Metric" keys; the fields are
 * package-private, so other packages use the getters.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Past3Hours {
    @SerializedName("Imperial")
    Imperial_CC Imperial;
    @SerializedName("Metric")
    Metric_CC Metric;

    /**
     * Null when the key was absent.
     */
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

/*
 * Pairs the imperial and metric readings that CurrentCondition exposes through getPrecip1hr; Gson
 * fills both from "Imperial" and "Metric".
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Precip1hr {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_pr1;
    @SerializedName("Metric")
    public Metric_CC Metric_pr1;

    public Imperial_CC getImperial() {
        return this.Imperial_pr1;
    }

    /**
     * Null if "Metric" was absent.
     */
    public Metric_CC getMetric() {
        return this.Metric_pr1;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_pr1 = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_pr1 = metric;
    }
}

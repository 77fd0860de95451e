/*
 * Gson fills this pair of imperial and metric readings from the "Imperial" and "Metric" JSON keys.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApparentTemperature {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_apt;
    @SerializedName("Metric")
    public Metric_CC Metric_apt;

    /**
     * Null when the JSON had no "Imperial" object, since Gson writes the field directly, not
     * through the setters.
     */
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

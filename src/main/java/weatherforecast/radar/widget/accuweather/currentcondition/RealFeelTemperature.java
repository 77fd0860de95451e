/*
 * Holds the felt temperature in two unit systems. Gson maps the "Imperial" and "Metric" JSON keys
 * onto the _rft fields, and the getters and setters only read and replace those references.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperature {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_rft;

    @SerializedName("Metric")
    public Metric_CC Metric_rft;

    public Imperial_CC getImperial() {
        return this.Imperial_rft;
    }

    public Metric_CC getMetric() {
        return this.Metric_rft;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_rft = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_rft = metric;
    }
}

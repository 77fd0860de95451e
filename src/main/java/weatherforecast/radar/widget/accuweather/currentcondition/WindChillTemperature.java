/*
 * Holds the wind-chill temperature in imperial and metric form. Gson maps the "Imperial" and
 * "Metric" keys onto the _wct fields, and the getters and setters only read and replace those
 * references.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WindChillTemperature {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_wct;

    @SerializedName("Metric")
    public Metric_CC Metric_wct;

    public Imperial_CC getImperial() {
        return this.Imperial_wct;
    }

    public Metric_CC getMetric() {
        return this.Metric_wct;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_wct = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_wct = metric;
    }
}

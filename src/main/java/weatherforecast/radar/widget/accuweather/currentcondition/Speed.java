/*
 * Holds a speed in imperial and metric form, filled by Gson from the "Imperial" and "Metric" keys.
 * Wind and WindGust in this package each wrap one Speed object.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Speed {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_sp;

    @SerializedName("Metric")
    public Metric_CC Metric_sp;

    public Imperial_CC getImperial() {
        return this.Imperial_sp;
    }

    public Metric_CC getMetric() {
        return this.Metric_sp;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_sp = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_sp = metric;
    }
}

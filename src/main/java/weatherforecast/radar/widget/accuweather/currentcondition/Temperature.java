/*
 * Holds a temperature in two unit systems. Gson puts the "Imperial" object in Imperialtamp and the
 * "Metric" object in Metrictemp, because the annotations, not the field names, decide which JSON
 * key fills each field.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Temperature {

    @SerializedName("Imperial")
    public Imperial_CC Imperialtamp;

    @SerializedName("Metric")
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

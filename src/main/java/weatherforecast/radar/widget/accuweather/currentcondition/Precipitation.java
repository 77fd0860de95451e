/*
 * Holds a precipitation amount in two unit systems. Gson reads the JSON "Imperial" and "Metric"
 * keys into one Imperial_CC and one Metric_CC object, and the getters and setters pass those
 * references through.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Precipitation {


    @SerializedName("Imperial")
    Imperial_CC Imperial_prc;

    @SerializedName("Metric")
    Metric_CC Metric_prc;

    public Imperial_CC getImperial() {
        return this.Imperial_prc;
    }

    public Metric_CC getMetric() {
        return this.Metric_prc;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_prc = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_prc = metric;
    }
}

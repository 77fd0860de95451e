/*
 * Holds the wet-bulb temperature in imperial and metric form, mapped from the "Imperial" and
 * "Metric" JSON keys. Like the other paired-unit classes here, it only stores and returns the two
 * references.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WetBulbTemperature {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_wbt;

    @SerializedName("Metric")
    public Metric_CC Metric_wbt;

    public Imperial_CC getImperial() {
        return this.Imperial_wbt;
    }

    public Metric_CC getMetric() {
        return this.Metric_wbt;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_wbt = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_wbt = metric;
    }
}

/*
 * Holds pressure in two unit systems read by Gson. The JSON "Imperial" key fills Imperial_pres and
 * "Metric" fills Metric_pres, and the getters and setters return or replace those same objects.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Pressure {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_pres;

    @SerializedName("Metric")
    public Metric_CC Metric_pres;

    public Imperial_CC getImperial() {
        return this.Imperial_pres;
    }

    public Metric_CC getMetric() {
        return this.Metric_pres;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_pres = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_pres = metric;
    }
}

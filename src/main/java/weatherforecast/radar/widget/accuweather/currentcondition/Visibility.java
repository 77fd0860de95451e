/*
 * Holds visibility distance in two unit systems, read by Gson from the "Imperial" and "Metric"
 * keys into the _visi fields. A missing key leaves that field null, and its getter then returns
 * null.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Visibility {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_visi;

    @SerializedName("Metric")
    public Metric_CC Metric_visi;

    public Imperial_CC getImperial() {
        return this.Imperial_visi;
    }

    public Metric_CC getMetric() {
        return this.Metric_visi;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_visi = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_visi = metric;
    }
}

/*
 * Holds the felt temperature in shade, laid out like RealFeelTemperature. Gson maps "Imperial" and
 * "Metric" onto the _rts fields, and a missing key leaves its field null for callers to check.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperatureShade {

    @SerializedName("Imperial")
    public Imperial_CC Imperial_rts;

    @SerializedName("Metric")
    public Metric_CC Metric_rts;


    public Imperial_CC getImperial() {
        return this.Imperial_rts;
    }

    public Metric_CC getMetric() {
        return this.Metric_rts;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_rts = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_rts = metric;
    }
}

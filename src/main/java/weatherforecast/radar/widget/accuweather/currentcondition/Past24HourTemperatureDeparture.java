/*
 * Pairs the imperial and metric readings that CurrentCondition holds under its
 * "Past24HourTemperatureDeparture" key; Gson fills both from "Imperial" and "Metric".
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Past24HourTemperatureDeparture {
    @SerializedName("Imperial")
    public Imperial_CC Imperial_p24;
    @SerializedName("Metric")
    public Metric_CC Metric_p24;

    /**
     * Null if the JSON had no "Imperial" object.
     */
    public Imperial_CC getImperial() {
        return this.Imperial_p24;
    }

    public Metric_CC getMetric() {
        return this.Metric_p24;
    }

    public void setImperial(Imperial_CC imperial) {
        this.Imperial_p24 = imperial;
    }

    public void setMetric(Metric_CC metric) {
        this.Metric_p24 = metric;
    }
}

/*
 * Pairs the imperial and metric readings of one elevation from the JSON payload. Gson fills both
 * from their SerializedName keys, and either stays null when its key is absent.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Elevation {
    @SerializedName("Imperial")
    Imperial Imperial;
    @SerializedName("Metric")
    Metric Metric;

    public Imperial getImperial() {
        return Imperial;
    }

    public void setImperial(Imperial imperial) {
        this.Imperial = imperial;
    }

    public Metric getMetric() {
        return Metric;
    }

    public void setMetric(Metric metric) {
        this.Metric = metric;
    }
}

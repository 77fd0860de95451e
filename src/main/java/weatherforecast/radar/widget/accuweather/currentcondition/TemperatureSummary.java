/*
 * Groups temperature ranges over the past 6, 12 and 24 hours. Gson reads each range from its own
 * key into its own type, and the getters and setters pass the objects through without checks.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TemperatureSummary {
    /**
     * This field is declared before the 24-hour and 6-hour fields, but JSON key order does not
     * matter because Gson matches fields by their annotated names.
     */
    @SerializedName("Past12HourRange")
    public Past12HourRange Past12HourRange;

    @SerializedName("Past24HourRange")
    public Past24HourRange Past24HourRange;
    @SerializedName("Past6HourRange")
    public Past6HourRange Past6HourRange;

    public Past12HourRange getPast12HourRange() {
        return this.Past12HourRange;
    }

    public Past24HourRange getPast24HourRange() {
        return this.Past24HourRange;
    }

    public Past6HourRange getPast6HourRange() {
        return this.Past6HourRange;
    }

    public void setPast12HourRange(Past12HourRange past12HourRange) {
        this.Past12HourRange = past12HourRange;
    }

    public void setPast24HourRange(Past24HourRange past24HourRange) {
        this.Past24HourRange = past24HourRange;
    }

    public void setPast6HourRange(Past6HourRange past6HourRange) {
        this.Past6HourRange = past6HourRange;
    }
}

/*
 * Holds a location's time zone as parsed by Gson: its code, name, offset from GMT, a
 * daylight-saving flag and the next offset change as raw text.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TimeZone {
    @SerializedName("Code")
    String Code;
    /**
     * A double, so half-hour offsets such as 5.5 fit. A missing key gives 0.0, the same as a real
     * zero offset.
     */
    @SerializedName("GmtOffset")
    double GmtOffset;
    @SerializedName("IsDaylightSaving")
    boolean IsDaylightSaving;
    @SerializedName("Name")
    String Name;
    /**
     * Kept as a String with no date parsing here, so callers must parse it themselves.
     */
    @SerializedName("NextOffsetChange")
    String NextOffsetChange;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public double getGmtOffset() {
        return GmtOffset;
    }

    public void setGmtOffset(double gmtOffset) {
        GmtOffset = gmtOffset;
    }

    public boolean getIsDaylightSaving() {
        return IsDaylightSaving;
    }

    public void setIsDaylightSaving(boolean isDaylightSaving) {
        IsDaylightSaving = isDaylightSaving;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNextOffsetChange() {
        return NextOffsetChange;
    }

    public void setNextOffsetChange(String nextOffsetChange) {
        NextOffsetChange = nextOffsetChange;
    }
}

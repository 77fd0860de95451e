/*
 * Holds the metric elevation reading as a unit label, a unit type and a fractional value, each
 * filled by Gson from its SerializedName key.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Metric {
    @SerializedName("Unit")
    String Unit;
    @SerializedName("UnitType")
    int UnitType;
    /**
     * A double, so a metric value such as 10.5 keeps its fraction, unlike the int in Imperial.
     */
    @SerializedName("Value")
    double Value;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getUnitType() {
        return UnitType;
    }

    public void setUnitType(int unitType) {
        UnitType = unitType;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        Value = value;
    }
}

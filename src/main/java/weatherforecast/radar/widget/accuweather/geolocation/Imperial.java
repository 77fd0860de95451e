/*
 * Holds the imperial elevation reading as a unit label, a unit type and a whole-number value.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Imperial {
    @SerializedName("Unit")
    String Unit;
    @SerializedName("UnitType")
    int UnitType;
    /**
     * Value is an int here but a double in Metric, so Gson fails on a fractional JSON value such
     * as 12.5 for this field.
     */
    @SerializedName("Value")
    int Value;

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

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}

/*
 * Holds a snow amount as a unit label, a unit-type code and a value that Gson reads from the Unit,
 * UnitType and Value keys; the accessors do no conversion.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Snow {
    @SerializedName("Unit")
    public String Snow_Unit;

    @SerializedName("UnitType")
    public int Snow_UnitType;

    /**
     * Read as a double, so a JSON integer such as 2 becomes 2.0.
     */
    @SerializedName("Value")
    public double Snow_Value;

    public Snow() {
    }

    public String getUnit() {
        return this.Snow_Unit;
    }

    public int getUnitType() {
        return this.Snow_UnitType;
    }

    public double getValue() {
        return this.Snow_Value;
    }

    public void setUnit(String str) {
        this.Snow_Unit = str;
    }

    public void setUnitType(int i) {
        this.Snow_UnitType = i;
    }

    public void setValue(double d) {
        this.Snow_Value = d;
    }

}

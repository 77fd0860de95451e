/*
 * Holds a dew point reading as a unit label, a unit-type code and a value, set by Gson from the
 * Unit, UnitType and Value keys.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DewPoint {

    /**
     * Parsing matches the annotation string, not the field name, so only the string must stay
     * equal to the key.
     */
    @SerializedName("Unit")
    public String DewPoint_Unit;

    @SerializedName("UnitType")
    public int DewPoint_UnitType;

    @SerializedName("Value")
    public double DewPoint_Value;

    public DewPoint() {
    }

    public String getUnit() {
        return this.DewPoint_Unit;
    }

    public int getUnitType() {
        return this.DewPoint_UnitType;
    }

    public double getValue() {
        return this.DewPoint_Value;
    }

    public void setUnit(String str) {
        this.DewPoint_Unit = str;
    }

    public void setUnitType(int i) {
        this.DewPoint_UnitType = i;
    }

    public void setValue(double d) {
        this.DewPoint_Value = d;
    }


}

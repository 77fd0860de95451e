/*
 * Holds an ice amount as a unit label, a unit-type code and a value, which Gson fills from the
 * Unit, UnitType and Value keys; the accessors only read or write them.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Ice {

    /**
     * Null when the key is absent, since Gson leaves unmatched fields at their defaults.
     */
    @SerializedName("Unit")
    public String Ice_Unit;

    @SerializedName("UnitType")
    public int Ice_UnitType;

    @SerializedName("Value")
    public double Ice_Value;

    public Ice() {
    }

    public String getUnit() {
        return this.Ice_Unit;
    }

    public int getUnitType() {
        return this.Ice_UnitType;
    }

    public double getValue() {
        return this.Ice_Value;
    }

    public void setUnit(String str) {
        this.Ice_Unit = str;
    }

    public void setUnitType(int i) {
        this.Ice_UnitType = i;
    }

    public void setValue(double d) {
        this.Ice_Value = d;
    }

}

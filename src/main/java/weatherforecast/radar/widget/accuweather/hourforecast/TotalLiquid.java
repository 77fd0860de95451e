/*
 * Holds a total liquid amount as a unit label, a unit-type code and a value, which Gson sets from
 * the Unit, UnitType and Value keys; the accessors only read or write them.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TotalLiquid {

    @SerializedName("Unit")
    public String TotalLiquid_Unit;

    @SerializedName("UnitType")
    public int TotalLiquid_UnitType;

    @SerializedName("Value")
    public double TotalLiquid_Value;

    public TotalLiquid() {
    }

    public String getUnit() {
        return this.TotalLiquid_Unit;
    }

    public int getUnitType() {
        return this.TotalLiquid_UnitType;
    }

    public double getValue() {
        return this.TotalLiquid_Value;
    }

    public void setUnit(String str) {
        this.TotalLiquid_Unit = str;
    }

    public void setUnitType(int i) {
        this.TotalLiquid_UnitType = i;
    }

    /**
     * Overwrites the parsed value directly; no other field depends on it here.
     */
    public void setValue(double d) {
        this.TotalLiquid_Value = d;
    }

}

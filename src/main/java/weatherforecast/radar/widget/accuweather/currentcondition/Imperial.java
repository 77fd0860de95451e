/*
 * Holds one reading as a unit label, a unit type code and a value, filled by Gson from "Unit",
 * "UnitType" and "Value".
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Imperial {
    @SerializedName("Unit")
    String Unit;
    @SerializedName("UnitType")
    int UnitType;
    @SerializedName("Value")
    double Value;

    public String getUnit() {
        return this.Unit;
    }

    public int getUnitType() {
        return this.UnitType;
    }

    public double getValue() {
        return this.Value;
    }

    public void setUnit(String str) {
        this.Unit = str;
    }

    public void setUnitType(int unitType) {
        this.UnitType = unitType;
    }

    /**
     * Takes an int and widens it into the double field, so a value like 71.6 can only arrive
     * through Gson, not through this setter.
     */
    public void setValue(int value) {
        this.Value = value;
    }
}

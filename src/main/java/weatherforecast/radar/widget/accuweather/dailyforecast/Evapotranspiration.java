/*
 * Holds the evapotranspiration amount for a Day as a numeric Value, a unit label and an int
 * UnitType, mapped from the JSON keys of the same names. Unlike Cooling, its fields are public, so
 * code can read them without the getters.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Evapotranspiration {


    @SerializedName("Unit")
    public String Unit;

    @SerializedName("UnitType")
    public int UnitType;

    @SerializedName("Value")
    public double Value;

    public String getUnit() {
        return this.Unit;
    }

    public int getUnitType() {
        return this.UnitType;
    }

    public double getValue() {
        return this.Value;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public void setUnitType(int unitType) {
        this.UnitType = unitType;
    }

    public void setValue(double value) {
        this.Value = value;
    }
}

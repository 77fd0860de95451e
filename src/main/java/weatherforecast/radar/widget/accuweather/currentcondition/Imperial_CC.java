/*
 * Same shape as Imperial, a unit label, unit type code and value from Gson; the reading wrappers
 * in this package hold it as their imperial half.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Imperial_CC {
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
     * The int argument is widened to double, so setValue(72) stores 72.0 and fractions must come
     * from parsing.
     */
    public void setValue(int value) {
        this.Value = value;
    }
}

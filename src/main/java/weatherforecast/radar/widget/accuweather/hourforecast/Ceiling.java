/*
 * Carries one reading as a unit label, a unit-type code and a numeric value, which Gson fills from
 * the Unit, UnitType and Value keys.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Ceiling {

    @SerializedName("Unit")
    public String Ceiling_Unit;

    @SerializedName("UnitType")
    public int Ceiling_UnitType;

    @SerializedName("Value")
    public double Ceiling_Value;

    public Ceiling() {
    }

    public String getUnit() {
        return this.Ceiling_Unit;
    }

    public int getUnitType() {
        return this.Ceiling_UnitType;
    }

    public double getValue() {
        return this.Ceiling_Value;
    }

    public void setUnit(String str) {
        this.Ceiling_Unit = str;
    }

    public void setUnitType(int i) {
        this.Ceiling_UnitType = i;
    }

    public void setValue(double d) {
        this.Ceiling_Value = d;
    }
}

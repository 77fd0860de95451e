/*
 * Holds an evapotranspiration amount as a unit label, a unit-type code and a value, copied by Gson
 * from the Unit, UnitType and Value keys into prefixed fields.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Evapotranspiration {

    @SerializedName("Unit")
    public String Evapotranspiration_Unit;

    @SerializedName("UnitType")
    public int Evapotranspiration_UnitType;

    /**
     * Stays 0.0 when the key is missing, so a zero value cannot be told apart from an absent one.
     */
    @SerializedName("Value")
    public double Evapotranspiration_Value;

    public Evapotranspiration() {
    }

    public String getUnit() {
        return this.Evapotranspiration_Unit;
    }

    public int getUnitType() {
        return this.Evapotranspiration_UnitType;
    }

    public double getValue() {
        return this.Evapotranspiration_Value;
    }

    public void setUnit(String str) {
        this.Evapotranspiration_Unit = str;
    }

    public void setUnitType(int i) {
        this.Evapotranspiration_UnitType = i;
    }

    public void setValue(double d) {
        this.Evapotranspiration_Value = d;
    }
}

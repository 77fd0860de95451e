/*
 * Holds a solar irradiance reading as a unit label, a unit-type code and a value, each filled by
 * Gson from the Unit, UnitType and Value keys and exposed through plain accessors.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SolarIrradiance {

    @SerializedName("Unit")
    public String SolarIrradiance_Unit;

    @SerializedName("UnitType")
    public int SolarIrradiance_UnitType;

    @SerializedName("Value")
    public double SolarIrradiance_Value;

    public SolarIrradiance() {
    }

    public String getUnit() {
        return this.SolarIrradiance_Unit;
    }

    public int getUnitType() {
        return this.SolarIrradiance_UnitType;
    }

    public double getValue() {
        return this.SolarIrradiance_Value;
    }

    public void setUnit(String str) {
        this.SolarIrradiance_Unit = str;
    }

    public void setUnitType(int i) {
        this.SolarIrradiance_UnitType = i;
    }

    public void setValue(double d) {
        this.SolarIrradiance_Value = d;
    }

}

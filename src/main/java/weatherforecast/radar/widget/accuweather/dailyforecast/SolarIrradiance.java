/*
 * Holds a solar irradiance value with its unit label and unit type, which Gson maps from the Unit,
 * UnitType and Value keys.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SolarIrradiance {
    @SerializedName("Unit")
    public String Unit;
    @SerializedName("UnitType")
    public int UnitType;
    /**
     * Stays 0.0 when absent; the unit must be read from Unit, because nothing converts it here.
     */
    @SerializedName("Value")
    public double Value;

    public SolarIrradiance() {
    }

    public String getUnit() {
        return this.Unit;
    }

    public int getUnitType() {
        return this.UnitType;
    }

    public double getValue() {
        return this.Value;
    }

    public void setUnit(String s) {
        this.Unit = s;
    }

    public void setUnitType(int i) {
        this.UnitType = i;
    }

    public void setValue(double d) {
        this.Value = d;
    }
}

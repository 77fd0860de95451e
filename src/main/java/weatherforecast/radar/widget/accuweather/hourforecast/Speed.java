/*
 * Holds a wind speed as a unit label, a unit-type code and a value from Gson, and converts the
 * value by dividing it by 1.609 or by 3.6. Each conversion getter recomputes from the value and
 * writes the result into its field before returning it.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Speed {
    @SerializedName("Unit")
    public String Speed_Unit;

    @SerializedName("UnitType")
    public int Speed_UnitType;

    @SerializedName("Value")
    public double Speed_Value;

    
    public double speed_value_mph;

    
    public double speed_value_mps;

    public Speed() {
    }

    // Converts the km/h value to mph and caches it.
    public double getSpeed_value_mph() {
        double d = this.Speed_Value;
        // For a value of 16.09 this gives 10.0.
        this.speed_value_mph = d / 1.609d;
        return this.speed_value_mph;
    }

    // Converts the km/h value to m/s and caches it.
    public double getSpeed_value_mps() {
        double d = this.Speed_Value;
        // For a value of 36 this gives 10.0.
        this.speed_value_mps = d / 3.6d;
        return this.speed_value_mps;
    }

    public String getUnit() {
        return this.Speed_Unit;
    }

    public int getUnitType() {
        return this.Speed_UnitType;
    }

    public double getValue() {
        return this.Speed_Value;
    }

    /**
     * The stored number lasts only until the next getSpeed_value_mph call, which overwrites it
     * from the value.
     */
    public void setSpeed_value_mph(double d) {
        this.speed_value_mph = d;
    }

    public void setSpeed_value_mps(double d) {
        this.speed_value_mps = d;
    }

    public void setUnit(String str) {
        this.Speed_Unit = str;
    }

    public void setUnitType(int i) {
        this.Speed_UnitType = i;
    }

    public void setValue(double d) {
        this.Speed_Value = d;
    }
}

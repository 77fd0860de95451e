/*
 * Holds a speed that Gson reads as Value with its unit, and offers two getters that derive mph and
 * m/s from Value and store what they computed.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Speed {
    @SerializedName("Unit")
    public String Unit;
    @SerializedName("UnitType")
    public int UnitType;
    @SerializedName("Value")
    public double Value;
    /**
     * Has no annotation; it holds the last value that getSpeed_value_mph computed or that
     * setSpeed_value_mph stored.
     */
    public double speed_value_mph;
    public double speed_value_mps;

    public Speed() {
    }

    // km/h to mph; the result is also cached in the field
    public double getSpeed_value_mph() {
        // A Value of 16.09 gives 16.09 / 1.609 = 10.0.
        this.speed_value_mph = this.Value / 1.609D;
        return this.speed_value_mph;
    }

    // km/h to m/s; the result is also cached in the field
    public double getSpeed_value_mps() {
        // A Value of 36 gives 36 / 3.6 = 10.0; this overwrites any value stored earlier through
        // setSpeed_value_mps.
        this.speed_value_mps = this.Value / 3.6D;
        return this.speed_value_mps;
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

    /**
     * The stored value lasts only until the next call of getSpeed_value_mph, which recomputes it
     * from Value.
     */
    public void setSpeed_value_mph(double speed_value_mph) {
        this.speed_value_mph = speed_value_mph;
    }

    public void setSpeed_value_mps(double speed_value_mps) {
        this.speed_value_mps = speed_value_mps;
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

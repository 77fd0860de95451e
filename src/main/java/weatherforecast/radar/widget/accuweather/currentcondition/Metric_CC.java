/*
 * Holds one metric reading from Gson and converts its Value on request into Fahrenheit, Kelvin,
 * inches of mercury, mph or miles. The getters compute from Value on each call, so the extra
 * double fields only hold what their setters last stored.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Metric_CC {
    /**
     * No SerializedName, so Gson fills these only if the JSON has keys with these exact field
     * names; otherwise they stay 0.0.
     */
    public double TemperatureValue_F;
    public double TemperatureValue_K;
    @SerializedName("Unit")
    String Unit;
    @SerializedName("UnitType")
    int UnitType;
    @SerializedName("Value")
    double Value;
    public double pressure_hg;
    public double speed_value_mph;
    public double visibility_miles;

    // hPa to inches of mercury
    public double getPressure_hg() {
        // Example: 1013.25 × 0.02953 gives about 29.92.
        return this.Value * 0.02953d;
    }

    // km/h to mph
    public double getSpeed_value_mph() {
        // Example: 10 × 0.621371 gives about 6.21.
        return this.Value * 0.621371d;
    }

    /**
     * Example: Value 20 gives 20 × 9 / 5 + 32 = 68.0.
     */
    public double getTemperatureValue_F() {
        return (this.Value * 9.0d) / 5.0d + 32.0d;
    }

    public double getTemperatureValue_K() {
        // Example: Value 20 gives 293.15.
        return this.Value + 273.15d;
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

    // km to miles
    public double getVisibility_miles() {
        // Same factor as the speed conversion; 10 gives about 6.21.
        return this.Value * 0.621371d;
    }

    public void setPressure_hg(double d) {
        this.pressure_hg = d;
    }

    public void setSpeed_value_mph(double d) {
        this.speed_value_mph = d;
    }

    // The argument is ignored; the value is derived from Value.
    public void setTemperatureValue_F(double d) {
        this.TemperatureValue_F = ((this.Value * 9.0d) / 5.0d) + 32.0d;
    }

    // The argument is ignored; the value is derived from Value.
    public void setTemperatureValue_K(double d) {
        this.TemperatureValue_K = this.Value + 273.15d;
    }

    public void setUnit(String str) {
        this.Unit = str;
    }

    public void setUnitType(int unitType) {
        this.UnitType = unitType;
    }

    public void setValue(double value) {
        this.Value = value;
    }

    public void setVisibility_miles(double d) {
        this.visibility_miles = d;
    }
}

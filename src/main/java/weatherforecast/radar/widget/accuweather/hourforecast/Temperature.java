/*
 * Holds an air temperature as a unit label, a unit-type code and a value from Gson, and offers
 * Fahrenheit and Kelvin forms computed from the value as if it were Celsius, either fresh through
 * the getters or stored by the setters.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Temperature {

    @SerializedName("Unit")
    public String TemperatureUnit;

    @SerializedName("UnitType")
    public int TemperatureUnitType;

    @SerializedName("Value")
    public double TemperatureValue;
    public double TemperatureValue_F;
    public double TemperatureValue_K;

    public Temperature() {
    }

    public double getTemperatureValue_F() {
        // For a value of 0: 0 * 9 / 5 + 32 = 32.0; for 100 it gives 212.0.
        return ((this.TemperatureValue * 9.0d) / 5.0d) + 32.0d;
    }

    public double getTemperatureValue_K() {
        // For a value of 0 this gives 273.15.
        return this.TemperatureValue + 273.15d;
    }

    public String getUnit() {
        return this.TemperatureUnit;
    }

    public int getUnitType() {
        return this.TemperatureUnitType;
    }

    public double getValue() {
        return this.TemperatureValue;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_F(double d) {
        // Stores a snapshot tied to the value at this moment; a later setValue leaves it unchanged
        // and out of step.
        this.TemperatureValue_F = ((this.TemperatureValue * 9.0d) / 5.0d) + 32.0d;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_K(double d) {
        this.TemperatureValue_K = this.TemperatureValue + 273.15d;
    }

    public void setUnit(String str) {
        this.TemperatureUnit = str;
    }

    public void setUnitType(int i) {
        this.TemperatureUnitType = i;
    }

    public void setValue(double d) {
        this.TemperatureValue = d;
    }

}

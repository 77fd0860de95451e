/*
 * Holds a felt temperature as a phrase, a unit label, a unit-type code and a value parsed by Gson,
 * and derives Fahrenheit and Kelvin from the value, treated as Celsius. The getters recompute the
 * conversions on every call, while the two extra fields only change when their setters run.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperature {

    @SerializedName("Phrase")
    public String RealFeelTemperature_Phrase;

    @SerializedName("Unit")
    public String RealFeelTemperature_Unit;

    @SerializedName("UnitType")
    public int RealFeelTemperature_UnitType;

    @SerializedName("Value")
    public double RealFeelTemperature_Value;
    /**
     * Filled only by setTemperatureValue_F; getTemperatureValue_F ignores it and recomputes from
     * the value.
     */
    public double TemperatureValue_F;
    public double TemperatureValue_K;

    public RealFeelTemperature() {
    }

    public String getPhrase() {
        return this.RealFeelTemperature_Phrase;
    }

    public double getTemperatureValue_F() {
        // For a value of 25: 25 * 9 / 5 + 32 = 77.0.
        return ((this.RealFeelTemperature_Value * 9.0d) / 5.0d) + 32.0d;
    }

    public double getTemperatureValue_K() {
        // For a value of 25: 25 + 273.15 = 298.15.
        return this.RealFeelTemperature_Value + 273.15d;
    }

    public String getUnit() {
        return this.RealFeelTemperature_Unit;
    }

    public int getUnitType() {
        return this.RealFeelTemperature_UnitType;
    }

    public double getValue() {
        return this.RealFeelTemperature_Value;
    }

    public void setPhrase(String str) {
        this.RealFeelTemperature_Phrase = str;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_F(double d) {
        // Reads the value at call time, so calling this before setValue stores the result for 0.0,
        // which is 32.0.
        this.TemperatureValue_F = ((this.RealFeelTemperature_Value * 9.0d) / 5.0d) + 32.0d;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_K(double d) {
        this.TemperatureValue_K = this.RealFeelTemperature_Value + 273.15d;
    }

    public void setUnit(String str) {
        this.RealFeelTemperature_Unit = str;
    }

    public void setUnitType(int i) {
        this.RealFeelTemperature_UnitType = i;
    }

    public void setValue(double d) {
        this.RealFeelTemperature_Value = d;
    }

}

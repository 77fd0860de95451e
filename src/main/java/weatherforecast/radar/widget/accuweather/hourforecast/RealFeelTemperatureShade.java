/*
 * Holds a felt temperature in shade as a phrase, a unit label, a unit-type code and a value from
 * Gson, and converts the value, taken as Celsius, to Fahrenheit and Kelvin. The getters compute on
 * each call from the value; the two plain fields hold a snapshot taken when their setters ran.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RealFeelTemperatureShade {

    @SerializedName("Phrase")
    public String RealFeelTemperatureShade_Phrase;

    @SerializedName("Unit")
    public String RealFeelTemperatureShade_Unit;

    @SerializedName("UnitType")
    public int RealFeelTemperatureShade_UnitType;

    @SerializedName("Value")
    public double RealFeelTemperatureShade_Value;
    public double TemperatureValue_F;
    /**
     * Set only by setTemperatureValue_K; it keeps its old number after setValue until that setter
     * runs again.
     */
    public double TemperatureValue_K;

    public RealFeelTemperatureShade() {
    }

    public String getPhrase() {
        return this.RealFeelTemperatureShade_Phrase;
    }

    public double getTemperatureValue_F() {
        // For a value of -10: -10 * 9 / 5 + 32 = 14.0.
        return ((this.RealFeelTemperatureShade_Value * 9.0d) / 5.0d) + 32.0d;
    }

    public double getTemperatureValue_K() {
        // For a value of -10: -10 + 273.15 = 263.15.
        return this.RealFeelTemperatureShade_Value + 273.15d;
    }

    public String getUnit() {
        return this.RealFeelTemperatureShade_Unit;
    }

    public int getUnitType() {
        return this.RealFeelTemperatureShade_UnitType;
    }

    public double getValue() {
        return this.RealFeelTemperatureShade_Value;
    }

    public void setPhrase(String str) {
        this.RealFeelTemperatureShade_Phrase = str;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_F(double d) {
        this.TemperatureValue_F = ((this.RealFeelTemperatureShade_Value * 9.0d) / 5.0d) + 32.0d;
    }

    // The argument is ignored; the value is derived from the Celsius value.
    public void setTemperatureValue_K(double d) {
        // Uses the value present at this moment, so call setValue first to make the snapshot
        // match.
        this.TemperatureValue_K = this.RealFeelTemperatureShade_Value + 273.15d;
    }

    public void setUnit(String str) {
        this.RealFeelTemperatureShade_Unit = str;
    }

    public void setUnitType(int i) {
        this.RealFeelTemperatureShade_UnitType = i;
    }

    public void setValue(double d) {
        this.RealFeelTemperatureShade_Value = d;
    }

}

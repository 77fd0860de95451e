/*
 * Holds an upper temperature read by Gson: Phrase, Unit and UnitType as sent, and Value as the
 * number. Two getters derive Fahrenheit and Kelvin from Value on each call.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Maximum {
    @SerializedName("Phrase")
    String Phrase;
    /**
     * This field has no annotation, and getTemperatureValue_F computes its own result from Value
     * instead of reading it.
     */
    public double TemperatureValue_F;
    public double TemperatureValue_K;
    @SerializedName("Unit")
    String Unit;
    @SerializedName("UnitType")
    int UnitType;
    @SerializedName("Value")
    double Value;

    public Maximum() {
    }

    public String getPhrase() {
        return this.Phrase;
    }

    /**
     * Treats Value as Celsius: a Value of 20 gives 20*9/5+32 = 68.
     */
    public double getTemperatureValue_F() {
        return this.Value * 9.0D / 5.0D + 32.0D;
    }

    /**
     * Adds 273.15 to Value, so 20 becomes 293.15; the result is not stored.
     */
    public double getTemperatureValue_K() {
        return this.Value + 273.15D;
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

    public void setPhrase(String s) {
        this.Phrase = s;
    }

    public void setTemperatureValue_F(double d) {
        this.TemperatureValue_F = this.Value * 9.0D / 5.0D + 32.0D;
    }

    public void setTemperatureValue_K(double d) {
        this.TemperatureValue_K = this.Value + 273.15D;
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

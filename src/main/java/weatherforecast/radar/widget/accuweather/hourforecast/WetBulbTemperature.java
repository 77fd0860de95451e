/*
 * Gson model for a wet-bulb temperature reading whose Value, Unit and UnitType come from JSON. The
 * Fahrenheit and Kelvin getters derive their results from Value on each call and treat it as
 * Celsius, whatever Unit holds.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WetBulbTemperature {
    @SerializedName("Unit")
    public   String WetBulbTemperature_Unit;
    @SerializedName("UnitType")
    public   int WetBulbTemperature_UnitType;
    @SerializedName("Value")
    public  double WetBulbTemperature_Value;
    /**
     * This field has no SerializedName, so Gson maps it under its own field name.
     */
    public  double TemperatureValue_F;
    public double TemperatureValue_K;

    /**
     * Celsius to Fahrenheit: 20 gives 20 * 9 / 5 + 32 = 68, and the decimal literals keep the
     * division in double.
     */
    public double getTemperatureValue_F() {
        return (WetBulbTemperature_Value * 9.0 / 5.0 +32.0) ;
    }

    /**
     * Celsius to Kelvin by adding 273.15, so 20 gives 293.15.
     */
    public double getTemperatureValue_K() {
        return WetBulbTemperature_Value +273.15;
    }

    public String getUnit() {
        return WetBulbTemperature_Unit;
    }

    public int getUnitType() {
        return WetBulbTemperature_UnitType;
    }

    public double getValue() {
        return WetBulbTemperature_Value;
    }

    public void setTemperatureValue_F(double temperatureValue_F) {
        TemperatureValue_F = (WetBulbTemperature_Value * 9.0 / 5.0 +32.0);
    }

    public void setTemperatureValue_K(double temperatureValue_K) {
        TemperatureValue_K = WetBulbTemperature_Value +273.15;
    }

    public void setUnit(String unit) {
        WetBulbTemperature_Unit = unit;
    }

    public void setUnitType(int unitType) {
        WetBulbTemperature_UnitType = unitType;
    }

    public void setValue(double value) {
        WetBulbTemperature_Value = value;
    }
}

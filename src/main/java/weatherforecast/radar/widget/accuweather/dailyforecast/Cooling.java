/*
 * Holds one cooling degree-day figure: a numeric Value, its unit label and an int UnitType, all
 * from the JSON keys of the same names. DegreeDaySummary carries it beside Heating.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Cooling {

    @SerializedName("Unit")
    String Unit;

    @SerializedName("UnitType")
    int UnitType;

    @SerializedName("Value")
    double Value;

    public String getUnit() {
        return this.Unit;
    }

    public int getUnitType() {
        return this.UnitType;
    }

    public double getValue() {
        return this.Value;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public void setUnitType(int units) {
        this.UnitType = units;
    }

    public void setValue(double value) {
        this.Value = value;
    }
}

package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import serialization.JsonName;

@Keep
public class Ceiling {

    @JsonName("Unit")
    public String Ceiling_Unit;

    @JsonName("UnitType")
    public int Ceiling_UnitType;

    @JsonName("Value")
    public double Ceiling_Value;

    public Ceiling() {
    }

    public String getUnit() {
        return this.Ceiling_Unit;
    }

    public int getUnitType() {
        return this.Ceiling_UnitType;
    }

    public double getValue() {
        return this.Ceiling_Value;
    }

    public void setUnit(String str) {
        this.Ceiling_Unit = str;
    }

    public void setUnitType(int i) {
        this.Ceiling_UnitType = i;
    }

    public void setValue(double d) {
        this.Ceiling_Value = d;
    }
}

package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import serialization.JsonName;

@Keep
public class Snow {
    @JsonName("Unit")
    public String Snow_Unit;

    @JsonName("UnitType")
    public int Snow_UnitType;

    @JsonName("Value")
    public double Snow_Value;

    public Snow() {
    }

    public String getUnit() {
        return this.Snow_Unit;
    }

    public int getUnitType() {
        return this.Snow_UnitType;
    }

    public double getValue() {
        return this.Snow_Value;
    }

    public void setUnit(String str) {
        this.Snow_Unit = str;
    }

    public void setUnitType(int i) {
        this.Snow_UnitType = i;
    }

    public void setValue(double d) {
        this.Snow_Value = d;
    }

}

package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import serialization.JsonName;

/**
 * Amount from the Unit, UnitType and Value keys. The setters store values unchecked, so any unit
 * or sign passes.
 */
@Keep
public class Rain {

    @JsonName("Unit")
    public String Rain_Unit;

    @JsonName("UnitType")
    public int Rain_UnitType;

    @JsonName("Value")
    public double Rain_Value;

    public Rain() {
    }

    public String getUnit() {
        return this.Rain_Unit;
    }

    public int getUnitType() {
        return this.Rain_UnitType;
    }

    public double getValue() {
        return this.Rain_Value;
    }

    public void setUnit(String str) {
        this.Rain_Unit = str;
    }

    public void setUnitType(int i) {
        this.Rain_UnitType = i;
    }

    public void setValue(double d) {
        this.Rain_Value = d;
    }

}

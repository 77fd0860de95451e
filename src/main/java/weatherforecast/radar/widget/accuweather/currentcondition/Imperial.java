package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * Same three fields as Imperial_CC, kept as a separate type. The fields are package-private and
 * reached through the accessors.
 */
@Keep
public class Imperial {
    @c_2("Unit")
    String Unit;
    @c_2("UnitType")
    int UnitType;
    @c_2("Value")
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

    public void setUnit(String str) {
        this.Unit = str;
    }

    public void setUnitType(int unitType) {
        this.UnitType = unitType;
    }

    public void setValue(int value) {
        this.Value = value;
    }
}

package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * One reading with its unit label and unit type. Each wrapper class here holds one of these beside
 * a Metric_CC.
 */
@Keep
public class Imperial_CC {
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

package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * Counterpart of Metric inside Elevation.
 */
@Keep
public class Imperial {
    @JsonKey("Unit")
    String Unit;
    @JsonKey("UnitType")
    int UnitType;
    /**
     * An int, while Metric.Value is a double, so this field cannot hold a fractional part.
     */
    @JsonKey("Value")
    int Value;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getUnitType() {
        return UnitType;
    }

    public void setUnitType(int unitType) {
        UnitType = unitType;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }
}

/*
 * Holds a rain amount as a unit label, a unit-type code and a value from the Unit, UnitType and
 * Value keys, with plain accessors over the prefixed fields.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Rain {

    @SerializedName("Unit")
    public String Rain_Unit;

    /**
     * An int code passed through unchanged; nothing here maps it to a unit.
     */
    @SerializedName("UnitType")
    public int Rain_UnitType;

    @SerializedName("Value")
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

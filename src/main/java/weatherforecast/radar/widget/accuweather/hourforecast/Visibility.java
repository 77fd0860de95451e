/*
 * Gson model for a visibility reading: the JSON keys Unit, UnitType and Value fill the three
 * annotated fields, and @Keep stops code shrinking from stripping a class that reflection needs.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Visibility {
   @SerializedName("Unit")
    public  String Visibility_Unit;
    @SerializedName("UnitType")
    public  int Visibility_UnitType;
   @SerializedName("Value")
   public  double Visibility_Value;
   public  double visibility_mp;

    public String getUnit() {
        return Visibility_Unit;
    }

    public int getUnitType() {
        return Visibility_UnitType;
    }

    public double getValue() {
        return Visibility_Value;
    }
    /**
     * Computed on every call as Value times 0.621371, the kilometre-to-mile factor, whatever Unit
     * holds; for example, 10 gives 6.21371.
     */
    public double getVisibility_mp() {
        return 0.621371*Visibility_Value;
    }

    public void setUnit(String unit) {
        Visibility_Unit = unit;
    }

    public void setUnitType(int unitType) {
        Visibility_UnitType = unitType;
    }

    public void setValue(double value) {
        Visibility_Value = value;
    }

    public void setVisibility_mp(double visibility_mp) {
        this.visibility_mp = visibility_mp;
    }
}

/*
 * Holds a gust speed as a unit label, a unit-type code and a value from Gson, and derives two
 * other speeds by dividing the value by 1.609 and by 3.6; each getter both stores and returns its
 * result.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Speed_Gust {

    @SerializedName("Unit")
    public String Speed_Gust_Unit;

    @SerializedName("UnitType")
    public int Speed_Gust_UnitType;

    @SerializedName("Value")
    public double Speed_Gust_Value;

    
    /**
     * Holds the last result of getSpeed_value_mph.
     */
    public double speed_value_mph;

    
    public double speed_value_mps;

    public Speed_Gust() {
    }

    // Converts the km/h value to mph and caches it.
    public double getSpeed_value_mph() {
        double d = this.Speed_Gust_Value;
        // For a value of 32.18 this gives 20.0.
        this.speed_value_mph = d / 1.609d;
        return this.speed_value_mph;
    }

    // Converts the km/h value to m/s and caches it.
    public double getSpeed_value_mps() {
        double d = this.Speed_Gust_Value;
        // For a value of 72 this gives 20.0.
        this.speed_value_mps = d / 3.6d;
        return this.speed_value_mps;
    }

    public String getUnit() {
        return this.Speed_Gust_Unit;
    }

    public int getUnitType() {
        return this.Speed_Gust_UnitType;
    }

    public double getValue() {
        return this.Speed_Gust_Value;
    }

    public void setSpeed_value_mph(double d) {
        this.speed_value_mph = d;
    }

    /**
     * Any number set here is replaced by the next getSpeed_value_mps call, since that getter
     * recomputes from the value.
     */
    public void setSpeed_value_mps(double d) {
        this.speed_value_mps = d;
    }

    public void setUnit(String str) {
        this.Speed_Gust_Unit = str;
    }

    public void setUnitType(int i) {
        this.Speed_Gust_UnitType = i;
    }

    public void setValue(double d) {
        this.Speed_Gust_Value = d;
    }

}

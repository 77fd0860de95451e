/*
 * Holds one moon record read by Gson: its age, its phase as text, and its rise and set times, each
 * given both as a Date and as an epoch int.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class Moon {
    /**
     * Age stays 0 when the key is absent, as a primitive default.
     */
    @SerializedName("Age")
    public int Age;
    /**
     * The epoch ints and the Date fields come from separate JSON keys and are not linked, so
     * changing Rise does not update EpochRise.
     */
    @SerializedName("EpochRise")
    public int EpochRise;
    @SerializedName("EpochSet")
    public int EpochSet;
    /**
     * Kept as the raw string from the JSON; no mapping to a fixed set of phases is done here.
     */
    @SerializedName("Phase")
    public String Phase;
    @SerializedName("Rise")
    public Date Rise;
    @SerializedName("Set")
    public Date Set;

    public Moon() {
    }

    public int getAge() {
        return this.Age;
    }

    public int getEpochRise() {
        return this.EpochRise;
    }

    public int getEpochSet() {
        return this.EpochSet;
    }

    public String getPhase() {
        return this.Phase;
    }

    public Date getRise() {
        return this.Rise;
    }

    public Date getSet() {
        return this.Set;
    }

    public void setAge(int i) {
        this.Age = i;
    }

    public void setEpochRise(int i) {
        this.EpochRise = i;
    }

    public void setEpochSet(int i) {
        this.EpochSet = i;
    }

    public void setPhase(String s) {
        this.Phase = s;
    }

    public void setRise(Date date) {
        this.Rise = date;
    }

    public void setSet(Date date) {
        this.Set = date;
    }
}

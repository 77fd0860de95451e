package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

import java.util.Date;

/**
 * Rise/Set and EpochRise/EpochSet are stored independently, and nothing here keeps each pair
 * consistent. If never set, Age and the epochs are 0 and the Dates are null.
 */
@Keep
public class Moon {
    @c_2("Age")
    public int Age;
    @c_2("EpochRise")
    public int EpochRise;
    @c_2("EpochSet")
    public int EpochSet;
    @c_2("Phase")
    public String Phase;
    @c_2("Rise")
    public Date Rise;
    @c_2("Set")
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

package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

import java.util.Date;

/**
 * Rise/Set and their epoch fields are set independently and never checked against each other.
 * Unset epochs are 0 and unset Dates are null.
 */
@Keep
public class Sun {
    @c_2("EpochRise")
    public int EpochRise;
    @c_2("EpochSet")
    public int EpochSet;
    @c_2("Rise")
    public Date Rise;
    @c_2("Set")
    public Date Set;

    public Sun() {
    }

    public int getEpochRise() {
        return this.EpochRise;
    }

    public int getEpochSet() {
        return this.EpochSet;
    }

    public Date getRise() {
        return this.Rise;
    }

    public Date getSet() {
        return this.Set;
    }

    public void setEpochRise(int i) {
        this.EpochRise = i;
    }

    public void setEpochSet(int i) {
        this.EpochSet = i;
    }

    public void setRise(Date date) {
        this.Rise = date;
    }

    public void setSet(Date date) {
        this.Set = date;
    }
}

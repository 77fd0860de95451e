/*
 * Holds sunrise and sunset for one day, which Gson reads, each given as a Date and as an epoch int
 * from separate keys.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class Sun {
    /**
     * Stays 0 when the key is absent, and a change here does not update Rise.
     */
    @SerializedName("EpochRise")
    public int EpochRise;
    @SerializedName("EpochSet")
    public int EpochSet;
    /**
     * How the Date is parsed depends on the Gson setup that builds this object; it is null if the
     * key is missing.
     */
    @SerializedName("Rise")
    public Date Rise;
    @SerializedName("Set")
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

/*
 * Holds a daily-forecast wind direction as an int degree value plus English and localized text
 * labels, each from its own JSON key. It is a separate class from the currentcondition Direction
 * that Wind in that package uses.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Direction {

    @SerializedName("Degrees")
    public int Degrees;

    @SerializedName("English")
    public String English;

    @SerializedName("Localized")
    public String Localized;

    public int getDegrees() {
        return this.Degrees;
    }

    public String getEnglish() {
        return this.English;
    }

    public String getLocalized() {
        return this.Localized;
    }

    public void setDegrees(int degrees) {
        this.Degrees = degrees;
    }

    public void setEnglish(String english) {
        this.English = english;
    }

    public void setLocalized(String localized) {
        this.Localized = localized;
    }
}

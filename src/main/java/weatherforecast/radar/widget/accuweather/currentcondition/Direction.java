/*
 * Wind direction in three forms, degrees plus an English and a localized text, filled by Gson from
 * the matching JSON keys.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Direction {
    /**
     * An int, so Gson needs a whole number here; a fractional value makes parsing throw, and a
     * missing key leaves 0.
     */
    @SerializedName("Degrees")
    int Degrees;
    @SerializedName("English")
    String English;
    @SerializedName("Localized")
    String Localized;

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

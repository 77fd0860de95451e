package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * One direction, given as whole degrees and as both English and localized text.
 */
@Keep
public class Direction {
    @c_2("Degrees")
    int Degrees;
    @c_2("English")
    String English;
    @c_2("Localized")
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

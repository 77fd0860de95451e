/*
 * Holds a direction as integer degrees plus an English and a localized text form, each filled by
 * Gson from the key of the same name; the accessors only read or write the fields.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Direction {

    /**
     * Gson leaves it 0 when the key is absent.
     */
    @SerializedName("Degrees")
    public int Degrees;

    @SerializedName("English")
    public String English;

    @SerializedName("Localized")
    public String Localized;

    public Direction() {
    }

    public int getDegrees() {
        return this.Degrees;
    }

    public String getEnglish() {
        return this.English;
    }

    public String getLocalized() {
        return this.Localized;
    }

    public void setDegrees(int i) {
        this.Degrees = i;
    }

    public void setEnglish(String str) {
        this.English = str;
    }

    public void setLocalized(String str) {
        this.Localized = str;
    }

}

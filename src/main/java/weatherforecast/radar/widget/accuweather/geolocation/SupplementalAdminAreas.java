/*
 * Holds one element of the supplemental admin area list on a GeoLocation: English and localized
 * names and a numeric level, parsed by Gson.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SupplementalAdminAreas {
    @SerializedName("EnglishName")
    String EnglishName;
    /**
     * A primitive int, so a level missing from the JSON becomes 0 rather than null.
     */
    @SerializedName("Level")
    int Level;
    @SerializedName("LocalizedName")
    String LocalizedName;

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public void setLocalizedName(String localizedName) {
        LocalizedName = localizedName;
    }
}

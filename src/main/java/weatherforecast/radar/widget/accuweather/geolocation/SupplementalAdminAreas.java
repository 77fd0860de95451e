package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * One element of GeoLocation's SupplementalAdminAreas list, despite the plural class name. Unlike
 * AdministrativeArea, it has no ID or type fields.
 */
@Keep
public class SupplementalAdminAreas {
    @JsonKey("EnglishName")
    String EnglishName;
    @JsonKey("Level")
    int Level;
    @JsonKey("LocalizedName")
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

/*
 * Holds one administrative area record from a location JSON payload. Gson fills each field from
 * the key named in its SerializedName, and the accessors read and overwrite those fields with no
 * checks or conversion. Keep stops code shrinking from removing or renaming the class and its
 * fields, which the reflection-based mapping relies on.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdministrativeArea {
    @SerializedName("CountryID")
    String CountryID;
    @SerializedName("EnglishName")
    String EnglishName;
    @SerializedName("EnglishType")
    String EnglishType;
    @SerializedName("ID")
    String ID;
    /**
     * Level is a primitive, so a response without this key leaves it 0 rather than null, and
     * callers cannot tell a missing level from a real zero.
     */
    @SerializedName("Level")
    int Level;
    @SerializedName("LocalizedName")
    String LocalizedName;
    @SerializedName("LocalizedType")
    String LocalizedType;

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        this.CountryID = countryID;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        this.EnglishName = englishName;
    }

    public String getEnglishType() {
        return EnglishType;
    }

    public void setEnglishType(String englishType) {
        this.EnglishType = englishType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.LocalizedName = localizedName;
    }

    public String getLocalizedType() {
        return LocalizedType;
    }

    public void setLocalizedType(String localizedType) {
        this.LocalizedType = localizedType;
    }
}

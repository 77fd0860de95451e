/*
 * Gson fills a country's ID and its localized and English names from the JSON keys named in each
 * annotation, and the getters only read them back.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Country {
    /**
     * The annotation ties the field to its JSON key, so renaming the field does not change the
     * mapping.
     */
    @SerializedName("ID")
    String ID;
    @SerializedName("LocalizedName")
    String LocalizedName;
    @SerializedName("EnglishName")
    String EnglishName;

    public String getID() {
        return ID;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public String getEnglishName() {
        return EnglishName;
    }
}

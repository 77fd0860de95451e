/*
 * Represents one location record parsed by Gson, tying its name and key fields to nested area,
 * time zone, position and detail objects plus an attached current condition. Gson maps each
 * annotated field from its JSON key, while the full constructor lets code build the same record
 * directly, and getters and setters expose every field. Two extra fields, a primary key and an ad
 * flag, have no SerializedName and are not set by the full constructor.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition;

@Keep
public class GeoLocation {

    @SerializedName("Version")
    int Version;
    @SerializedName("Key")
    String Key;
    @SerializedName("Type")
    String Type;
    @SerializedName("Rank")
    int Rank;
    @SerializedName("LocalizedName")
    String LocalizedName;
    @SerializedName("EnglishName")
    String EnglishName;
    /**
     * This field and the nested objects below are public and also have setters, so they can be
     * changed either way without any check.
     */
    @SerializedName("PrimaryPostalCode")
    public String PrimaryPostalCode;
    /**
     * Several fields share their type's name. Inside expressions the name means the field, so
     * Region.x reads a member of this field, not a static member of the type.
     */
    @SerializedName("Region")
    public Region Region;
    @SerializedName("Country")
    public Country Country;
    @SerializedName("AdministrativeArea")
    public AdministrativeArea AdministrativeArea;
    @SerializedName("TimeZone")
    public TimeZone TimeZone;
    @SerializedName("GeoPosition")
    public GeoPosition GeoPosition;
    @SerializedName("IsAlias")
    boolean IsAlias;
    @SerializedName("SupplementalAdminAreas")
    List<SupplementalAdminAreas> SupplementalAdminAreas;
    @SerializedName("DataSets")
    List<String> DataSets;
    @SerializedName("Details")
    Details Details;

    /**
     * Mapped from the lowercase key currentcondition, unlike the capitalised keys above, so the
     * JSON must use that exact spelling for Gson to fill it.
     */
    @SerializedName("currentcondition")
    CurrentCondition currentCondition;
    /**
     * Has no SerializedName, so Gson maps it by field name under the naming policy of the Gson
     * instance in use. It stays null unless something sets it, including after either constructor.
     */
    public Long weatherPrimaryKey;
    /**
     * A boxed Boolean that starts at false in both constructors. Because it is boxed, setAd can
     * store null, and callers that unbox getAd must allow for that.
     */
    public Boolean isAd = false;

    public Boolean getAd() {
        return isAd;
    }

    public void setAd(Boolean ad) {
        isAd = ad;
    }

    public CurrentCondition getCurrentCondition() {
        return currentCondition;
    }

    public void setCurrentCondition(CurrentCondition currentCondition) {
        this.currentCondition = currentCondition;
    }

    public AdministrativeArea getAdministrativeArea() {
        return AdministrativeArea;
    }

    public void setAdministrativeArea(AdministrativeArea administrativeArea) {
        AdministrativeArea = administrativeArea;
    }

    public Country getCountry() {
        return Country;
    }

    public void setCountry(Country country) {
        Country = country;
    }

    public List<String> getDataSets() {
        return DataSets;
    }

    public void setDataSets(List<String> dataSets) {
        DataSets = dataSets;
    }

    public Details getDetails() {
        return Details;
    }

    public void setDetails(Details details) {
        Details = details;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public GeoPosition getGeoPosition() {
        return GeoPosition;
    }

    public void setGeoPosition(GeoPosition geoPosition) {
        GeoPosition = geoPosition;
    }

    public boolean getIsAlias() {
        return IsAlias;
    }

    public void setIsAlias(boolean isAlias) {
        IsAlias = isAlias;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public void setLocalizedName(String localizedName) {
        LocalizedName = localizedName;
    }

    public String getPrimaryPostalCode() {
        return PrimaryPostalCode;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        PrimaryPostalCode = primaryPostalCode;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public Region getRegion() {
        return Region;
    }

    public void setRegion(Region region) {
        Region = region;
    }

    public List<SupplementalAdminAreas> getSupplementalAdminAreas() {
        return SupplementalAdminAreas;
    }

    public void setSupplementalAdminAreas(List<SupplementalAdminAreas> supplementalAdminAreas) {
        SupplementalAdminAreas = supplementalAdminAreas;
    }

    public TimeZone getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        TimeZone = timeZone;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    /**
     * Assigns every JSON-mapped field plus the current condition, in declaration order. Lists and
     * nested objects are stored as references, not copied, and weatherPrimaryKey is left null.
     */
    public GeoLocation(int version, String key, String type, int rank, String localizedName, String englishName, String primaryPostalCode, Region region, Country country, AdministrativeArea administrativeArea, TimeZone timeZone, GeoPosition geoPosition, boolean isAlias, List<SupplementalAdminAreas> supplementalAdminAreas, List<String> dataSets, Details details, CurrentCondition currentCondition) {
        Version = version;
        Key = key;
        Type = type;
        Rank = rank;
        LocalizedName = localizedName;
        EnglishName = englishName;
        PrimaryPostalCode = primaryPostalCode;
        Region = region;
        Country = country;
        AdministrativeArea = administrativeArea;
        TimeZone = timeZone;
        GeoPosition = geoPosition;
        IsAlias = isAlias;
        SupplementalAdminAreas = supplementalAdminAreas;
        DataSets = dataSets;
        Details = details;
        this.currentCondition = currentCondition;
    }

    /**
     * A no-argument constructor Gson can use when parsing, so the isAd initializer runs and fields
     * missing from the JSON keep their defaults.
     */
    public GeoLocation() {
    }
}

/*
 * Holds the detail block of a location JSON payload as mostly text fields, one numeric offset and
 * a list of Sources entries. Gson fills each field from its SerializedName key, and the accessors
 * pass values through unchanged. Every field except StationGmtOffset and Sources is a String, so
 * values are kept as received and any numeric meaning must be parsed by the caller. Keep preserves
 * the class and its members for reflection under code shrinking.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Details {
    @SerializedName("BandMap")
    String BandMap;
    @SerializedName("CanonicalLocationKey")
    String CanonicalLocationKey;
    @SerializedName("CanonicalPostalCode")
    String CanonicalPostalCode;
    @SerializedName("Climo")
    String Climo;
    @SerializedName("Key")
    String Key;
    @SerializedName("LocalRadar")
    String LocalRadar;
    @SerializedName("LocationStem")
    String LocationStem;
    @SerializedName("MarineStation")
    String MarineStation;
    /**
     * This offset is kept as a String, while the station offset below is a double, so the two need
     * different handling. A numeric JSON value here is read by Gson as its text, so 5.5 becomes
     * "5.5".
     */
    @SerializedName("MarineStationGMTOffset")
    String MarineStationGMTOffset;
    @SerializedName("MediaRegion")
    String MediaRegion;
    @SerializedName("Metar")
    String Metar;
    @SerializedName("NXMetro")
    String NXMetro;
    @SerializedName("NXState")
    String NXState;
    @SerializedName("PartnerID")
    String PartnerID;
    /**
     * Population is text as well: Gson reads a JSON number such as 8175133 into the string
     * "8175133", and any arithmetic needs the caller to parse it.
     */
    @SerializedName("Population")
    String Population;
    @SerializedName("PrimaryWarningCountyCode")
    String PrimaryWarningCountyCode;
    @SerializedName("PrimaryWarningZoneCode")
    String PrimaryWarningZoneCode;
    @SerializedName("Satellite")
    String Satellite;
    /**
     * Holds one Sources object per JSON array element, in response order. It stays null when the
     * key is absent and is empty for an empty array.
     */
    @SerializedName("Sources")
    List<Sources> Sources;
    @SerializedName("StationCode")
    String StationCode;
    /**
     * A primitive double, so fractional offsets such as -3.5 are kept exactly. An absent key gives
     * 0.0, the same as a real zero offset.
     */
    @SerializedName("StationGmtOffset")
    double StationGmtOffset;
    @SerializedName("Synoptic")
    String Synoptic;
    @SerializedName("VideoCode")
    String VideoCode;

    public String getBandMap() {
        return BandMap;
    }

    public void setBandMap(String bandMap) {
        this.BandMap = bandMap;
    }

    public String getCanonicalLocationKey() {
        return CanonicalLocationKey;
    }

    /**
     * Stored apart from Key, and the setters never keep the two in step, so each holds only what
     * the response or a caller last wrote.
     */
    public void setCanonicalLocationKey(String canonicalLocationKey) {
        this.CanonicalLocationKey = canonicalLocationKey;
    }

    public String getCanonicalPostalCode() {
        return CanonicalPostalCode;
    }

    public void setCanonicalPostalCode(String canonicalPostalCode) {
        this.CanonicalPostalCode = canonicalPostalCode;
    }

    public String getClimo() {
        return Climo;
    }

    public void setClimo(String climo) {
        this.Climo = climo;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getLocalRadar() {
        return LocalRadar;
    }

    public void setLocalRadar(String localRadar) {
        this.LocalRadar = localRadar;
    }

    public String getLocationStem() {
        return LocationStem;
    }

    public void setLocationStem(String locationStem) {
        this.LocationStem = locationStem;
    }

    public String getMarineStation() {
        return MarineStation;
    }

    public void setMarineStation(String marineStation) {
        this.MarineStation = marineStation;
    }

    public String getMarineStationGMTOffset() {
        return MarineStationGMTOffset;
    }

    public void setMarineStationGMTOffset(String marineStationGMTOffset) {
        this.MarineStationGMTOffset = marineStationGMTOffset;
    }

    public String getMediaRegion() {
        return MediaRegion;
    }

    public void setMediaRegion(String mediaRegion) {
        this.MediaRegion = mediaRegion;
    }

    public String getMetar() {
        return Metar;
    }

    public void setMetar(String metar) {
        this.Metar = metar;
    }

    public String getNXMetro() {
        return NXMetro;
    }

    public void setNXMetro(String nXMetro) {
        this.NXMetro = nXMetro;
    }

    public String getNXState() {
        return NXState;
    }

    public void setNXState(String nXState) {
        this.NXState = nXState;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        this.PartnerID = partnerID;
    }

    public String getPopulation() {
        return Population;
    }

    public void setPopulation(String population) {
        this.Population = population;
    }

    public String getPrimaryWarningCountyCode() {
        return PrimaryWarningCountyCode;
    }

    public void setPrimaryWarningCountyCode(String primaryWarningCountyCode) {
        this.PrimaryWarningCountyCode = primaryWarningCountyCode;
    }

    public String getPrimaryWarningZoneCode() {
        return PrimaryWarningZoneCode;
    }

    public void setPrimaryWarningZoneCode(String primaryWarningZoneCode) {
        this.PrimaryWarningZoneCode = primaryWarningZoneCode;
    }

    public String getSatellite() {
        return Satellite;
    }

    public void setSatellite(String satellite) {
        this.Satellite = satellite;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<Sources> getSources() {
        return Sources;
    }

    /**
     * Stores the given reference as is: a null argument clears the sources, and later changes to
     * the caller's list show here.
     */
    public void setSources(List<Sources> sources) {
        this.Sources = sources;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        this.StationCode = stationCode;
    }

    public double getStationGmtOffset() {
        return StationGmtOffset;
    }

    public void setStationGmtOffset(double stationGmtOffset) {
        this.StationGmtOffset = stationGmtOffset;
    }

    public String getSynoptic() {
        return Synoptic;
    }

    public void setSynoptic(String synoptic) {
        this.Synoptic = synoptic;
    }

    public String getVideoCode() {
        return VideoCode;
    }

    public void setVideoCode(String videoCode) {
        this.VideoCode = videoCode;
    }
}

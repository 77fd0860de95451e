/*
 * Gson maps one current-conditions JSON object onto this class key by key through the
 * SerializedName tags, and other code reads it back through the getters. Nested objects such as
 * Temperature, Wind or Pressure each hold their own imperial and metric readings, while humidity,
 * cloud cover and UV index arrive as plain numbers. Gson sets the fields directly by reflection,
 * so none of the setters run during parsing; they serve code that builds or edits an instance by
 * hand. @Keep keeps the class and its members through release shrinking, so the reflective mapping
 * still finds them.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class CurrentCondition {
    /**
     * Nested object fields stay null when their key is missing from the JSON, so each getter for
     * them can return null.
     */
    @SerializedName("ApparentTemperature")
    ApparentTemperature ApparentTemperature;
    @SerializedName("Ceiling")
    Ceiling Ceiling;
    /**
     * Numeric fields fall back to 0 and booleans to false when the key is absent, which reads the
     * same as a real zero or false.
     */
    @SerializedName("CloudCover")
    int CloudCover;
    @SerializedName("DewPoint")
    DewPoint DewPoint;
    @SerializedName("IndoorRelativeHumidity")
    int IndoorRelativeHumidity;
    @SerializedName("IsDayTime")
    boolean IsDayTime;
    /**
     * String fields are null when the key is absent or the JSON value is null.
     */
    @SerializedName("Link")
    String Link;
    @SerializedName("MobileLink")
    String MobileLink;
    @SerializedName("ObstructionsToVisibility")
    String ObstructionsToVisibility;
    @SerializedName("Past24HourTemperatureDeparture")
    Past24HourTemperatureDeparture Past24HourTemperatureDeparture;
    @SerializedName("Precip1hr")
    Precip1hr Precip1hr;
    @SerializedName("PrecipitationSummary")
    PrecipitationSummary PrecipitationSummary;
    @SerializedName("Pressure")
    Pressure Pressure;
    @SerializedName("PressureTendency")
    PressureTendency PressureTendency;
    @SerializedName("RealFeelTemperature")
    RealFeelTemperature RealFeelTemperature;
    @SerializedName("RealFeelTemperatureShade")
    RealFeelTemperatureShade RealFeelTemperatureShade;
    /**
     * Held as an int, so the JSON value must be a whole number; a fractional one makes Gson throw
     * while parsing.
     */
    @SerializedName("RelativeHumidity")
    int RelativeHumidity;
    @SerializedName("Temperature")
    Temperature Temperature;
    @SerializedName("TemperatureSummary")
    TemperatureSummary TemperatureSummary;
    @SerializedName("UVIndex")
    int UVIndex;
    @SerializedName("UVIndexText")
    String UVIndexText;
    @SerializedName("Visibility")
    Visibility Visibility;
    @SerializedName("WetBulbTemperature")
    WetBulbTemperature WetBulbTemperature;
    @SerializedName("Wind")
    Wind Wind;
    @SerializedName("WindChillTemperature")
    WindChillTemperature WindChillTemperature;
    @SerializedName("WindGust")
    WindGust WindGust;
    /**
     * Public like the fields below it, so callers can read these without the getters; the fields
     * above are package-private and reachable from other packages only through the getters.
     */
    @SerializedName("EpochTime")
    public int EpochTime;
    @SerializedName("HasPrecipitation")
    public boolean HasPrecipitation;
    /**
     * Parsed by Gson's Date handling, so which text formats are accepted depends on how the Gson
     * instance doing the parsing is configured.
     */
    @SerializedName("LocalObservationDateTime")
    public Date LocalObservationDateTime;
    @SerializedName("PrecipitationType")
    public String PrecipitationType;
    /**
     * Has no SerializedName, getter or setter; every new instance starts with 1, and Gson changes
     * it only if the JSON carries a key named "primaryKey".
     */
    public Long primaryKey = 1L;
    @SerializedName("WeatherIcon")
    public int WeatherIcon;
    @SerializedName("WeatherText")
    public String WeatherText;

    /**
     * Returns the nested object itself, so changes made through it show up in this instance too.
     */
    public ApparentTemperature getApparentTemperature() {
        return this.ApparentTemperature;
    }

    public Ceiling getCeiling() {
        return this.Ceiling;
    }

    /**
     * Returns the stored int as is; no range is enforced here.
     */
    public int getCloudCover() {
        return this.CloudCover;
    }

    public DewPoint getDewPoint() {
        return this.DewPoint;
    }

    public int getEpochTime() {
        return this.EpochTime;
    }

    /**
     * False both when no precipitation was reported and when the key was missing.
     */
    public boolean getHasPrecipitation() {
        return this.HasPrecipitation;
    }

    public int getIndoorRelativeHumidity() {
        return this.IndoorRelativeHumidity;
    }

    public boolean getIsDayTime() {
        return this.IsDayTime;
    }

    public String getLink() {
        return this.Link;
    }

    /**
     * May be null when the key is absent or arrived as null.
     */
    public Date getLocalObservationDateTime() {
        return this.LocalObservationDateTime;
    }

    public String getMobileLink() {
        return this.MobileLink;
    }

    public String getObstructionsToVisibility() {
        return this.ObstructionsToVisibility;
    }

    public Past24HourTemperatureDeparture getPast24HourTemperatureDeparture() {
        return this.Past24HourTemperatureDeparture;
    }

    public Precip1hr getPrecip1hr() {
        return this.Precip1hr;
    }

    public PrecipitationSummary getPrecipitationSummary() {
        return this.PrecipitationSummary;
    }

    public String getPrecipitationType() {
        return this.PrecipitationType;
    }

    public Pressure getPressure() {
        return this.Pressure;
    }

    public PressureTendency getPressureTendency() {
        return this.PressureTendency;
    }

    public RealFeelTemperature getRealFeelTemperature() {
        return this.RealFeelTemperature;
    }

    public RealFeelTemperatureShade getRealFeelTemperatureShade() {
        return this.RealFeelTemperatureShade;
    }

    public int getRelativeHumidity() {
        return this.RelativeHumidity;
    }

    public Temperature getTemperature() {
        return this.Temperature;
    }

    public TemperatureSummary getTemperatureSummary() {
        return this.TemperatureSummary;
    }

    public int getUVIndex() {
        return this.UVIndex;
    }

    public String getUVIndexText() {
        return this.UVIndexText;
    }

    public Visibility getVisibility() {
        return this.Visibility;
    }

    public int getWeatherIcon() {
        return this.WeatherIcon;
    }

    /**
     * Null when the key was missing; the text is not derived from WeatherIcon.
     */
    public String getWeatherText() {
        return this.WeatherText;
    }

    public WetBulbTemperature getWetBulbTemperature() {
        return this.WetBulbTemperature;
    }

    public Wind getWind() {
        return this.Wind;
    }

    public WindChillTemperature getWindChillTemperature() {
        return this.WindChillTemperature;
    }

    public WindGust getWindGust() {
        return this.WindGust;
    }

    /**
     * Stores the reference as given, with no copy or null check; passing null clears the reading.
     */
    public void setApparentTemperature(ApparentTemperature apparentTemperature) {
        this.ApparentTemperature = apparentTemperature;
    }

    public void setCeiling(Ceiling ceiling) {
        this.Ceiling = ceiling;
    }

    public void setCloudCover(int cloudCover) {
        this.CloudCover = cloudCover;
    }

    public void setDewPoint(DewPoint dewPoint) {
        this.DewPoint = dewPoint;
    }

    public void setEpochTime(int epochTime) {
        this.EpochTime = epochTime;
    }

    public void setHasPrecipitation(boolean hasPrecipitation) {
        this.HasPrecipitation = hasPrecipitation;
    }

    public void setIndoorRelativeHumidity(int indoorRelativeHumidity) {
        this.IndoorRelativeHumidity = indoorRelativeHumidity;
    }

    public void setIsDayTime(boolean isDayTime) {
        this.IsDayTime = isDayTime;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    /**
     * Keeps the Date object passed in, so later changes to that Date also change this instance.
     */
    public void setLocalObservationDateTime(Date localDate) {
        this.LocalObservationDateTime = localDate;
    }

    public void setMobileLink(String mobileLink) {
        this.MobileLink = mobileLink;
    }

    public void setObstructionsToVisibility(String obstructionsToVisibility) {
        this.ObstructionsToVisibility = obstructionsToVisibility;
    }

    public void setPast24HourTemperatureDeparture(Past24HourTemperatureDeparture past24HourTemperatureDeparture) {
        this.Past24HourTemperatureDeparture = past24HourTemperatureDeparture;
    }

    public void setPrecip1hr(Precip1hr precip1hr) {
        this.Precip1hr = precip1hr;
    }

    public void setPrecipitationSummary(PrecipitationSummary precipitationSummary) {
        this.PrecipitationSummary = precipitationSummary;
    }

    public void setPrecipitationType(String precipitationType) {
        this.PrecipitationType = precipitationType;
    }

    public void setPressure(Pressure pressure) {
        this.Pressure = pressure;
    }

    public void setPressureTendency(PressureTendency pressureTendency) {
        this.PressureTendency = pressureTendency;
    }

    public void setRealFeelTemperature(RealFeelTemperature realFeelTemperature) {
        this.RealFeelTemperature = realFeelTemperature;
    }

    public void setRealFeelTemperatureShade(RealFeelTemperatureShade realFeelTemperatureShade) {
        this.RealFeelTemperatureShade = realFeelTemperatureShade;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.RelativeHumidity = relativeHumidity;
    }

    public void setTemperature(Temperature temperature) {
        this.Temperature = temperature;
    }

    public void setTemperatureSummary(TemperatureSummary temperatureSummary) {
        this.TemperatureSummary = temperatureSummary;
    }

    /**
     * Stores the number without a range check; UVIndexText is separate and is not updated to
     * match.
     */
    public void setUVIndex(int UVIndex) {
        this.UVIndex = UVIndex;
    }

    public void setUVIndexText(String uVIndexText) {
        this.UVIndexText = uVIndexText;
    }

    public void setVisibility(Visibility visibility) {
        this.Visibility = visibility;
    }

    /**
     * Stores the icon number as is; nothing here checks it against WeatherText.
     */
    public void setWeatherIcon(int weatherIcon) {
        this.WeatherIcon = weatherIcon;
    }

    public void setWeatherText(String str) {
        this.WeatherText = str;
    }

    public void setWetBulbTemperature(WetBulbTemperature wetBulbTemperature) {
        this.WetBulbTemperature = wetBulbTemperature;
    }

    public void setWind(Wind wind) {
        this.Wind = wind;
    }

    public void setWindChillTemperature(WindChillTemperature windChillTemperature) {
        this.WindChillTemperature = windChillTemperature;
    }

    public void setWindGust(WindGust windGust) {
        this.WindGust = windGust;
    }
}

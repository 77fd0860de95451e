/*
 * Models one hour of a forecast as Gson reads it: scalar fields for probabilities, humidity, cloud
 * cover, UV index, icon code and times, plus nested objects such as Temperature, Wind and Rain for
 * each measured quantity. Beyond the parsed data it carries fields set by app code after parsing:
 * a formatted date, a 24-hour time string, two Boolean flags isAd and isGraph, a native ad view
 * and a key. Every accessor only reads or writes one field and nothing converts or checks values,
 * so callers handle missing data themselves.
 */
package weatherforecast.radar.widget.accuweather.hourforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.meltato.android.sdk.widgets.IkmNativeAdView;

@Keep
public class HourForecast {

    /**
     * Nested objects are null when the JSON has no such key, so callers must test getCeiling and
     * the similar getters before use.
     */
    @SerializedName("Ceiling")
    public Ceiling Ceiling;

    /**
     * Primitive fields fall back to 0 or false when their key is missing, which cannot be told
     * apart from a real 0 or false.
     */
    @SerializedName("CloudCover")
    public int CloudCover;

    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("DateTime")
    public String DateTime;

    @SerializedName("DewPoint")
    public DewPoint DewPoint;

    /**
     * An int, so the number in the JSON must fit in 32 bits for Gson to read it.
     */
    @SerializedName("EpochDateTime")
    public int EpochDateTime;

    @SerializedName("Evapotranspiration")
    public Evapotranspiration Evapotranspiration;

    /**
     * The flags here are primitives, so getHasPrecipitation and getIsDaylight never return null.
     */
    @SerializedName("HasPrecipitation")
    public boolean HasPrecipitation;

    @SerializedName("Ice")
    public Ice Ice;

    @SerializedName("IceProbability")
    public int IceProbability;

    @SerializedName("IconPhrase")
    public String IconPhrase;

    @SerializedName("IndoorRelativeHumidity")
    public int IndoorRelativeHumidity;

    @SerializedName("IsDaylight")
    public boolean IsDaylight;

    /**
     * Link and MobileLink are stored as given; nothing here opens or checks them.
     */
    @SerializedName("Link")
    public String Link;

    @SerializedName("MobileLink")
    public String MobileLink;

    @SerializedName("PrecipitationProbability")
    public int PrecipitationProbability;

    @SerializedName("Rain")
    public Rain Rain;

    @SerializedName("RainProbability")
    public int RainProbability;

    @SerializedName("RealFeelTemperature")
    public RealFeelTemperature RealFeelTemperature;

    @SerializedName("RealFeelTemperatureShade")
    public RealFeelTemperatureShade RealFeelTemperatureShade;

    @SerializedName("RelativeHumidity")
    public int RelativeHumidity;

    @SerializedName("Snow")
    public Snow Snow;

    @SerializedName("SnowProbability")
    public int SnowProbability;

    @SerializedName("SolarIrradiance")
    public SolarIrradiance SolarIrradiance;

    @SerializedName("Temperature")
    public Temperature Temperature;

    @SerializedName("ThunderstormProbability")
    public int ThunderstormProbability;

    @SerializedName("TotalLiquid")
    public TotalLiquid TotalLiquid;

    @SerializedName("UVIndex")
    public int UVIndex;

    @SerializedName("UVIndexText")
    public String UVIndexText;

    @SerializedName("Visibility")
    public Visibility Visibility;

    /**
     * An icon code kept as an int; nothing in this class maps it to an image.
     */
    @SerializedName("WeatherIcon")
    public int WeatherIcon;

    @SerializedName("WetBulbTemperature")
    public WetBulbTemperature WetBulbTemperature;

    @SerializedName("Wind")
    public Wind Wind;

    @SerializedName("WindGust")
    public WindGust WindGust;

    String dateString;

    /**
     * Like dateString, it has no annotation and is filled through setTime24format rather than from
     * the annotated keys.
     */
    String time24format;

    /**
     * isAd and isGraph are boxed Booleans that start as FALSE from the constructor, but
     * setAd(null) or setGraph(null) makes them null, and unboxing null in a condition throws
     * NullPointerException.
     */
    public Boolean isAd;

    public Boolean isGraph;
    /**
     * Stays null until setIkmNativeAdView assigns it.
     */
    public IkmNativeAdView ikmNativeAdView;
    /**
     * Has no getter or setter, so code reads and writes the public field directly; as a Long it is
     * null until assigned.
     */
    public Long weatherPrimaryKey;

    /**
     * Returns the boxed flag as is, which may be null after setAd(null).
     */
    public Boolean getAd() {
        return this.isAd;
    }

    public Ceiling getCeiling() {
        return this.Ceiling;
    }

    public int getCloudCover() {
        return this.CloudCover;
    }

    public String getDateString() {
        return this.dateString;
    }

    public String getDateTime() {
        return this.DateTime;
    }

    public DewPoint getDewPoint() {
        return this.DewPoint;
    }

    public int getEpochDateTime() {
        return this.EpochDateTime;
    }

    public Evapotranspiration getEvapotranspiration() {
        return this.Evapotranspiration;
    }

    public Boolean getGraph() {
        return this.isGraph;
    }

    public boolean getHasPrecipitation() {
        return this.HasPrecipitation;
    }

    public Ice getIce() {
        return this.Ice;
    }

    public int getIceProbability() {
        return this.IceProbability;
    }

    public String getIconPhrase() {
        return this.IconPhrase;
    }

    public IkmNativeAdView getIkmNativeAdView() {
        return this.ikmNativeAdView;
    }

    public int getIndoorRelativeHumidity() {
        return this.IndoorRelativeHumidity;
    }

    public boolean getIsDaylight() {
        return this.IsDaylight;
    }

    public String getLink() {
        return this.Link;
    }

    public String getMobileLink() {
        return this.MobileLink;
    }

    public int getPrecipitationProbability() {
        return this.PrecipitationProbability;
    }

    public Rain getRain() {
        return this.Rain;
    }

    public int getRainProbability() {
        return this.RainProbability;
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

    public Snow getSnow() {
        return this.Snow;
    }

    public int getSnowProbability() {
        return this.SnowProbability;
    }

    public SolarIrradiance getSolarIrradiance() {
        return this.SolarIrradiance;
    }

    public Temperature getTemperature() {
        return this.Temperature;
    }

    public int getThunderstormProbability() {
        return this.ThunderstormProbability;
    }

    public String getTime24format() {
        return this.time24format;
    }

    public TotalLiquid getTotalLiquid() {
        return this.TotalLiquid;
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

    public WetBulbTemperature getWetBulbTemperature() {
        return this.WetBulbTemperature;
    }

    public Wind getWind() {
        return this.Wind;
    }

    public WindGust getWindGust() {
        return this.WindGust;
    }

    /**
     * Both flags start as the shared Boolean.FALSE instance so getAd and getGraph return FALSE,
     * not null, for a new object; Gson uses this no-arg constructor too, so parsed entries start
     * the same unless the JSON has isAd or isGraph keys.
     */
    public HourForecast() {
        Boolean bool = Boolean.FALSE;
        this.isAd = bool;
        this.isGraph = bool;
    }

    /**
     * Accepts null; see isAd for the effect on callers that unbox.
     */
    public void setAd(Boolean bool) {
        this.isAd = bool;
    }

    public void setCeiling(Ceiling ceiling) {
        this.Ceiling = ceiling;
    }

    public void setCloudCover(int i) {
        this.CloudCover = i;
    }

    public void setDateString(String str) {
        this.dateString = str;
    }

    public void setDateTime(String str) {
        this.DateTime = str;
    }

    public void setDewPoint(DewPoint dewPoint) {
        this.DewPoint = dewPoint;
    }

    public void setEpochDateTime(int i) {
        this.EpochDateTime = i;
    }

    public void setEvapotranspiration(Evapotranspiration evapotranspiration) {
        this.Evapotranspiration = evapotranspiration;
    }

    /**
     * Same rule as setAd: a null here makes getGraph return null.
     */
    public void setGraph(Boolean bool) {
        this.isGraph = bool;
    }

    public void setHasPrecipitation(boolean z) {
        this.HasPrecipitation = z;
    }

    public void setIce(Ice ice) {
        this.Ice = ice;
    }

    public void setIceProbability(int i) {
        this.IceProbability = i;
    }

    public void setIconPhrase(String str) {
        this.IconPhrase = str;
    }

    /**
     * Only stores the reference; no other field changes.
     */
    public void setIkmNativeAdView(IkmNativeAdView ikmNativeAdView) {
        this.ikmNativeAdView = ikmNativeAdView;
    }

    public void setIndoorRelativeHumidity(int i) {
        this.IndoorRelativeHumidity = i;
    }

    public void setIsDaylight(boolean z) {
        this.IsDaylight = z;
    }

    public void setLink(String str) {
        this.Link = str;
    }

    public void setMobileLink(String str) {
        this.MobileLink = str;
    }

    public void setPrecipitationProbability(int i) {
        this.PrecipitationProbability = i;
    }

    public void setRain(Rain rain) {
        this.Rain = rain;
    }

    public void setRainProbability(int i) {
        this.RainProbability = i;
    }

    public void setRealFeelTemperature(RealFeelTemperature realFeelTemperature) {
        this.RealFeelTemperature = realFeelTemperature;
    }

    public void setRealFeelTemperatureShade(RealFeelTemperatureShade realFeelTemperatureShade) {
        this.RealFeelTemperatureShade = realFeelTemperatureShade;
    }

    public void setRelativeHumidity(int i) {
        this.RelativeHumidity = i;
    }

    public void setSnow(Snow snow) {
        this.Snow = snow;
    }

    public void setSnowProbability(int i) {
        this.SnowProbability = i;
    }

    public void setSolarIrradiance(SolarIrradiance solarIrradiance) {
        this.SolarIrradiance = solarIrradiance;
    }

    /**
     * Stores the reference, so later changes made through the passed Temperature show up here too.
     */
    public void setTemperature(Temperature temperature) {
        this.Temperature = temperature;
    }

    public void setThunderstormProbability(int i) {
        this.ThunderstormProbability = i;
    }

    /**
     * Stores the string as given without checking its format.
     */
    public void setTime24format(String str) {
        this.time24format = str;
    }

    public void setTotalLiquid(TotalLiquid totalLiquid) {
        this.TotalLiquid = totalLiquid;
    }

    public void setUVIndex(int i) {
        this.UVIndex = i;
    }

    public void setUVIndexText(String str) {
        this.UVIndexText = str;
    }

    public void setVisibility(Visibility visibility) {
        this.Visibility = visibility;
    }

    public void setWeatherIcon(int i) {
        this.WeatherIcon = i;
    }

    public void setWetBulbTemperature(WetBulbTemperature wetBulbTemperature) {
        this.WetBulbTemperature = wetBulbTemperature;
    }

    public void setWind(Wind wind) {
        this.Wind = wind;
    }

    public void setWindGust(WindGust windGust) {
        this.WindGust = windGust;
    }
}

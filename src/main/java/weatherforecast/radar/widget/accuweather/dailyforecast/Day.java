/*
 * Holds the daytime half of a daily forecast as Gson reads it. It carries an icon number and
 * phrases, probabilities for precipitation, rain, snow, ice and thunderstorms, and hours of each
 * precipitation kind. It also holds cloud cover and nested objects for amounts, wind, gust,
 * humidity, irradiance and evapotranspiration. DailyForecasts reaches it through getDay(), and
 * each getter and setter reads or writes one field with no conversion or range check.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Day {

    /**
     * A numeric field with no JSON key stays at 0, so 0 here can mean either a real reading or a
     * missing one. The same holds for every double and int field below.
     */
    @SerializedName("CloudCover")
    double CloudCover;

    @SerializedName("Evapotranspiration")
    Evapotranspiration Evapotranspiration;

    /**
     * Defaults to false when the key is missing. The probability and amount fields are separate
     * and are not checked against this flag.
     */
    @SerializedName("HasPrecipitation")
    public boolean HasPrecipitation;

    /**
     * Hours of ice, precipitation, rain and snow are separate numbers. Nothing here requires them
     * to add up to HoursOfPrecipitation.
     */
    @SerializedName("HoursOfIce")
    double HoursOfIce;

    @SerializedName("HoursOfPrecipitation")
    double HoursOfPrecipitation;

    @SerializedName("HoursOfRain")
    double HoursOfRain;

    @SerializedName("HoursOfSnow")
    double HoursOfSnow;

    /**
     * Ice, Rain, Snow, TotalLiquid, Wind and WindGust resolve to this package's classes, not to
     * the currentcondition classes of the same names, because this file imports nothing from
     * there.
     */
    @SerializedName("Ice")
    public Ice Ice;

    @SerializedName("IceProbability")
    public double IceProbability;

    /**
     * Stored as the raw int from the response; no mapping to an image is done here.
     */
    @SerializedName("Icon")
    public int Icon;

    /**
     * IconPhrase, ShortPhrase and LongPhrase are separate strings, and each is null if its key is
     * absent.
     */
    @SerializedName("IconPhrase")
    public String IconPhrase;

    @SerializedName("LongPhrase")
    public String LongPhrase;

    /**
     * Probabilities are kept exactly as sent, with no scaling or clamping applied here.
     */
    @SerializedName("PrecipitationProbability")
    public double PrecipitationProbability;

    @SerializedName("Rain")
    public Rain Rain;

    @SerializedName("RainProbability")
    public double RainProbability;

    /**
     * Unlike the other fields, this one has a lowercase name, but the annotation still binds it to
     * the "RelativeHumidity" key, and getRelativeHumidity returns it.
     */
    @SerializedName("RelativeHumidity")
    RelativeHumidity relativeHumidity;

    @SerializedName("ShortPhrase")
    public String ShortPhrase;

    @SerializedName("Snow")
    public Snow Snow;

    @SerializedName("SnowProbability")
    public double SnowProbability;

    /**
     * SolarIrradiance and Evapotranspiration stay package-private, so code outside this package
     * can reach them only through their getters.
     */
    @SerializedName("SolarIrradiance")
    SolarIrradiance SolarIrradiance;

    @SerializedName("ThunderstormProbability")
    public double ThunderstormProbability;

    @SerializedName("TotalLiquid")
    public TotalLiquid TotalLiquid;

    /**
     * Wind and WindGust are public and also exposed by getters, so callers may read or replace
     * them either way.
     */
    @SerializedName("Wind")
    public Wind Wind;

    @SerializedName("WindGust")
    public WindGust WindGust;

    public double getCloudCover() {
        return this.CloudCover;
    }

    public Evapotranspiration getEvapotranspiration() {
        return this.Evapotranspiration;
    }

    public boolean getHasPrecipitation() {
        return this.HasPrecipitation;
    }

    public double getHoursOfIce() {
        return this.HoursOfIce;
    }

    public double getHoursOfPrecipitation() {
        return this.HoursOfPrecipitation;
    }

    public double getHoursOfRain() {
        return this.HoursOfRain;
    }

    public double getHoursOfSnow() {
        return this.HoursOfSnow;
    }

    public Ice getIce() {
        return this.Ice;
    }

    public double getIceProbability() {
        return this.IceProbability;
    }

    public int getIcon() {
        return this.Icon;
    }

    public String getIconPhrase() {
        return this.IconPhrase;
    }

    public String getLongPhrase() {
        return this.LongPhrase;
    }

    public double getPrecipitationProbability() {
        return this.PrecipitationProbability;
    }

    public Rain getRain() {
        return this.Rain;
    }

    public double getRainProbability() {
        return this.RainProbability;
    }

    public RelativeHumidity getRelativeHumidity() {
        return this.relativeHumidity;
    }

    public String getShortPhrase() {
        return this.ShortPhrase;
    }

    public Snow getSnow() {
        return this.Snow;
    }

    public double getSnowProbability() {
        return this.SnowProbability;
    }

    public SolarIrradiance getSolarIrradiance() {
        return this.SolarIrradiance;
    }

    public double getThunderstormProbability() {
        return this.ThunderstormProbability;
    }

    public TotalLiquid getTotalLiquid() {
        return this.TotalLiquid;
    }

    public Wind getWind() {
        return this.Wind;
    }

    public WindGust getWindGust() {
        return this.WindGust;
    }

    public void setCloudCover(double cloudCover) {
        this.CloudCover = cloudCover;
    }

    public void setEvapotranspiration(Evapotranspiration evapotranspiration) {
        this.Evapotranspiration = evapotranspiration;
    }

    /**
     * Setting this flag does not change any probability or amount field.
     */
    public void setHasPrecipitation(boolean hasPrecipitation) {
        this.HasPrecipitation = hasPrecipitation;
    }

    public void setHoursOfIce(double hoursOfIce) {
        this.HoursOfIce = hoursOfIce;
    }

    public void setHoursOfPrecipitation(double hoursOfPrecipitation) {
        this.HoursOfPrecipitation = hoursOfPrecipitation;
    }

    public void setHoursOfRain(double hoursOfRain) {
        this.HoursOfRain = hoursOfRain;
    }

    public void setHoursOfSnow(double hoursOfSnow) {
        this.HoursOfSnow = hoursOfSnow;
    }

    public void setIce(Ice ice) {
        this.Ice = ice;
    }

    public void setIceProbability(double iceProbability) {
        this.IceProbability = iceProbability;
    }

    public void setIcon(int icon) {
        this.Icon = icon;
    }

    public void setIconPhrase(String iconPhrase) {
        this.IconPhrase = iconPhrase;
    }

    public void setLongPhrase(String longPhrase) {
        this.LongPhrase = longPhrase;
    }

    public void setPrecipitationProbability(double precipitationProbability) {
        this.PrecipitationProbability = precipitationProbability;
    }

    public void setRain(Rain rain) {
        this.Rain = rain;
    }

    public void setRainProbability(double rainProbability) {
        this.RainProbability = rainProbability;
    }

    public void setRelativeHumidity(RelativeHumidity relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setShortPhrase(String shortPhrase) {
        this.ShortPhrase = shortPhrase;
    }

    public void setSnow(Snow snow) {
        this.Snow = snow;
    }

    public void setSnowProbability(double snowProbability) {
        this.SnowProbability = snowProbability;
    }

    public void setSolarIrradiance(SolarIrradiance solarIrradiance) {
        this.SolarIrradiance = solarIrradiance;
    }

    public void setThunderstormProbability(double thunderstormProbability) {
        this.ThunderstormProbability = thunderstormProbability;
    }

    public void setTotalLiquid(TotalLiquid totalLiquid) {
        this.TotalLiquid = totalLiquid;
    }

    public void setWind(Wind wind) {
        this.Wind = wind;
    }

    public void setWindGust(WindGust windGust) {
        this.WindGust = windGust;
    }
}

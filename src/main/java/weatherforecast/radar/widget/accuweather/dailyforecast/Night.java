/*
 * Holds the night half of a daily forecast, which Gson builds from the JSON: numeric chances and
 * hour counts as doubles, text phrases, an icon number, and nested objects for the amounts,
 * humidity, solar irradiance, wind and gusts. Each getter returns the stored field as it is and
 * each setter replaces it without checks, so a nested object read from here is the same instance
 * held by this Night. A key missing from the JSON leaves a primitive at 0 or false and a nested
 * object at null.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Night {
    /**
     * Stays 0.0 when absent, so it can't be told apart from a clear sky reported as zero.
     */
    @SerializedName("CloudCover")
    double CloudCover;
    /**
     * Null when the JSON has no Evapotranspiration block; callers must check before reading
     * through it.
     */
    @SerializedName("Evapotranspiration")
    Evapotranspiration Evapotranspiration;
    /**
     * Defaults to false if the key is missing.
     */
    @SerializedName("HasPrecipitation")
    boolean HasPrecipitation;
    @SerializedName("HoursOfIce")
    double HoursOfIce;
    @SerializedName("HoursOfPrecipitation")
    double HoursOfPrecipitation;
    @SerializedName("HoursOfRain")
    double HoursOfRain;
    @SerializedName("HoursOfSnow")
    double HoursOfSnow;
    /**
     * The field has the same name as its type; the getter and setter below spell out the full
     * class name for it.
     */
    @SerializedName("Ice")
    Ice Ice;
    @SerializedName("IceProbability")
    double IceProbability;
    /**
     * An int code kept as sent; nothing here maps it to an image.
     */
    @SerializedName("Icon")
    int Icon;
    /**
     * The one public field in this class, so it can be read directly as well as through
     * getIconPhrase.
     */
    @SerializedName("IconPhrase")
    public String IconPhrase;
    @SerializedName("LongPhrase")
    String LongPhrase;
    @SerializedName("PrecipitationProbability")
    double PrecipitationProbability;
    @SerializedName("Rain")
    Rain Rain;
    @SerializedName("RainProbability")
    double RainProbability;
    /**
     * The annotation binds the JSON key "RelativeHumidity", so this lowercase field name can
     * change without changing what Gson reads.
     */
    @SerializedName("RelativeHumidity")
    RelativeHumidity relativeHumidity;
    @SerializedName("ShortPhrase")
    String ShortPhrase;
    @SerializedName("Snow")
    Snow Snow;
    @SerializedName("SnowProbability")
    double SnowProbability;
    /**
     * Null unless the JSON carries a SolarIrradiance block.
     */
    @SerializedName("SolarIrradiance")
    SolarIrradiance SolarIrradiance;
    @SerializedName("ThunderstormProbability")
    double ThunderstormProbability;
    @SerializedName("TotalLiquid")
    TotalLiquid TotalLiquid;
    /**
     * Wind and WindGust each hold their own Direction and Speed, so a gust speed is read through
     * getWindGust, not getWind.
     */
    @SerializedName("Wind")
    Wind Wind;
    @SerializedName("WindGust")
    WindGust WindGust;

    public Night() {
    }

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

    /**
     * The fully qualified return type names the same Ice class as the field's declared type.
     */
    public weatherforecast.radar.widget.accuweather.dailyforecast.Ice getIce() {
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

    public weatherforecast.radar.widget.accuweather.dailyforecast.Rain getRain() {
        return this.Rain;
    }

    public double getRainProbability() {
        return this.RainProbability;
    }

    /**
     * Reads the lowercase field that the annotation binds to the RelativeHumidity key.
     */
    public RelativeHumidity getRelativeHumidity() {
        return this.relativeHumidity;
    }

    public String getShortPhrase() {
        return this.ShortPhrase;
    }

    public weatherforecast.radar.widget.accuweather.dailyforecast.Snow getSnow() {
        return this.Snow;
    }

    public double getSnowProbability() {
        return this.SnowProbability;
    }

    public weatherforecast.radar.widget.accuweather.dailyforecast.SolarIrradiance getSolarIrradiance() {
        return this.SolarIrradiance;
    }

    public double getThunderstormProbability() {
        return this.ThunderstormProbability;
    }

    public weatherforecast.radar.widget.accuweather.dailyforecast.TotalLiquid getTotalLiquid() {
        return this.TotalLiquid;
    }

    public weatherforecast.radar.widget.accuweather.dailyforecast.Wind getWind() {
        return this.Wind;
    }

    public weatherforecast.radar.widget.accuweather.dailyforecast.WindGust getWindGust() {
        return this.WindGust;
    }

    /**
     * Stores the value as given; no range check is made.
     */
    public void setCloudCover(double d) {
        this.CloudCover = d;
    }

    public void setEvapotranspiration(Evapotranspiration evapotranspiration) {
        this.Evapotranspiration = evapotranspiration;
    }

    public void setHasPrecipitation(boolean z) {
        this.HasPrecipitation = z;
    }

    public void setHoursOfIce(double d) {
        this.HoursOfIce = d;
    }

    public void setHoursOfPrecipitation(double d) {
        this.HoursOfPrecipitation = d;
    }

    public void setHoursOfRain(double d) {
        this.HoursOfRain = d;
    }

    public void setHoursOfSnow(double d) {
        this.HoursOfSnow = d;
    }

    public void setIce(weatherforecast.radar.widget.accuweather.dailyforecast.Ice ice) {
        this.Ice = ice;
    }

    public void setIceProbability(double d) {
        this.IceProbability = d;
    }

    public void setIcon(int i) {
        this.Icon = i;
    }

    public void setIconPhrase(String s) {
        this.IconPhrase = s;
    }

    public void setLongPhrase(String s) {
        this.LongPhrase = s;
    }

    public void setPrecipitationProbability(double d) {
        this.PrecipitationProbability = d;
    }

    public void setRain(weatherforecast.radar.widget.accuweather.dailyforecast.Rain rain) {
        this.Rain = rain;
    }

    public void setRainProbability(double d) {
        this.RainProbability = d;
    }

    /**
     * Replaces the held reference; the previous RelativeHumidity object is no longer reachable
     * from this Night.
     */
    public void setRelativeHumidity(RelativeHumidity relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setShortPhrase(String s) {
        this.ShortPhrase = s;
    }

    public void setSnow(weatherforecast.radar.widget.accuweather.dailyforecast.Snow snow) {
        this.Snow = snow;
    }

    public void setSnowProbability(double d) {
        this.SnowProbability = d;
    }

    public void setSolarIrradiance(weatherforecast.radar.widget.accuweather.dailyforecast.SolarIrradiance irradiance) {
        this.SolarIrradiance = irradiance;
    }

    public void setThunderstormProbability(double d) {
        this.ThunderstormProbability = d;
    }

    public void setTotalLiquid(weatherforecast.radar.widget.accuweather.dailyforecast.TotalLiquid liquid) {
        this.TotalLiquid = liquid;
    }

    public void setWind(weatherforecast.radar.widget.accuweather.dailyforecast.Wind wind) {
        this.Wind = wind;
    }

    public void setWindGust(weatherforecast.radar.widget.accuweather.dailyforecast.WindGust gust) {
        this.WindGust = gust;
    }
}

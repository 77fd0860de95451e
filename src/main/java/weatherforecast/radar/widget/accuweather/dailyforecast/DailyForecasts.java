/*
 * Represents one day of a daily forecast. Gson fills the annotated fields from that day's JSON
 * object: the date and epoch value, Day and Night halves, temperatures, sun, moon, hours of sun,
 * degree days, links, sources and an air and pollen list. The public fields isAd, isDaysCard,
 * dayname, dateconverted and weatherPrimaryKey carry no annotation and hold extra per-item state,
 * set through setters or by direct assignment. The getters and setters only read and write single
 * fields.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DailyForecasts {

    public Boolean getAd() {
        return isAd;
    }

    public void setAd(Boolean ad) {
        isAd = ad;
    }

    /**
     * Gson builds this class through its no-argument constructor, so this false default survives
     * parsing unless the JSON has an isAd key. setAd(null) stores null, and unboxing that null
     * would throw.
     */
    public Boolean isAd = false;

    public Boolean getDaysCard() {
        return isDaysCard;
    }

    public void setDaysCard(Boolean daysCard) {
        isDaysCard = daysCard;
    }

    /**
     * Has the same default as isAd: it stays false after parsing unless the JSON has a key named
     * isDaysCard.
     */
    public Boolean isDaysCard = false;

    /**
     * These start as empty strings rather than null. No annotation ties them to the response, so
     * Gson fills them only from keys spelled exactly like the field names.
     */
    public String dayname = "";
    public String dateconverted = "";

    @SerializedName("AirAndPollen")
    List<AirAndPollen> AirAndPollen;

    @SerializedName("Date")
    public String Date;

    @SerializedName("Day")
    Day Day;

    @SerializedName("DegreeDaySummary")
    DegreeDaySummary DegreeDaySummary;

    /**
     * Read as an int, so Gson can parse the JSON number only if it fits in a 32-bit signed value.
     */
    @SerializedName("EpochDate")
    public int EpochDate;

    @SerializedName("HoursOfSun")
    public double HoursOfSun;

    @SerializedName("Link")
    String Link;

    @SerializedName("MobileLink")
    String MobileLink;

    @SerializedName("Moon")
    Moon Moon;

    @SerializedName("Night")
    Night Night;

    /**
     * RealFeelTemperature, RealFeelTemperatureShade and Temperature here resolve to the
     * dailyforecast package's own classes, because this file imports none from currentcondition.
     */
    @SerializedName("RealFeelTemperature")
    RealFeelTemperature RealFeelTemperature;

    @SerializedName("RealFeelTemperatureShade")
    RealFeelTemperatureShade RealFeelTemperatureShade;

    @SerializedName("Sources")
    List<String> Sources;

    @SerializedName("Sun")
    Sun Sun;

    @SerializedName("Temperature")
    Temperature Temperature;


    /**
     * This boxed Long has no initializer, so it stays null until something sets it. No annotation
     * ties it to the response.
     */
    public Long weatherPrimaryKey;

    public List<AirAndPollen> getAirAndPollen() {
        return this.AirAndPollen;
    }

    public String getDate() {
        return this.Date;
    }

    public Day getDay() {
        return this.Day;
    }

    public DegreeDaySummary getDegreeDaySummary() {
        return this.DegreeDaySummary;
    }

    public int getEpochDate() {
        return this.EpochDate;
    }

    public double getHoursOfSun() {
        return this.HoursOfSun;
    }

    public String getLink() {
        return this.Link;
    }

    public String getMobileLink() {
        return this.MobileLink;
    }

    public Moon getMoon() {
        return this.Moon;
    }

    public Night getNight() {
        return this.Night;
    }

    public RealFeelTemperature getRealFeelTemperature() {
        return this.RealFeelTemperature;
    }

    public RealFeelTemperatureShade getRealFeelTemperatureShade() {
        return this.RealFeelTemperatureShade;
    }

    public List<String> getSources() {
        return this.Sources;
    }

    public Sun getSun() {
        return this.Sun;
    }

    public Temperature getTemperature() {
        return this.Temperature;
    }

    public void setAirAndPollen(List<AirAndPollen> airAndPollen) {
        this.AirAndPollen = airAndPollen;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDay(Day day) {
        this.Day = day;
    }

    public void setDegreeDaySummary(DegreeDaySummary degreeDaySummary) {
        this.DegreeDaySummary = degreeDaySummary;
    }

    public void setEpochDate(int epochDate) {
        this.EpochDate = epochDate;
    }

    public void setHoursOfSun(double hoursOfSun) {
        this.HoursOfSun = hoursOfSun;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public void setMobileLink(String mobileLink) {
        this.MobileLink = mobileLink;
    }

    public void setMoon(Moon moon) {
        this.Moon = moon;
    }

    public void setNight(Night night) {
        this.Night = night;
    }

    public void setRealFeelTemperature(RealFeelTemperature realFeelTemperature) {
        this.RealFeelTemperature = realFeelTemperature;
    }

    public void setRealFeelTemperatureShade(RealFeelTemperatureShade realFeelTemperatureShade) {
        this.RealFeelTemperatureShade = realFeelTemperatureShade;
    }

    public void setSources(List<String> sources) {
        this.Sources = sources;
    }

    public void setSun(Sun sun) {
        this.Sun = sun;
    }

    public void setTemperature(Temperature temperature) {
        this.Temperature = temperature;
    }
}

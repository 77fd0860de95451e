/*
 * Holds the headline block of the daily forecast JSON, which Gson fills by the @SerializedName
 * keys, with a plain getter and setter for each field. @Keep stops code shrinking from removing or
 * renaming the class and its members, so that reflection can still find them by name.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class Headline {
    @SerializedName("Category")
    String Category;
    /**
     * The Date and its epoch int come from separate JSON keys and nothing here derives one from
     * the other, so setting one leaves the other unchanged.
     */
    @SerializedName("EffectiveDate")
    Date EffectiveDate;
    @SerializedName("EffectiveEpochDate")
    int EffectiveEpochDate;
    @SerializedName("EndDate")
    Date EndDate;
    @SerializedName("EndEpochDate")
    int EndEpochDate;
    @SerializedName("Link")
    String Link;
    @SerializedName("MobileLink")
    String MobileLink;
    /**
     * Stays 0 when the key is absent, because Gson leaves a primitive field at its Java default.
     */
    @SerializedName("Severity")
    int Severity;
    @SerializedName("Text")
    String Text;

    public Headline() {
    }

    public String getCategory() {
        return this.Category;
    }

    public Date getEffectiveDate() {
        return this.EffectiveDate;
    }

    public int getEffectiveEpochDate() {
        return this.EffectiveEpochDate;
    }

    public Date getEndDate() {
        return this.EndDate;
    }

    public int getEndEpochDate() {
        return this.EndEpochDate;
    }

    public String getLink() {
        return this.Link;
    }

    public String getMobileLink() {
        return this.MobileLink;
    }

    public int getSeverity() {
        return this.Severity;
    }

    public String getText() {
        return this.Text;
    }

    public void setCategory(String s) {
        this.Category = s;
    }

    public void setEffectiveDate(Date date) {
        this.EffectiveDate = date;
    }

    public void setEffectiveEpochDate(int i) {
        this.EffectiveEpochDate = i;
    }

    public void setEndDate(Date date) {
        this.EndDate = date;
    }

    public void setEndEpochDate(int i) {
        this.EndEpochDate = i;
    }

    public void setLink(String s) {
        this.Link = s;
    }

    public void setMobileLink(String s) {
        this.MobileLink = s;
    }

    public void setSeverity(int i) {
        this.Severity = i;
    }

    public void setText(String s) {
        this.Text = s;
    }
}

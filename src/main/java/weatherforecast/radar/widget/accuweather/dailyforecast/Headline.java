package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import c8.c_2;

import java.util.Date;

@Keep
public class Headline {
    @c_2("Category")
    String Category;
    @c_2("EffectiveDate")
    Date EffectiveDate;
    /**
     * The epoch fields and the Date fields are set separately; no setter keeps one in step with
     * the other.
     */
    @c_2("EffectiveEpochDate")
    int EffectiveEpochDate;
    @c_2("EndDate")
    Date EndDate;
    @c_2("EndEpochDate")
    int EndEpochDate;
    @c_2("Link")
    String Link;
    @c_2("MobileLink")
    String MobileLink;
    @c_2("Severity")
    int Severity;
    @c_2("Text")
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

/*
 * Gson model for one index entry. Each package-private field is filled by reflection from the JSON
 * key in its SerializedName, and the public getters and setters give code outside the package
 * plain access with no checks or conversion.
 */
package weatherforecast.radar.widget.accuweather.indices;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Indices {


    @SerializedName("Ascending")
    boolean Ascending;

    @SerializedName("Category")
    String Category;

    /**
     * CategoryValue and Value are both doubles, so an integer in the JSON arrives as, for example,
     * 3.0.
     */
    @SerializedName("CategoryValue")
    double CategoryValue;


    /**
     * The epoch time is kept as a double, so a caller that needs a long timestamp must cast it.
     */
    @SerializedName("EpochDateTime")
    double EpochDateTime;

    /**
     * When a key is missing, the numeric fields stay 0, the strings stay null and Ascending stays
     * false.
     */
    @SerializedName("ID")
    int ID;

    @SerializedName("Link")
    String Link;

    @SerializedName("LocalDateTime")
    String LocalDateTime;

    @SerializedName("MobileLink")
    String MobileLink;

    @SerializedName("Name")
    String Name;


    @SerializedName("Value")
    double Value;


    @SerializedName("Text")
    String Text;


    public boolean getAscending() {
        return Ascending;
    }

    public String getCategory() {
        return Category;
    }

    public double getCategoryValue() {
        return CategoryValue;
    }

    public double getEpochDateTime() {
        return EpochDateTime;
    }

    public int getID() {
        return ID;
    }

    public String getLink() {
        return Link;
    }

    public String getLocalDateTime() {
        return LocalDateTime;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public String getName() {
        return Name;
    }

    public String getText() {
        return Text;
    }

    public double getValue() {
        return Value;
    }

    /**
     * Setters store values as given, so nulls and out-of-range numbers are kept unchanged.
     */
    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCategoryValue(double categoryValue) {
        CategoryValue = categoryValue;
    }

    public void setEpochDateTime(double epochDateTime) {
        EpochDateTime = epochDateTime;
    }

    /**
     * this.ID is needed because the parameter has the same name as the field.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLocalDateTime(String localDateTime) {
        LocalDateTime = localDateTime;
    }

    public void setMobileLink(String mobileLink) {
        MobileLink = mobileLink;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setValue(double value) {
        Value = value;
    }
}

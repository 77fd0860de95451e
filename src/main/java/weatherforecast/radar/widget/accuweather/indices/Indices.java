package weatherforecast.radar.widget.accuweather.indices;

import androidx.annotation.Keep;

import c8.c_2;

/**
 * One index entry. The fields are package-private, so code outside this package must use the
 * accessors. Each annotation string matches its field name.
 */
@Keep
public class Indices {


    @c_2("Ascending")
    boolean Ascending;

    @c_2("Category")
    String Category;

    /**
     * The Category text and its numeric CategoryValue are stored side by side as given.
     */
    @c_2("CategoryValue")
    double CategoryValue;


    /**
     * The epoch time is held as a double, not a long.
     */
    @c_2("EpochDateTime")
    double EpochDateTime;

    @c_2("ID")
    int ID;

    @c_2("Link")
    String Link;

    @c_2("LocalDateTime")
    String LocalDateTime;

    @c_2("MobileLink")
    String MobileLink;

    @c_2("Name")
    String Name;


    @c_2("Value")
    double Value;


    @c_2("Text")
    String Text;


    /**
     * Named getAscending rather than isAscending for the boolean field.
     */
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

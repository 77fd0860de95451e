/*
 * Describes one air-quality or pollen entry as an element of the list held by DailyForecasts. Gson
 * fills a name, a type, a numeric value, a category label and a numeric category value from the
 * matching JSON keys.
 */
package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AirAndPollen {

    @SerializedName("Category")
    public String Category;

    /**
     * Primitive fields fall back to 0 when their key is absent. A zero CategoryValue or Value
     * therefore cannot be told apart from a missing one.
     */
    @SerializedName("CategoryValue")
    public int CategoryValue;

    @SerializedName("Name")
    public String Name;

    @SerializedName("Type")
    public String Type;

    @SerializedName("Value")
    public double Value;

    public String getCategory() {
        return this.Category;
    }

    public int getCategoryValue() {
        return this.CategoryValue;
    }

    public String getName() {
        return this.Name;
    }

    public String getType() {
        return this.Type;
    }

    public double getValue() {
        return this.Value;
    }

    public void setCategory(String category) {
        this.Category = category;
    }

    public void setCategoryValue(int categoryValue) {
        this.CategoryValue = categoryValue;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setValue(double value) {
        this.Value = value;
    }
}

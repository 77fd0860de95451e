/*
 * Gson wrapper that pairs a date string with the list of Indices entries read from the lowercase
 * keys date and indiceslist.
 */
package weatherforecast.radar.widget.accuweather.indices;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class IndicesWrapper {

    @SerializedName("date")
    public String Date;

    @SerializedName("indiceslist")
    public ArrayList<Indices> indice;
    /**
     * This field has no SerializedName and no accessors, and as a boxed Long it stays null until
     * it is set.
     */
    public Long indicsPrimarykey;



    public String getDate() {
        return Date;
    }

    public ArrayList<Indices> getIndice() {
        return indice;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setIndice(ArrayList<Indices> indice) {
        this.indice = indice;
    }
}

package weatherforecast.radar.widget.accuweather.indices;

import androidx.annotation.Keep;

import c8.c_2;

import java.util.ArrayList;

@Keep
public class IndicesWrapper {

    @c_2("date")
    public String Date;

    @c_2("indiceslist")
    public ArrayList<Indices> indice;
    /**
     * Has no annotation or accessors. As a boxed Long it stays null until assigned.
     */
    public Long indicsPrimarykey;



    public String getDate() {
        return Date;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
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

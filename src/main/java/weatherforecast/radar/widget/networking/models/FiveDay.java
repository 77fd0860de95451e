package weatherforecast.radar.widget.networking.models;

import androidx.annotation.Keep;

import java.util.List;

/** One row of five_day_weather: the five-day list as text and its city's columns. */
@Keep
public class FiveDay {
    int primaryKey;
    int cnt;
    String cod;
    List<Object> list;
    int message;
    City city;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public int getCnt() {
        return cnt;
    }

    public String getCod() {
        return cod;
    }

    public List<Object> getList() {
        return list;
    }

    public int getMessage() {
        return message;
    }

    public City getCity() {
        return city;
    }
}

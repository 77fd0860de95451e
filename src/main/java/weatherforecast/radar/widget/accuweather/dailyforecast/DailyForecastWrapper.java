package weatherforecast.radar.widget.accuweather.dailyforecast;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The body of AccuWeather's daily forecast: the list of days. */
@Keep
public class DailyForecastWrapper {
    @SerializedName("DailyForecasts")
    ArrayList<DailyForecasts> DailyForecasts;

    public ArrayList<DailyForecasts> getDailyForecasts() {
        return DailyForecasts;
    }
}

/*
 * Holds the list of forecast days, which stays null if the JSON lacks it.
 */
package weatherforecast.radar.widget.networking.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ForecastX {
    List<Forecastday> forecastday;

    public List<Forecastday> getForecastday() {
        return forecastday;
    }
}

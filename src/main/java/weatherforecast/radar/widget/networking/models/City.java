/*
 * A city's coordinates, identity, population, sun times and timezone value, with getters and no
 * setters, so values arrive only by reflection or from within the package.
 */
package weatherforecast.radar.widget.networking.models;

import androidx.annotation.Keep;

@Keep
public class City {
    Coord coord;
    String country;
    int id;
    String name;
    int population;
    /**
     * Sunrise and sunset are longs, so values beyond the int range fit.
     */
    long sunrise;
    long sunset;
    int timezone;

    public Coord getCoord() {
        return coord;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPopulation() {
        return population;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public int getTimezone() {
        return timezone;
    }
}

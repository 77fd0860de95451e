/*
 * Answers every request by recomputing its reply from Instant.now and the city found by key or by
 * nearest position, so nothing is kept between calls. route picks a builder by path. Each builder
 * nests insertion-ordered maps made by obj, which handle turns into JSON with the hand-written
 * json serialiser. The cities list is read once, in the constructor, before the server starts.
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the weather services the app calls (weatherapi.com, AccuWeather and WAQI; the app
 * calls nothing on openweathermap). A JDK-only HTTP server that answers each endpoint of
 * weather/indices/WeatherApi*.kt under one path per service (/weatherapi/v1, /accuweather, /waqi),
 * in the JSON shapes the app's models read. Cities come from cities.csv; the weather is computed
 * from the city's position and the current time. API keys are accepted and not checked.
 * Start: java stubs/weather-server/src/weatherserver/WeatherServer.java [port] [cities.csv]
 */
public final class WeatherServer {
    record City(String key, String name, String admin, String countryId, String country,
                String regionId, String region, double lat, double lon, String zone) {}

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private final List<City> cities = new ArrayList<>();
    private final HttpServer http;

    private WeatherServer(int port, Path citiesFile) throws IOException {
        List<String> lines = Files.readAllLines(citiesFile);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] f = line.split(",");
            cities.add(new City(f[0], f[1], f[2], f[3], f[4], f[5], f[6],
                    Double.parseDouble(f[7]), Double.parseDouble(f[8]), f[9]));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static WeatherServer start(int port, Path citiesFile) throws IOException {
        return new WeatherServer(port, citiesFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/weather-server/cities.csv");
        WeatherServer server = start(port, file);
        System.out.println("weather server on http://127.0.0.1:" + server.port()
                + " (run the app with -Dweather.server=http://127.0.0.1:" + server.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object body;
        int status = 200;
        try {
            body = route(path, q);
        } catch (IllegalArgumentException e) {
            // Every failed lookup gets this Code and Message body with status 404, even on the
            // weatherapi.com and WAQI paths. Those services answer errors in their own shapes:
            // weatherapi.com with an error object holding code and message, and WAQI with status
            // error.
            body = Map.of("Code", "NotFound", "Message", e.getMessage());
            status = 404;
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, Map<String, String> q) {
        Instant now = Instant.now();
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        String last = p[p.length - 1];
        if (path.startsWith("/weatherapi/v1/forecast.json")) {
            return weatherApiForecast(near(q.get("q")), Math.min(14, Integer.parseInt(q.getOrDefault("days", "3"))), now);
        }
        if (path.startsWith("/waqi/feed/geo:")) {
            return airQuality(near(path.substring("/waqi/feed/geo:".length()).replace(';', ',').replace("/", "")), now);
        }
        if (path.equals("/accuweather/locations/v1/cities/search")) {
            String name = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            return cities(c -> c.name().toLowerCase(Locale.ROOT).contains(name));
        }
        if (path.equals("/accuweather/locations/v1/cities/autocomplete")) {
            String name = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            // Autocomplete here returns the full location object, whereas AccuWeather's
            // autocomplete returns a short form with only key, type, rank, name, country and
            // administrative area.
            return cities(c -> c.name().toLowerCase(Locale.ROOT).startsWith(name));
        }
        if (path.equals("/accuweather/locations/v1/cities/geoposition/search")) {
            return location(near(q.get("q")));
        }
        if (path.startsWith("/accuweather/currentconditions/v1/")) {
            return List.of(currentCondition(byKey(last), now));
        }
        // count takes any number before the unit, whereas AccuWeather serves only fixed lengths,
        // such as 1, 5, 10 and 15 days or 1, 12, 24, 72 and 120 hours.
        if (path.startsWith("/accuweather/forecasts/v1/daily/")) {
            // AccuWeather's daily reply also carries a Headline object beside DailyForecasts; this
            // one has only the list.
            return Map.of("DailyForecasts", daily(byKey(last), count(p[p.length - 2], "day"), now));
        }
        if (path.startsWith("/accuweather/forecasts/v1/hourly/")) {
            return hourly(byKey(last), count(p[p.length - 2], "hour"), now);
        }
        if (path.startsWith("/accuweather/indices/v1/daily/")) {
            return indices(byKey(last), count(p[p.length - 2], "day"), now);
        }
        throw new IllegalArgumentException("no endpoint " + path);
    }

    // ---- cities ----

    private List<Object> cities(Predicate<City> match) {
        List<Object> out = new ArrayList<>();
        for (City c : cities) if (match.test(c)) out.add(location(c));
        return out;
    }

    private City byKey(String key) {
        return cities.stream().filter(c -> c.key().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no location " + key));
    }

    /** The city nearest to "lat,lon". */
    private City near(String latLon) {
        String[] ll = latLon.split(",");
        double lat = Double.parseDouble(ll[0].trim()), lon = Double.parseDouble(ll[1].trim());
        return cities.stream().min(Comparator.comparingDouble(
                c -> Math.pow(c.lat() - lat, 2) + Math.pow((c.lon() - lon) * Math.cos(Math.toRadians(lat)), 2))).orElseThrow();
    }

    private Map<String, Object> location(City c) {
        ZonedDateTime local = ZonedDateTime.now(ZoneId.of(c.zone()));
        // IsDaylightSaving is always false and PrimaryPostalCode always empty here, whatever the
        // zone's current rules, whereas AccuWeather fills both from real data.
        return obj("Version", 1, "Key", c.key(), "Type", "City", "Rank", 10,
                "LocalizedName", c.name(), "EnglishName", c.name(), "PrimaryPostalCode", "",
                "Region", obj("ID", c.regionId(), "LocalizedName", c.region(), "EnglishName", c.region()),
                "Country", obj("ID", c.countryId(), "LocalizedName", c.country(), "EnglishName", c.country()),
                "AdministrativeArea", obj("ID", c.admin(), "LocalizedName", c.admin(), "EnglishName", c.admin(),
                        "Level", 1, "CountryID", c.countryId()),
                "TimeZone", obj("Code", local.getZone().getId(), "Name", c.zone(),
                        "GmtOffset", local.getOffset().getTotalSeconds() / 3600.0, "IsDaylightSaving", false),
                "GeoPosition", obj("Latitude", c.lat(), "Longitude", c.lon()),
                "IsAlias", false, "SupplementalAdminAreas", List.of(), "DataSets", List.of("AirQuality"));
    }

    // ---- the weather, from position and time ----

    /** Day of year as a fraction of the year, shifted so the northern winter minimum falls in mid January. */
    private static double season(City c, ZonedDateTime t) {
        double s = -Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0);
        return Math.signum(c.lat()) * s * Math.min(1, Math.abs(c.lat()) / 60);
    }

    private static double dayLength(City c, ZonedDateTime t) {
        return 12 + 4 * season(c, t);
    }

    private static double temperature(City c, ZonedDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        double t0 = 28 - 0.35 * Math.abs(c.lat()) + 12 * season(c, t);
        return round1(t0 + 5 * Math.sin(2 * Math.PI * (hour - 9) / 24));
    }

    private static int cloudCover(City c, ZonedDateTime t) {
        long h = t.toEpochSecond() / 3600;
        return (int) Math.round(50 + 50 * Math.sin(c.lat() * 0.7 + c.lon() * 0.3 + h * 0.21));
    }

    private static int humidity(City c, ZonedDateTime t) {
        return 35 + cloudCover(c, t) / 2;
    }

    private static double windKph(City c, ZonedDateTime t) {
        long h = t.toEpochSecond() / 3600;
        return round1(6 + 14 * Math.abs(Math.sin(c.lon() * 0.13 + h * 0.17)));
    }

    private static int windDegrees(City c, ZonedDateTime t) {
        long h = t.toEpochSecond() / 3600;
        return (int) Math.floorMod(Math.round(c.lat() * 7 + c.lon() * 3 + h * 11), 360);
    }

    /** Saturation vapour pressure in hPa at t degrees C (Magnus formula). */
    private static double vapour(double t) {
        return 6.112 * Math.exp(17.62 * t / (243.12 + t));
    }

    private static double dewPoint(double t, int humidity) {
        double g = Math.log(humidity / 100.0 * vapour(t) / 6.112);
        return round1(243.12 * g / (17.62 - g));
    }

    /** The outside air warmed to 21 degrees C indoors. */
    private static int indoorHumidity(double t, int humidity) {
        return (int) Math.max(10, Math.min(100, Math.round(humidity * vapour(t) / vapour(21))));
    }

    private static int uvIndex(City c, ZonedDateTime t) {
        return isDay(c, t) ? (int) Math.round(10 * Math.cos(Math.toRadians(c.lat())) * (1 + season(c, t)) / 2 * (1 - cloudCover(c, t) / 200.0)) : 0;
    }

    private static String uvText(int uv) {
        return uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very High" : "Extreme";
    }

    /** Rain of the past hour in mm: only under showers, more the denser the cloud. */
    private static double rainMm(City c, ZonedDateTime t) {
        int cloud = cloudCover(c, t);
        return icon(cloud, true) == 12 ? round1((cloud - 80) / 10.0) : 0;
    }

    /** Rain over the given hours up to t, in mm and in inches. */
    private static Map<String, Object> rainOver(City c, ZonedDateTime t, int hours) {
        double mm = 0;
        for (int h = 0; h < hours; h++) mm += rainMm(c, t.minusHours(h));
        return obj("Metric", metric(round1(mm), "mm", 3), "Imperial", metric(Math.round(mm / 0.254) / 100.0, "in", 1));
    }

    /** A pollen or spore count that peaks on day peakDay of the northern year (half a year later south of the equator), less under cloud. */
    private static int pollen(City c, ZonedDateTime t, int peakDay, int peak) {
        double s = Math.cos(2 * Math.PI * (t.getDayOfYear() - peakDay - (c.lat() < 0 ? 182 : 0)) / 365.0);
        return (int) Math.round(peak * Math.max(0, s) * (1 - cloudCover(c, t) / 200.0));
    }

    private static boolean isDay(City c, ZonedDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0, half = dayLength(c, t) / 2;
        return hour >= 12 - half && hour < 12 + half;
    }

    private static int icon(int cloud, boolean day) {
        int i = cloud < 25 ? 1 : cloud < 60 ? 3 : cloud < 85 ? 6 : 12;
        return day || i == 12 ? i : i == 1 ? 33 : i == 3 ? 35 : 38;
    }

    private static String phrase(int icon) {
        return switch (icon) {
            case 1 -> "Sunny";
            case 3 -> "Partly sunny";
            case 6 -> "Mostly cloudy";
            case 12 -> "Showers";
            case 33 -> "Clear";
            case 35 -> "Partly cloudy";
            default -> "Mostly cloudy";
        };
    }

    private static String compass(int degrees) {
        String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return names[(int) Math.round(degrees / 45.0) % 8];
    }

    private static Map<String, Object> metric(double value, String unit, int type) {
        return obj("Value", value, "Unit", unit, "UnitType", type);
    }

    private static Map<String, Object> celsius(double c) {
        return obj("Metric", metric(c, "C", 17), "Imperial", metric(round1(c * 9 / 5 + 32), "F", 18));
    }

    /** A RealFeel temperature with its phrase. */
    private static Map<String, Object> feel(double c) {
        String phrase = c < 0 ? "Very Cold" : c < 10 ? "Cold" : c < 18 ? "Cool" : c < 26 ? "Pleasant" : c < 32 ? "Warm" : "Hot";
        return obj("Value", c, "Unit", "C", "UnitType", 17, "Phrase", phrase);
    }

    /** One AirAndPollen entry; its category is the first of the four upper bounds that value stays within (5 past them all). */
    private static Map<String, Object> airAndPollen(String name, int value, int... bounds) {
        String[] categories = {"Low", "Moderate", "High", "Very High", "Extreme"};
        int level = 1;
        while (level < 5 && value > bounds[level - 1]) level++;
        return obj("Name", name, "Value", value, "Category", categories[level - 1], "CategoryValue", level);
    }

    /** The Day (or Night) part of a daily forecast, at time t: icon, wind, and the 12 hours' humidity and highest chance of rain. */
    private static Map<String, Object> halfDay(City c, ZonedDateTime t, boolean day) {
        int cloud = cloudCover(c, t), ic = icon(cloud, day), deg = windDegrees(c, t);
        int low = 100, high = 0, sum = 0, rain = 0;
        for (int h = -6; h < 6; h++) {
            int rh = humidity(c, t.plusHours(h)), cl = cloudCover(c, t.plusHours(h));
            low = Math.min(low, rh);
            high = Math.max(high, rh);
            sum += rh;
            rain = Math.max(rain, icon(cl, day) == 12 ? cl : cl / 4);
        }
        return obj("Icon", ic, "IconPhrase", phrase(ic), "HasPrecipitation", ic == 12,
                "Wind", obj("Speed", metric(windKph(c, t), "km/h", 7), "Direction", obj("Degrees", deg, "Localized", compass(deg), "English", compass(deg))),
                "RelativeHumidity", obj("Minimum", low, "Maximum", high, "Average", Math.round(sum / 12.0)),
                "PrecipitationProbability", rain, "RainProbability", rain, "CloudCover", cloud);
    }

    /** The moon on a day: its age since a known new moon (2000-01-06 18:14 UTC), that age's phase, and rise and set, later each day of its age. */
    private static Map<String, Object> moon(ZonedDateTime day, ZonedDateTime sunrise) {
        double month = 29.530589, age = ((day.plusHours(12).toEpochSecond() - 947182440L) / 86400.0 % month + month) % month;
        String[] phases = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"};
        ZonedDateTime rise = sunrise.plusMinutes(Math.round(age / month * 24 * 60)), set = rise.plusMinutes(745);
        return obj("Rise", ISO.format(rise), "EpochRise", rise.toEpochSecond(), "Set", ISO.format(set), "EpochSet", set.toEpochSecond(),
                "Phase", phases[(int) Math.round(age / month * 8) % 8], "Age", (int) age);
    }

    private Map<String, Object> currentCondition(City c, Instant now) {
        ZonedDateTime t = now.atZone(ZoneId.of(c.zone()));
        int cloud = cloudCover(c, t), deg = windDegrees(c, t), ic = icon(cloud, isDay(c, t));
        double kph = windKph(c, t);
        Map<String, Object> rain = obj("Precipitation", rainOver(c, t, 1), "PastHour", rainOver(c, t, 1));
        for (int n : new int[] {3, 6, 9, 12, 18, 24}) rain.put("Past" + n + "Hours", rainOver(c, t, n));
        // AccuWeather's current conditions also carry MobileLink and Link, which this reply leaves
        // out.
        return obj("LocalObservationDateTime", ISO.format(t.truncatedTo(ChronoUnit.MINUTES)),
                "EpochTime", now.getEpochSecond(), "WeatherText", phrase(ic), "WeatherIcon", ic,
                "HasPrecipitation", ic == 12, "IsDayTime", isDay(c, t),
                "Temperature", celsius(temperature(c, t)),
                "RealFeelTemperature", celsius(round1(temperature(c, t) - kph / 10)),
                "RelativeHumidity", humidity(c, t), "CloudCover", cloud,
                "IndoorRelativeHumidity", indoorHumidity(temperature(c, t), humidity(c, t)),
                "DewPoint", celsius(dewPoint(temperature(c, t), humidity(c, t))),
                "UVIndex", uvIndex(c, t), "UVIndexText", uvText(uvIndex(c, t)),
                "PrecipitationSummary", rain,
                "Wind", obj("Direction", obj("Degrees", deg, "Localized", compass(deg), "English", compass(deg)),
                        "Speed", obj("Metric", metric(kph, "km/h", 7), "Imperial", metric(round1(kph / 1.609), "mi/h", 9))),
                "Pressure", obj("Metric", metric(1013 - cloud / 5, "mb", 14), "Imperial", metric(round1((1013 - cloud / 5) / 33.864), "inHg", 12)),
                "Visibility", obj("Metric", metric(cloud > 85 ? 8 : 16, "km", 6), "Imperial", metric(cloud > 85 ? 5 : 10, "mi", 2)));
    }

    private List<Object> daily(City c, int days, Instant now) {
        List<Object> out = new ArrayList<>();
        ZonedDateTime day0 = now.atZone(ZoneId.of(c.zone())).truncatedTo(ChronoUnit.DAYS);
        for (int d = 0; d < days; d++) {
            ZonedDateTime day = day0.plusDays(d), noon = day.plusHours(12);
            double half = dayLength(c, noon) / 2;
            ZonedDateTime rise = day.plusMinutes(Math.round((12 - half) * 60)), set = day.plusMinutes(Math.round((12 + half) * 60));
            double min = temperature(c, day.plusHours(3)), max = temperature(c, day.plusHours(15));
            int uv = (int) Math.round(8 * Math.cos(Math.toRadians(c.lat())) * (1 + season(c, noon)) / 2);
            out.add(obj("Date", ISO.format(day.plusHours(7)), "EpochDate", day.plusHours(7).toEpochSecond(),
                    "Sun", obj("Rise", ISO.format(rise), "EpochRise", rise.toEpochSecond(), "Set", ISO.format(set), "EpochSet", set.toEpochSecond()),
                    "Moon", moon(day, rise),
                    "Temperature", obj("Minimum", metric(min, "C", 17), "Maximum", metric(max, "C", 17)),
                    "RealFeelTemperature", obj("Minimum", feel(round1(min - windKph(c, day.plusHours(3)) / 10)),
                            "Maximum", feel(round1(max - windKph(c, day.plusHours(15)) / 10))),
                    "HoursOfSun", round1(2 * half * (1 - cloudCover(c, noon) / 100.0)),
                    "AirAndPollen", List.of(
                            obj("Name", "AirQuality", "Value", humidity(c, noon), "Category", humidity(c, noon) > 50 ? "Moderate" : "Good",
                                    "CategoryValue", humidity(c, noon) > 50 ? 2 : 1, "Type", "Ozone"),
                            airAndPollen("Grass", pollen(c, noon, 160, 60), 4, 19, 199, 499),
                            airAndPollen("Mold", pollen(c, noon, 270, 9000), 6499, 12999, 49999, 99999),
                            airAndPollen("Ragweed", pollen(c, noon, 240, 80), 9, 49, 499, 999),
                            airAndPollen("Tree", pollen(c, noon, 110, 900), 14, 89, 1499, 2999),
                            airAndPollen("UVIndex", uv, 2, 5, 7, 10)),
                    "Day", halfDay(c, noon, true),
                    "Night", halfDay(c, day.plusHours(23), false),
                    "Sources", List.of("WeatherServer")));
        }
        return out;
    }

    private List<Object> hourly(City c, int hours, Instant now) {
        List<Object> out = new ArrayList<>();
        ZonedDateTime first = now.atZone(ZoneId.of(c.zone())).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int h = 0; h < hours; h++) {
            ZonedDateTime t = first.plusHours(h);
            int cloud = cloudCover(c, t), ic = icon(cloud, isDay(c, t)), deg = windDegrees(c, t);
            out.add(obj("DateTime", ISO.format(t), "EpochDateTime", t.toEpochSecond(), "WeatherIcon", ic,
                    "IconPhrase", phrase(ic), "HasPrecipitation", ic == 12, "IsDaylight", isDay(c, t),
                    "Temperature", metric(temperature(c, t), "C", 17),
                    "RealFeelTemperature", feel(round1(temperature(c, t) - windKph(c, t) / 10)),
                    "Wind", obj("Speed", metric(windKph(c, t), "km/h", 7), "Direction", obj("Degrees", deg, "Localized", compass(deg), "English", compass(deg))),
                    "RelativeHumidity", humidity(c, t), "CloudCover", cloud, "UVIndex", uvIndex(c, t), "UVIndexText", uvText(uvIndex(c, t)),
                    "PrecipitationProbability", ic == 12 ? cloud : cloud / 4, "RainProbability", ic == 12 ? cloud : cloud / 4));
        }
        return out;
    }

    private List<Object> indices(City c, int days, Instant now) {
        String[] names = {"Running Forecast", "Outdoor Activity Forecast", "Sun Glare Forecast", "Air Quality Forecast", "Dust & Dander Forecast"};
        String[] categories = {"Poor", "Fair", "Good", "Very Good", "Excellent"};
        List<Object> out = new ArrayList<>();
        ZonedDateTime day0 = now.atZone(ZoneId.of(c.zone())).truncatedTo(ChronoUnit.DAYS).plusHours(7);
        for (int i = 0; i < names.length; i++) {
            for (int d = 0; d < days; d++) {
                ZonedDateTime day = day0.plusDays(d);
                int value = (int) Math.round(5 - cloudCover(c, day.plusHours(5)) / 25.0 + i % 2);
                int cat = Math.max(1, Math.min(5, value));
                out.add(obj("Name", names[i], "ID", i + 1, "Ascending", true, "LocalDateTime", ISO.format(day),
                        "EpochDateTime", day.toEpochSecond(), "Value", (double) value, "Category", categories[cat - 1],
                        "CategoryValue", cat, "Text", names[i].replace(" Forecast", "") + ": " + categories[cat - 1]));
            }
        }
        return out;
    }

    private Map<String, Object> airQuality(City c, Instant now) {
        ZonedDateTime t = now.atZone(ZoneId.of(c.zone()));
        long h = now.getEpochSecond() / 3600;
        double pm25 = Math.round(15 + 60 * Math.abs(Math.sin(c.lat() * c.lon() * 0.01 + h * 0.05)));
        double pm10 = Math.round(pm25 * 0.8), o3 = Math.round(20 + humidity(c, t) / 3.0);
        List<Object> o3days = new ArrayList<>(), pm25days = new ArrayList<>(), pm10days = new ArrayList<>();
        for (int d = 0; d < 5; d++) {
            String day = t.plusDays(d).toLocalDate().toString();
            double v = Math.round(15 + 60 * Math.abs(Math.sin(c.lat() * c.lon() * 0.01 + (h + 24 * d) * 0.05)));
            pm25days.add(obj("avg", v, "max", v + 10, "min", Math.max(0, v - 10), "day", day));
            pm10days.add(obj("avg", Math.round(v * 0.8), "max", Math.round(v * 0.8) + 8, "min", Math.max(0, Math.round(v * 0.8) - 8), "day", day));
            o3days.add(obj("avg", o3, "max", o3 + 5, "min", o3 - 5, "day", day));
        }
        // The WAQI reply lacks the attributions list the real feed returns. Here idx is the city
        // key parsed as a number, not a station index.
        return obj("status", "ok", "data", obj("aqi", Math.max(pm25, pm10), "idx", Integer.parseInt(c.key()),
                "dominentpol", pm25 >= pm10 ? "pm25" : "pm10",
                "city", obj("geo", List.of(c.lat(), c.lon()), "name", c.name() + ", " + c.country()),
                "iaqi", obj("pm25", obj("v", pm25), "pm10", obj("v", pm10), "o3", obj("v", o3),
                        "no2", obj("v", Math.round(pm25 / 3)), "so2", obj("v", Math.round(pm25 / 8)),
                        "co", obj("v", Math.round(pm25 / 10)), "t", obj("v", temperature(c, t)),
                        "h", obj("v", humidity(c, t)), "w", obj("v", round1(windKph(c, t) / 3.6))),
                "time", obj("s", t.toLocalDateTime().truncatedTo(ChronoUnit.HOURS).toString().replace('T', ' '),
                        "tz", t.getOffset().getId(), "v", now.getEpochSecond()),
                "forecast", obj("daily", obj("o3", o3days, "pm25", pm25days, "pm10", pm10days))));
    }

    private Map<String, Object> weatherApiForecast(City c, int days, Instant now) {
        ZonedDateTime t = now.atZone(ZoneId.of(c.zone()));
        double temp = temperature(c, t), kph = windKph(c, t);
        int deg = windDegrees(c, t), cloud = cloudCover(c, t);
        DateTimeFormatter minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        // The icon is an empty string where weatherapi.com gives an image URL. The code is 1000
        // plus this server's icon number, so it matches weatherapi.com's condition codes only for
        // some values. The block also omits fields weatherapi.com sends, such as feelslike_f,
        // pressure_in, precip_mm, uv and gust_kph.
        Map<String, Object> current = obj("last_updated_epoch", now.getEpochSecond(), "last_updated", minutes.format(t),
                "temp_c", temp, "temp_f", round1(temp * 9 / 5 + 32), "is_day", isDay(c, t) ? 1 : 0,
                "condition", obj("text", phrase(icon(cloud, isDay(c, t))), "icon", "", "code", 1000 + icon(cloud, isDay(c, t))),
                "wind_kph", kph, "wind_mph", round1(kph / 1.609), "wind_degree", deg, "wind_dir", compass(deg),
                "pressure_mb", 1013.0 - cloud / 5, "humidity", humidity(c, t), "cloud", cloud,
                "feelslike_c", round1(temp - kph / 10), "vis_km", cloud > 85 ? 8.0 : 16.0);
        List<Object> forecastDays = new ArrayList<>();
        ZonedDateTime day0 = t.truncatedTo(ChronoUnit.DAYS);
        for (int d = 0; d < days; d++) {
            ZonedDateTime day = day0.plusDays(d);
            List<Object> hours = new ArrayList<>();
            // Hour and day entries carry only these few fields, whereas weatherapi.com's also give
            // condition, wind, rain and more.
            for (int h = 0; h < 24; h++) {
                ZonedDateTime ht = day.plusHours(h);
                hours.add(obj("time_epoch", ht.toEpochSecond(), "time", minutes.format(ht), "temp_c", temperature(c, ht),
                        "is_day", isDay(c, ht) ? 1 : 0, "humidity", humidity(c, ht), "cloud", cloudCover(c, ht)));
            }
            forecastDays.add(obj("date", day.toLocalDate().toString(), "date_epoch", day.toEpochSecond(),
                    "day", obj("maxtemp_c", temperature(c, day.plusHours(15)), "mintemp_c", temperature(c, day.plusHours(3))),
                    "hour", hours));
        }
        return obj("location", obj("name", c.name(), "region", c.admin(), "country", c.country(), "lat", c.lat(),
                        "lon", c.lon(), "tz_id", c.zone(), "localtime_epoch", now.getEpochSecond(), "localtime", minutes.format(t)),
                "current", current, "forecast", obj("forecastday", forecastDays));
    }

    // ---- small helpers ----

    private static int count(String segment, String unit) {
        return Integer.parseInt(segment.substring(0, segment.length() - unit.length()));
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char ch : s.toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            return b.append('"').toString();
        }
        if (o instanceof Map<?, ?> m) {
            List<String> parts = new ArrayList<>();
            m.forEach((k, v) -> parts.add(json(k.toString()) + ":" + json(v)));
            return "{" + String.join(",", parts) + "}";
        }
        if (o instanceof List<?> l) {
            List<String> parts = new ArrayList<>();
            for (Object v : l) parts.add(json(v));
            return "[" + String.join(",", parts) + "]";
        }
        return o.toString();
    }
}

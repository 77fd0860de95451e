/*
 * Runs one prepared Room query against the database behind a WeatherDaoImpl and turns every result
 * row into an HourForecast, with its nested measurement objects filled in. call() looks up all
 * column positions once by name, then walks the cursor row by row. For each row it builds the
 * nested measurement groups first, then the flat scalar fields, then attaches the groups to the
 * forecast. The cursor is closed in a finally block whether mapping succeeds or throws. The query
 * object is released only from finalize(), not from call(), so it can be run more than once.
 */
package app.currentcondition.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import weatherforecast.radar.widget.accuweather.hourforecast.Ceiling;
import weatherforecast.radar.widget.accuweather.hourforecast.DewPoint;
import weatherforecast.radar.widget.accuweather.hourforecast.Direction;
import weatherforecast.radar.widget.accuweather.hourforecast.Evapotranspiration;
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast;
import weatherforecast.radar.widget.accuweather.hourforecast.Ice;
import weatherforecast.radar.widget.accuweather.hourforecast.Rain;
import weatherforecast.radar.widget.accuweather.hourforecast.RealFeelTemperature;
import weatherforecast.radar.widget.accuweather.hourforecast.RealFeelTemperatureShade;
import weatherforecast.radar.widget.accuweather.hourforecast.Snow;
import weatherforecast.radar.widget.accuweather.hourforecast.SolarIrradiance;
import weatherforecast.radar.widget.accuweather.hourforecast.Speed;
import weatherforecast.radar.widget.accuweather.hourforecast.Speed_Gust;
import weatherforecast.radar.widget.accuweather.hourforecast.Temperature;
import weatherforecast.radar.widget.accuweather.hourforecast.TotalLiquid;
import weatherforecast.radar.widget.accuweather.hourforecast.Visibility;
import weatherforecast.radar.widget.accuweather.hourforecast.WetBulbTemperature;
import weatherforecast.radar.widget.accuweather.hourforecast.Wind;
import weatherforecast.radar.widget.accuweather.hourforecast.WindGust;

/**
 * Used as a Callable so the caller can choose when and on which thread the query runs; each call()
 * produces a fresh list and shares no state between rows or between calls.
 */
public final class HourForecastLoader implements Callable<List<HourForecast>> {
    /**
     * Source of the database handle; it is read through the static WeatherDaoImpl.getDatabase
     * accessor rather than used directly.
     */
    public final WeatherDaoImpl dao;
    /**
     * Prepared statement with its arguments already bound; it is owned by this loader until
     * finalize() releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores both references; nothing is queried until call() runs.
     */
    public HourForecastLoader(WeatherDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Releases the query when the loader is garbage collected rather than at the end of call(), so
     * repeated call() invocations can reuse the same bound statement. After release the query must
     * not be run again.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Result is an ArrayList in row order, which is allowed because it is a List. An empty result
     * set gives an empty list, never null. Any exception while reading propagates after the cursor
     * is closed, and no partial list is returned.
     */
    @Override
    public final ArrayList<HourForecast> call() throws Exception {
        // The cursor is opened outside the try, so a failure here has no cursor to close.
        Cursor cursor = WeatherDaoImpl.getDatabase(this.dao).query(this.query);
        ArrayList<HourForecast> list;

        try {
            // Every column position is looked up once by name before the loop; the loop then reads
            // only by index, so the row-mapping code does not depend on the column order of the
            // SELECT.
            int indexWeatherPrimaryKey = CursorUtil.getColumnIndex(cursor, "weatherPrimaryKey");
            int indexDateTime = CursorUtil.getColumnIndex(cursor, "DateTime");
            int indexEpochDateTime = CursorUtil.getColumnIndex(cursor, "EpochDateTime");
            int indexWeatherIcon = CursorUtil.getColumnIndex(cursor, "WeatherIcon");
            int indexIconPhrase = CursorUtil.getColumnIndex(cursor, "IconPhrase");
            int indexHasPrecipitation = CursorUtil.getColumnIndex(cursor, "HasPrecipitation");
            int indexIsDaylight = CursorUtil.getColumnIndex(cursor, "IsDaylight");
            int indexRelativeHumidity = CursorUtil.getColumnIndex(cursor, "RelativeHumidity");
            int indexIndoorRelativeHumidity = CursorUtil.getColumnIndex(cursor, "IndoorRelativeHumidity");
            int indexUVIndex = CursorUtil.getColumnIndex(cursor, "UVIndex");
            int indexUVIndexText = CursorUtil.getColumnIndex(cursor, "UVIndexText");
            int indexPrecipitationProbability = CursorUtil.getColumnIndex(cursor, "PrecipitationProbability");
            int indexThunderstormProbability = CursorUtil.getColumnIndex(cursor, "ThunderstormProbability");
            int indexRainProbability = CursorUtil.getColumnIndex(cursor, "RainProbability");
            int indexSnowProbability = CursorUtil.getColumnIndex(cursor, "SnowProbability");
            int indexIceProbability = CursorUtil.getColumnIndex(cursor, "IceProbability");
            int indexCloudCover = CursorUtil.getColumnIndex(cursor, "CloudCover");
            int indexMobileLink = CursorUtil.getColumnIndex(cursor, "MobileLink");
            int indexLink = CursorUtil.getColumnIndex(cursor, "Link");
            int indexTemperatureValue = CursorUtil.getColumnIndex(cursor, "TemperatureValue");
            int indexTemperatureUnit = CursorUtil.getColumnIndex(cursor, "TemperatureUnit");
            int indexTemperatureUnitType = CursorUtil.getColumnIndex(cursor, "TemperatureUnitType");
            // Embedded groups use prefixed column names such as RealFeelTemperature_Value, while
            // Temperature uses the unprefixed TemperatureValue, TemperatureUnit and
            // TemperatureUnitType, so each group's lookups must match its own naming.
            int indexRealFeelValue = CursorUtil.getColumnIndex(cursor, "RealFeelTemperature_Value");
            int indexRealFeelUnit = CursorUtil.getColumnIndex(cursor, "RealFeelTemperature_Unit");
            int indexRealFeelUnitType = CursorUtil.getColumnIndex(cursor, "RealFeelTemperature_UnitType");
            int indexRealFeelPhrase = CursorUtil.getColumnIndex(cursor, "RealFeelTemperature_Phrase");
            int indexRealFeelShadeValue = CursorUtil.getColumnIndex(cursor, "RealFeelTemperatureShade_Value");
            int indexRealFeelShadeUnit = CursorUtil.getColumnIndex(cursor, "RealFeelTemperatureShade_Unit");
            int indexRealFeelShadeUnitType = CursorUtil.getColumnIndex(cursor, "RealFeelTemperatureShade_UnitType");
            int indexRealFeelShadePhrase = CursorUtil.getColumnIndex(cursor, "RealFeelTemperatureShade_Phrase");
            int indexWetBulbValue = CursorUtil.getColumnIndex(cursor, "WetBulbTemperature_Value");
            int indexWetBulbUnit = CursorUtil.getColumnIndex(cursor, "WetBulbTemperature_Unit");
            int indexWetBulbUnitType = CursorUtil.getColumnIndex(cursor, "WetBulbTemperature_UnitType");
            int indexDewPointValue = CursorUtil.getColumnIndex(cursor, "DewPoint_Value");
            int indexDewPointUnit = CursorUtil.getColumnIndex(cursor, "DewPoint_Unit");
            int indexDewPointUnitType = CursorUtil.getColumnIndex(cursor, "DewPoint_UnitType");
            // The Speed_* and direction columns Degrees, Localized and English together feed the
            // single Wind object built below.
            int indexSpeedValue = CursorUtil.getColumnIndex(cursor, "Speed_Value");
            int indexSpeedUnit = CursorUtil.getColumnIndex(cursor, "Speed_Unit");
            int indexSpeedUnitType = CursorUtil.getColumnIndex(cursor, "Speed_UnitType");
            int indexDegrees = CursorUtil.getColumnIndex(cursor, "Degrees");
            int indexLocalized = CursorUtil.getColumnIndex(cursor, "Localized");
            int indexEnglish = CursorUtil.getColumnIndex(cursor, "English");
            // Gust columns have their own Speed_Gust_ prefix, so they stay separate from the plain
            // Speed_ wind columns even though both map to a speed-like type.
            int indexSpeedGustValue = CursorUtil.getColumnIndex(cursor, "Speed_Gust_Value");
            int indexSpeedGustUnit = CursorUtil.getColumnIndex(cursor, "Speed_Gust_Unit");
            int indexSpeedGustUnitType = CursorUtil.getColumnIndex(cursor, "Speed_Gust_UnitType");
            int indexVisibilityValue = CursorUtil.getColumnIndex(cursor, "Visibility_Value");
            int indexVisibilityUnit = CursorUtil.getColumnIndex(cursor, "Visibility_Unit");
            int indexVisibilityUnitType = CursorUtil.getColumnIndex(cursor, "Visibility_UnitType");
            int indexCeilingValue = CursorUtil.getColumnIndex(cursor, "Ceiling_Value");
            int indexCeilingUnit = CursorUtil.getColumnIndex(cursor, "Ceiling_Unit");
            int indexCeilingUnitType = CursorUtil.getColumnIndex(cursor, "Ceiling_UnitType");
            int indexTotalLiquidValue = CursorUtil.getColumnIndex(cursor, "TotalLiquid_Value");
            int indexTotalLiquidUnit = CursorUtil.getColumnIndex(cursor, "TotalLiquid_Unit");
            int indexTotalLiquidUnitType = CursorUtil.getColumnIndex(cursor, "TotalLiquid_UnitType");
            int indexRainValue = CursorUtil.getColumnIndex(cursor, "Rain_Value");
            int indexRainUnit = CursorUtil.getColumnIndex(cursor, "Rain_Unit");
            int indexRainUnitType = CursorUtil.getColumnIndex(cursor, "Rain_UnitType");
            int indexSnowValue = CursorUtil.getColumnIndex(cursor, "Snow_Value");
            int indexSnowUnit = CursorUtil.getColumnIndex(cursor, "Snow_Unit");
            int indexSnowUnitType = CursorUtil.getColumnIndex(cursor, "Snow_UnitType");
            int indexIceValue = CursorUtil.getColumnIndex(cursor, "Ice_Value");
            int indexIceUnit = CursorUtil.getColumnIndex(cursor, "Ice_Unit");
            int indexIceUnitType = CursorUtil.getColumnIndex(cursor, "Ice_UnitType");
            int indexEvapotranspirationValue = CursorUtil.getColumnIndex(cursor, "Evapotranspiration_Value");
            int indexEvapotranspirationUnit = CursorUtil.getColumnIndex(cursor, "Evapotranspiration_Unit");
            int indexEvapotranspirationUnitType = CursorUtil.getColumnIndex(cursor, "Evapotranspiration_UnitType");
            int indexSolarIrradianceValue = CursorUtil.getColumnIndex(cursor, "SolarIrradiance_Value");
            int indexSolarIrradianceUnit = CursorUtil.getColumnIndex(cursor, "SolarIrradiance_Unit");
            int indexSolarIrradianceUnitType = CursorUtil.getColumnIndex(cursor, "SolarIrradiance_UnitType");
            // The cursor's row count is used as the initial capacity, so adding one forecast per
            // row does not trigger a resize.
            list = new ArrayList<>(cursor.getCount());

            // moveToNext starts before the first row and returns false after the last, so every
            // row is visited exactly once; with zero rows the body never runs.
            while (cursor.moveToNext()) {
                // An embedded group stays null when all of its columns are null.
                Temperature temperature;
                // A single non-null column is enough to build the object. For example, if only
                // TemperatureUnit holds a string, a Temperature is still created with that unit.
                if (cursor.isNull(indexTemperatureValue) && cursor.isNull(indexTemperatureUnit) && cursor.isNull(indexTemperatureUnitType)) {
                    temperature = null;
                } else {
                    temperature = new Temperature();
                    // The value and unit type are primitive reads with no null check of their own;
                    // only the unit string keeps a null through the isNull branch below.
                    temperature.TemperatureValue = cursor.getDouble(indexTemperatureValue);
                    if (cursor.isNull(indexTemperatureUnit)) {
                        temperature.TemperatureUnit = null;
                    } else {
                        temperature.TemperatureUnit = cursor.getString(indexTemperatureUnit);
                    }
                    temperature.TemperatureUnitType = cursor.getInt(indexTemperatureUnitType);
                }

                RealFeelTemperature realFeelTemperature;
                // This group has four columns, adding the phrase, and all four must be null for
                // the whole object to stay null.
                if (cursor.isNull(indexRealFeelValue) && cursor.isNull(indexRealFeelUnit) && cursor.isNull(indexRealFeelUnitType) && cursor.isNull(indexRealFeelPhrase)) {
                    realFeelTemperature = null;
                } else {
                    realFeelTemperature = new RealFeelTemperature();
                    realFeelTemperature.RealFeelTemperature_Value = cursor.getDouble(indexRealFeelValue);
                    if (cursor.isNull(indexRealFeelUnit)) {
                        realFeelTemperature.RealFeelTemperature_Unit = null;
                    } else {
                        realFeelTemperature.RealFeelTemperature_Unit = cursor.getString(indexRealFeelUnit);
                    }
                    realFeelTemperature.RealFeelTemperature_UnitType = cursor.getInt(indexRealFeelUnitType);
                    if (cursor.isNull(indexRealFeelPhrase)) {
                        realFeelTemperature.RealFeelTemperature_Phrase = null;
                    } else {
                        realFeelTemperature.RealFeelTemperature_Phrase = cursor.getString(indexRealFeelPhrase);
                    }
                }

                RealFeelTemperatureShade realFeelTemperatureShade;
                // Same four-column rule as the real-feel group, read from the
                // RealFeelTemperatureShade_ prefixed columns.
                if (cursor.isNull(indexRealFeelShadeValue) && cursor.isNull(indexRealFeelShadeUnit) && cursor.isNull(indexRealFeelShadeUnitType) && cursor.isNull(indexRealFeelShadePhrase)) {
                    realFeelTemperatureShade = null;
                } else {
                    realFeelTemperatureShade = new RealFeelTemperatureShade();
                    realFeelTemperatureShade.RealFeelTemperatureShade_Value = cursor.getDouble(indexRealFeelShadeValue);
                    if (cursor.isNull(indexRealFeelShadeUnit)) {
                        realFeelTemperatureShade.RealFeelTemperatureShade_Unit = null;
                    } else {
                        realFeelTemperatureShade.RealFeelTemperatureShade_Unit = cursor.getString(indexRealFeelShadeUnit);
                    }
                    realFeelTemperatureShade.RealFeelTemperatureShade_UnitType = cursor.getInt(indexRealFeelShadeUnitType);
                    if (cursor.isNull(indexRealFeelShadePhrase)) {
                        realFeelTemperatureShade.RealFeelTemperatureShade_Phrase = null;
                    } else {
                        realFeelTemperatureShade.RealFeelTemperatureShade_Phrase = cursor.getString(indexRealFeelShadePhrase);
                    }
                }

                // Same three-column pattern as Temperature: a numeric value, a nullable unit
                // string and an integer unit type.
                WetBulbTemperature wetBulbTemperature;
                if (cursor.isNull(indexWetBulbValue) && cursor.isNull(indexWetBulbUnit) && cursor.isNull(indexWetBulbUnitType)) {
                    wetBulbTemperature = null;
                } else {
                    wetBulbTemperature = new WetBulbTemperature();
                    wetBulbTemperature.WetBulbTemperature_Value = cursor.getDouble(indexWetBulbValue);
                    if (cursor.isNull(indexWetBulbUnit)) {
                        wetBulbTemperature.WetBulbTemperature_Unit = null;
                    } else {
                        wetBulbTemperature.WetBulbTemperature_Unit = cursor.getString(indexWetBulbUnit);
                    }
                    wetBulbTemperature.WetBulbTemperature_UnitType = cursor.getInt(indexWetBulbUnitType);
                }

                // Dew point follows the same value, unit and unit-type pattern, read from the
                // DewPoint_ columns.
                DewPoint dewPoint;
                if (cursor.isNull(indexDewPointValue) && cursor.isNull(indexDewPointUnit) && cursor.isNull(indexDewPointUnitType)) {
                    dewPoint = null;
                } else {
                    dewPoint = new DewPoint();
                    dewPoint.DewPoint_Value = cursor.getDouble(indexDewPointValue);
                    if (cursor.isNull(indexDewPointUnit)) {
                        dewPoint.DewPoint_Unit = null;
                    } else {
                        dewPoint.DewPoint_Unit = cursor.getString(indexDewPointUnit);
                    }
                    dewPoint.DewPoint_UnitType = cursor.getInt(indexDewPointUnitType);
                }

                Wind wind;
                // Wind is null only when all six speed and direction columns are null. If any one
                // of them holds a value, a Wind is created, and each of its two parts is then
                // decided separately below.
                if (cursor.isNull(indexSpeedValue) && cursor.isNull(indexSpeedUnit) && cursor.isNull(indexSpeedUnitType)
                        && cursor.isNull(indexDegrees) && cursor.isNull(indexLocalized) && cursor.isNull(indexEnglish)) {
                    wind = null;
                } else {
                    Speed speed;
                    // Speed is decided from its own three columns only. For example, a row with
                    // only Degrees set yields a Wind whose Speed is null and whose Direction holds
                    // the degrees.
                    if (cursor.isNull(indexSpeedValue) && cursor.isNull(indexSpeedUnit) && cursor.isNull(indexSpeedUnitType)) {
                        speed = null;
                    } else {
                        speed = new Speed();
                        speed.Speed_Value = cursor.getDouble(indexSpeedValue);
                        if (cursor.isNull(indexSpeedUnit)) {
                            speed.Speed_Unit = null;
                        } else {
                            speed.Speed_Unit = cursor.getString(indexSpeedUnit);
                        }
                        speed.Speed_UnitType = cursor.getInt(indexSpeedUnitType);
                    }

                    Direction direction;
                    // Direction is likewise null only when Degrees, Localized and English are all
                    // null.
                    if (cursor.isNull(indexDegrees) && cursor.isNull(indexLocalized) && cursor.isNull(indexEnglish)) {
                        direction = null;
                    } else {
                        direction = new Direction();
                        // Degrees is read as an int with no null check, so a direction built
                        // because only a text column is set still gets an int from this read.
                        direction.Degrees = cursor.getInt(indexDegrees);
                        if (cursor.isNull(indexLocalized)) {
                            direction.Localized = null;
                        } else {
                            direction.Localized = cursor.getString(indexLocalized);
                        }
                        if (cursor.isNull(indexEnglish)) {
                            direction.English = null;
                        } else {
                            direction.English = cursor.getString(indexEnglish);
                        }
                    }

                    // Wind is assembled after both parts are decided, so a non-null Wind can carry
                    // one null part but never two.
                    wind = new Wind();
                    wind.Speed = speed;
                    wind.Direction = direction;
                }

                WindGust windGust;
                // The outer and inner conditions test the same three gust columns, so whenever a
                // WindGust exists its Speed is non-null, and when all three are null both stay
                // null.
                if (cursor.isNull(indexSpeedGustValue) && cursor.isNull(indexSpeedGustUnit) && cursor.isNull(indexSpeedGustUnitType)) {
                    windGust = null;
                } else {
                    Speed_Gust speedGust;
                    if (cursor.isNull(indexSpeedGustValue) && cursor.isNull(indexSpeedGustUnit) && cursor.isNull(indexSpeedGustUnitType)) {
                        speedGust = null;
                    } else {
                        speedGust = new Speed_Gust();
                        speedGust.Speed_Gust_Value = cursor.getDouble(indexSpeedGustValue);
                        if (cursor.isNull(indexSpeedGustUnit)) {
                            speedGust.Speed_Gust_Unit = null;
                        } else {
                            speedGust.Speed_Gust_Unit = cursor.getString(indexSpeedGustUnit);
                        }
                        speedGust.Speed_Gust_UnitType = cursor.getInt(indexSpeedGustUnitType);
                    }

                    // The gust speed is stored in the WindGust field named Speed, not in a
                    // separate gust field.
                    windGust = new WindGust();
                    windGust.Speed = speedGust;
                }

                // Visibility uses the same value, unit and unit-type pattern with the Visibility_
                // columns.
                Visibility visibility;
                if (cursor.isNull(indexVisibilityValue) && cursor.isNull(indexVisibilityUnit) && cursor.isNull(indexVisibilityUnitType)) {
                    visibility = null;
                } else {
                    visibility = new Visibility();
                    visibility.Visibility_Value = cursor.getDouble(indexVisibilityValue);
                    if (cursor.isNull(indexVisibilityUnit)) {
                        visibility.Visibility_Unit = null;
                    } else {
                        visibility.Visibility_Unit = cursor.getString(indexVisibilityUnit);
                    }
                    visibility.Visibility_UnitType = cursor.getInt(indexVisibilityUnitType);
                }

                // Ceiling uses the same three-column pattern with the Ceiling_ columns.
                Ceiling ceiling;
                if (cursor.isNull(indexCeilingValue) && cursor.isNull(indexCeilingUnit) && cursor.isNull(indexCeilingUnitType)) {
                    ceiling = null;
                } else {
                    ceiling = new Ceiling();
                    ceiling.Ceiling_Value = cursor.getDouble(indexCeilingValue);
                    if (cursor.isNull(indexCeilingUnit)) {
                        ceiling.Ceiling_Unit = null;
                    } else {
                        ceiling.Ceiling_Unit = cursor.getString(indexCeilingUnit);
                    }
                    ceiling.Ceiling_UnitType = cursor.getInt(indexCeilingUnitType);
                }

                // TotalLiquid uses the same three-column pattern with the TotalLiquid_ columns.
                TotalLiquid totalLiquid;
                if (cursor.isNull(indexTotalLiquidValue) && cursor.isNull(indexTotalLiquidUnit) && cursor.isNull(indexTotalLiquidUnitType)) {
                    totalLiquid = null;
                } else {
                    totalLiquid = new TotalLiquid();
                    totalLiquid.TotalLiquid_Value = cursor.getDouble(indexTotalLiquidValue);
                    if (cursor.isNull(indexTotalLiquidUnit)) {
                        totalLiquid.TotalLiquid_Unit = null;
                    } else {
                        totalLiquid.TotalLiquid_Unit = cursor.getString(indexTotalLiquidUnit);
                    }
                    totalLiquid.TotalLiquid_UnitType = cursor.getInt(indexTotalLiquidUnitType);
                }

                // Rain uses the same three-column pattern with the Rain_ columns.
                Rain rain;
                if (cursor.isNull(indexRainValue) && cursor.isNull(indexRainUnit) && cursor.isNull(indexRainUnitType)) {
                    rain = null;
                } else {
                    rain = new Rain();
                    rain.Rain_Value = cursor.getDouble(indexRainValue);
                    if (cursor.isNull(indexRainUnit)) {
                        rain.Rain_Unit = null;
                    } else {
                        rain.Rain_Unit = cursor.getString(indexRainUnit);
                    }
                    rain.Rain_UnitType = cursor.getInt(indexRainUnitType);
                }

                // Snow uses the same three-column pattern with the Snow_ columns.
                Snow snow;
                if (cursor.isNull(indexSnowValue) && cursor.isNull(indexSnowUnit) && cursor.isNull(indexSnowUnitType)) {
                    snow = null;
                } else {
                    snow = new Snow();
                    snow.Snow_Value = cursor.getDouble(indexSnowValue);
                    if (cursor.isNull(indexSnowUnit)) {
                        snow.Snow_Unit = null;
                    } else {
                        snow.Snow_Unit = cursor.getString(indexSnowUnit);
                    }
                    snow.Snow_UnitType = cursor.getInt(indexSnowUnitType);
                }

                // Ice uses the same three-column pattern with the Ice_ columns.
                Ice ice;
                if (cursor.isNull(indexIceValue) && cursor.isNull(indexIceUnit) && cursor.isNull(indexIceUnitType)) {
                    ice = null;
                } else {
                    ice = new Ice();
                    ice.Ice_Value = cursor.getDouble(indexIceValue);
                    if (cursor.isNull(indexIceUnit)) {
                        ice.Ice_Unit = null;
                    } else {
                        ice.Ice_Unit = cursor.getString(indexIceUnit);
                    }
                    ice.Ice_UnitType = cursor.getInt(indexIceUnitType);
                }

                // Evapotranspiration uses the same three-column pattern with the
                // Evapotranspiration_ columns.
                Evapotranspiration evapotranspiration;
                if (cursor.isNull(indexEvapotranspirationValue) && cursor.isNull(indexEvapotranspirationUnit) && cursor.isNull(indexEvapotranspirationUnitType)) {
                    evapotranspiration = null;
                } else {
                    evapotranspiration = new Evapotranspiration();
                    evapotranspiration.Evapotranspiration_Value = cursor.getDouble(indexEvapotranspirationValue);
                    if (cursor.isNull(indexEvapotranspirationUnit)) {
                        evapotranspiration.Evapotranspiration_Unit = null;
                    } else {
                        evapotranspiration.Evapotranspiration_Unit = cursor.getString(indexEvapotranspirationUnit);
                    }
                    evapotranspiration.Evapotranspiration_UnitType = cursor.getInt(indexEvapotranspirationUnitType);
                }

                // SolarIrradiance is the last group built before the forecast itself and uses the
                // same three-column pattern.
                SolarIrradiance solarIrradiance;
                if (cursor.isNull(indexSolarIrradianceValue) && cursor.isNull(indexSolarIrradianceUnit) && cursor.isNull(indexSolarIrradianceUnitType)) {
                    solarIrradiance = null;
                } else {
                    solarIrradiance = new SolarIrradiance();
                    solarIrradiance.SolarIrradiance_Value = cursor.getDouble(indexSolarIrradianceValue);
                    if (cursor.isNull(indexSolarIrradianceUnit)) {
                        solarIrradiance.SolarIrradiance_Unit = null;
                    } else {
                        solarIrradiance.SolarIrradiance_Unit = cursor.getString(indexSolarIrradianceUnit);
                    }
                    solarIrradiance.SolarIrradiance_UnitType = cursor.getInt(indexSolarIrradianceUnitType);
                }

                // The forecast is created only after all nested groups are built; the groups are
                // attached at the end of the row.
                HourForecast forecast = new HourForecast();
                // The key is a nullable object type, so a NULL column stays null instead of
                // becoming 0.
                if (cursor.isNull(indexWeatherPrimaryKey)) {
                    forecast.weatherPrimaryKey = null;
                } else {
                    forecast.weatherPrimaryKey = cursor.getLong(indexWeatherPrimaryKey);
                }

                if (cursor.isNull(indexDateTime)) {
                    forecast.DateTime = null;
                } else {
                    forecast.DateTime = cursor.getString(indexDateTime);
                }

                // EpochDateTime and WeatherIcon are read as plain ints with no null check, unlike
                // the string fields around them.
                forecast.EpochDateTime = cursor.getInt(indexEpochDateTime);
                forecast.WeatherIcon = cursor.getInt(indexWeatherIcon);
                if (cursor.isNull(indexIconPhrase)) {
                    forecast.IconPhrase = null;
                } else {
                    forecast.IconPhrase = cursor.getString(indexIconPhrase);
                }

                boolean hasPrecipitation;
                // Booleans are stored as integers; any non-zero value maps to true. For example, 1
                // gives true and 0 gives false.
                if (cursor.getInt(indexHasPrecipitation) != 0) {
                    hasPrecipitation = true;
                } else {
                    hasPrecipitation = false;
                }

                forecast.HasPrecipitation = hasPrecipitation;
                boolean isDaylight;
                // Same integer-to-boolean rule as HasPrecipitation: any non-zero stored value
                // means daylight.
                if (cursor.getInt(indexIsDaylight) != 0) {
                    isDaylight = true;
                } else {
                    isDaylight = false;
                }

                forecast.IsDaylight = isDaylight;
                // Humidity and UV values are primitive int reads; only UVIndexText keeps a null.
                forecast.RelativeHumidity = cursor.getInt(indexRelativeHumidity);
                forecast.IndoorRelativeHumidity = cursor.getInt(indexIndoorRelativeHumidity);
                forecast.UVIndex = cursor.getInt(indexUVIndex);
                if (cursor.isNull(indexUVIndexText)) {
                    forecast.UVIndexText = null;
                } else {
                    forecast.UVIndexText = cursor.getString(indexUVIndexText);
                }

                // The five probability fields and CloudCover are copied directly as ints, with no
                // range checks applied here.
                forecast.PrecipitationProbability = cursor.getInt(indexPrecipitationProbability);
                forecast.ThunderstormProbability = cursor.getInt(indexThunderstormProbability);
                forecast.RainProbability = cursor.getInt(indexRainProbability);
                forecast.SnowProbability = cursor.getInt(indexSnowProbability);
                forecast.IceProbability = cursor.getInt(indexIceProbability);
                forecast.CloudCover = cursor.getInt(indexCloudCover);
                // Both link strings keep NULL as null rather than turning it into an empty string.
                if (cursor.isNull(indexMobileLink)) {
                    forecast.MobileLink = null;
                } else {
                    forecast.MobileLink = cursor.getString(indexMobileLink);
                }

                if (cursor.isNull(indexLink)) {
                    forecast.Link = null;
                } else {
                    forecast.Link = cursor.getString(indexLink);
                }

                // Each group set here may be null under the all-columns-null rule, so consumers of
                // HourForecast must handle null for every nested object.
                forecast.Temperature = temperature;
                forecast.RealFeelTemperature = realFeelTemperature;
                forecast.RealFeelTemperatureShade = realFeelTemperatureShade;
                forecast.WetBulbTemperature = wetBulbTemperature;
                forecast.DewPoint = dewPoint;
                forecast.Wind = wind;
                forecast.WindGust = windGust;
                forecast.Visibility = visibility;
                forecast.Ceiling = ceiling;
                forecast.TotalLiquid = totalLiquid;
                forecast.Rain = rain;
                forecast.Snow = snow;
                forecast.Ice = ice;
                forecast.Evapotranspiration = evapotranspiration;
                forecast.SolarIrradiance = solarIrradiance;
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // specified.
                list.add(forecast);
            }
        } finally {
            // Closing in finally frees the cursor on both a normal end and an exception thrown
            // during mapping.
            cursor.close();
        }

        // The list is only reached when the try block finished, so it is always fully populated
        // when returned.
        return list;
    }
}

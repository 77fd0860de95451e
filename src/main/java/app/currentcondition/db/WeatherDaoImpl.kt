package app.currentcondition.db

import n1.EntityDeletionOrUpdateAdapter
import n1.EntityInsertionAdapter
import n1.RoomDatabase
import n1.SharedSQLiteStatement
import r1.SupportSQLiteStatement
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.networking.Converters
import weatherforecast.radar.widget.networking.models.SearchItem

/**
 * One instance compiles every adapter and shared statement below against
 * CurrentConditionDB.appDatabase, so all of them operate on that single database.
 */
class WeatherDaoImpl: WeatherDao {

    /**
     * Left public because DailyForecastsLoader reads database.database to run its query against
     * the same database.
     */
    val database: RoomDatabase

    private val insertionAdapterOfHourForecastAsObject: EntityInsertionAdapter<HourForecast>

    private val deletionAdapterOfSearchItemAsAny: EntityDeletionOrUpdateAdapter<SearchItem?>

    private val converters: Converters

    private val preparedStmtOfDeleteGeolocationByKey: SharedSQLiteStatement

    private val preparedStmtOfDeleteGeolocationByKeyPadded: SharedSQLiteStatement

    private val preparedStmtOfDeleteAllGeolocations: SharedSQLiteStatement

    private val preparedStmtOfDeleteHourForecasts: SharedSQLiteStatement

    private val preparedStmtOfDeleteDailyForecasts: SharedSQLiteStatement

    private val preparedStmtOfDeleteIndices: SharedSQLiteStatement

    init {
        // Assigned first because every adapter and statement constructed below receives
        // this.database in its constructor.
        this.database = CurrentConditionDB.appDatabase
        this.converters = Converters()
        this.insertionAdapterOfHourForecastAsObject = InsertHourForecast(this.database)
        this.deletionAdapterOfSearchItemAsAny = DeleteCityWeather(this.database)
        this.preparedStmtOfDeleteGeolocationByKey = DeleteGeolocationByKey(this.database)
        this.preparedStmtOfDeleteGeolocationByKeyPadded = DeleteGeolocationByKeyPadded(this.database)
        this.preparedStmtOfDeleteAllGeolocations = DeleteAllGeolocations(this.database)
        this.preparedStmtOfDeleteHourForecasts = DeleteHourForecasts(this.database)
        this.preparedStmtOfDeleteDailyForecasts = DeleteDailyForecasts(this.database)
        this.preparedStmtOfDeleteIndices = DeleteIndices(this.database)
    }

    /**
     * The single placeholder is the `numb` value of the city_weather row to remove.
     */
    class DeleteCityWeather(database: RoomDatabase?) :
        EntityDeletionOrUpdateAdapter<SearchItem?>(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM `city_weather` WHERE `numb` = ?"
        }
    }

    /**
     * Deletes the geolocation rows whose `Key` equals the bound argument. A SharedSQLiteStatement
     * compiles its query once and reuses it between acquire and release, so only one caller should
     * hold it at a time.
     */
    class DeleteGeolocationByKey(database: RoomDatabase?) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM geolocation where `Key`=?"
        }
    }

    /**
     * No placeholders, so nothing is bound and every row of hourforecast is removed.
     */
    class DeleteHourForecasts(database: RoomDatabase?) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM hourforecast"
        }
    }

    /**
     * Same shape as DeleteHourForecasts: an unconditional delete of all dailyforecast rows.
     */
    class DeleteDailyForecasts(database: RoomDatabase?) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM dailyforecast"
        }
    }

    /**
     * Unconditional delete of every row in indices; there are no placeholders to bind.
     */
    class DeleteIndices(database: RoomDatabase?) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM indices"
        }
    }

    /**
     * Its SQL differs from DeleteGeolocationByKey only by a trailing space, so it deletes the same
     * rows for the same bound `Key`.
     */
    class DeleteGeolocationByKeyPadded(
        database: RoomDatabase?
    ) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM geolocation where `Key`=? "
        }
    }

    /**
     * Clears the whole geolocation table, whatever key each row has.
     */
    class DeleteAllGeolocations(
        database: RoomDatabase?
    ) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM geolocation"
        }
    }

    /**
     * INSERT OR REPLACE replaces a row that conflicts on a unique or primary key instead of
     * failing. The statement names 69 columns and has 69 placeholders; bind indices are 1-based
     * and must follow this column order exactly.
     */
    class InsertHourForecast(database: RoomDatabase?) :
        EntityInsertionAdapter<HourForecast>(database) {
        override fun createQuery(): kotlin.String {
            return "INSERT OR REPLACE INTO `hourforecast` (`weatherPrimaryKey`,`DateTime`,`EpochDateTime`,`WeatherIcon`,`IconPhrase`,`HasPrecipitation`,`IsDaylight`,`RelativeHumidity`,`IndoorRelativeHumidity`,`UVIndex`,`UVIndexText`,`PrecipitationProbability`,`ThunderstormProbability`,`RainProbability`,`SnowProbability`,`IceProbability`,`CloudCover`,`MobileLink`,`Link`,`TemperatureValue`,`TemperatureUnit`,`TemperatureUnitType`,`RealFeelTemperature_Value`,`RealFeelTemperature_Unit`,`RealFeelTemperature_UnitType`,`RealFeelTemperature_Phrase`,`RealFeelTemperatureShade_Value`,`RealFeelTemperatureShade_Unit`,`RealFeelTemperatureShade_UnitType`,`RealFeelTemperatureShade_Phrase`,`WetBulbTemperature_Value`,`WetBulbTemperature_Unit`,`WetBulbTemperature_UnitType`,`DewPoint_Value`,`DewPoint_Unit`,`DewPoint_UnitType`,`Speed_Value`,`Speed_Unit`,`Speed_UnitType`,`Degrees`,`Localized`,`English`,`Speed_Gust_Value`,`Speed_Gust_Unit`,`Speed_Gust_UnitType`,`Visibility_Value`,`Visibility_Unit`,`Visibility_UnitType`,`Ceiling_Value`,`Ceiling_Unit`,`Ceiling_UnitType`,`TotalLiquid_Value`,`TotalLiquid_Unit`,`TotalLiquid_UnitType`,`Rain_Value`,`Rain_Unit`,`Rain_UnitType`,`Snow_Value`,`Snow_Unit`,`Snow_UnitType`,`Ice_Value`,`Ice_Unit`,`Ice_UnitType`,`Evapotranspiration_Value`,`Evapotranspiration_Unit`,`Evapotranspiration_UnitType`,`SolarIrradiance_Value`,`SolarIrradiance_Unit`,`SolarIrradiance_UnitType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Every branch below binds each index of its group, so all 69 placeholders get a value on
         * each call. Bindings on a reused SQLite statement persist until overwritten, so skipping
         * an index would carry over the previous entity's value.
         */
        override fun bind(statement: SupportSQLiteStatement, hourForecast: HourForecast) {
            // A null key is bound as SQL NULL rather than being skipped.
            val _weatherPrimaryKey = hourForecast.weatherPrimaryKey
            if (_weatherPrimaryKey == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _weatherPrimaryKey)
            }

            val _dateTime = hourForecast.DateTime
            if (_dateTime == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _dateTime)
            }

            // Non-null Int fields are widened to Long because SQLite stores integers as 64-bit
            // values.
            statement.bindLong(3, hourForecast.EpochDateTime.toLong())
            statement.bindLong(4, hourForecast.WeatherIcon.toLong())
            val _iconPhrase = hourForecast.IconPhrase
            if (_iconPhrase == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _iconPhrase)
            }


            // Stored as 1 or 0, so a null flag and false both become 0 and read back as false.
            val _hasPrecipitation = if (hourForecast.HasPrecipitation == true) 1L else 0L
            statement.bindLong(6, _hasPrecipitation)
            val _isDaylight = if (hourForecast.IsDaylight == true) 1L else 0L
            statement.bindLong(7, _isDaylight)


            // Humidity, UV index and the probability fields below are all Ints widened to Long in
            // the same way.
            statement.bindLong(8, hourForecast.RelativeHumidity.toLong())
            statement.bindLong(9, hourForecast.IndoorRelativeHumidity.toLong())
            statement.bindLong(10, hourForecast.UVIndex.toLong())
            val _uVIndexText = hourForecast.UVIndexText
            if (_uVIndexText == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, _uVIndexText)
            }

            statement.bindLong(12, hourForecast.PrecipitationProbability.toLong())
            statement.bindLong(13, hourForecast.ThunderstormProbability.toLong())
            statement.bindLong(14, hourForecast.RainProbability.toLong())

            statement.bindLong(15, hourForecast.SnowProbability.toLong())
            statement.bindLong(16, hourForecast.IceProbability.toLong())
            statement.bindLong(17, hourForecast.CloudCover.toLong())
            val _mobileLink = hourForecast.MobileLink
            if (_mobileLink == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _mobileLink)
            }


            val _link = hourForecast.Link
            if (_link == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, _link)
            }


            //TEMPERATURE
            val _temp = hourForecast.Temperature
            // Temperature fills indices 20–22 (value, unit, unit type). `!!` throws
            // NullPointerException when the object exists but TemperatureValue or
            // TemperatureUnitType is null; only the unit string may be null.
            if (_temp != null) {
                statement.W(_temp.TemperatureValue!!.toDouble(), 20)

                val _temp_Unit = _temp.TemperatureUnit
                if (_temp_Unit == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _temp_Unit)
                }

                statement.bindLong(22, _temp.TemperatureUnitType!!.toLong())
            } else {
                // When the object is absent, all three of its columns are bound to NULL so that
                // later indices stay aligned with the column list.
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
            }

            //REAL FEEL TEMPERATURE OBJECT
            val _realFeel = hourForecast.RealFeelTemperature
            // RealFeel uses four placeholders, 23–26, adding a phrase column after the unit type.
            // Value and unit type carry the same `!!` rule as Temperature.
            if (_realFeel != null) {
                statement.W(_realFeel.RealFeelTemperature_Value!!.toDouble(), 23)
                val _temp_Unit = _realFeel.RealFeelTemperature_Unit
                if (_temp_Unit == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, _temp_Unit)
                }
                statement.bindLong(25, _realFeel.RealFeelTemperature_UnitType!!.toLong())
                val _realFeel_Phrase = _realFeel.RealFeelTemperature_Phrase
                if (_realFeel_Phrase == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _realFeel_Phrase)
                }
            } else {
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }

            //REAL FEEL TEMPERATURE SHADE OBJECT
            val _realFeelShade = hourForecast.RealFeelTemperatureShade
            // Shade mirrors RealFeel at indices 27–30, and its else branch nulls all four.
            if (_realFeelShade != null) {
                statement.W(_realFeelShade.RealFeelTemperatureShade_Value!!.toDouble(), 27)
                val _temp_Unit = _realFeelShade.RealFeelTemperatureShade_Unit
                if (_temp_Unit == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, _temp_Unit)
                }

                statement.bindLong(29, _realFeelShade.RealFeelTemperatureShade_UnitType!!.toLong())
                val _rFTShade_Phrase = _realFeelShade.RealFeelTemperatureShade_Phrase
                if (_rFTShade_Phrase == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, _rFTShade_Phrase)
                }

            } else {
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
            }

            //WETBULB TEMPERATURE OBJECT
            val _wetBulb = weatherforecast.radar.widget.accuweather.hourforecast.WetBulbTemperature
            // Placeholders 31–33 correspond to WetBulbTemperature_Value, _Unit and _UnitType in
            // the column list.
            if (_wetBulb != null) {
                statement.W(_wetBulb.WetBulbTemperature_Value!!.toDouble(), 31)
                val _temp_Unit = _wetBulb.WetBulbTemperature_Unit
                if (_temp_Unit == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, _temp_Unit)
                }
                statement.bindLong(33, _wetBulb.WetBulbTemperature_UnitType!!.toLong())
            } else {
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
            }


            //BINDING DEWPOINT
            val _dewPoint = weatherforecast.radar.widget.accuweather.hourforecast.DewPoint
            // DewPoint occupies 34–36 as a value, unit and unit type triple.
            if (_dewPoint != null) {
                statement.W(_dewPoint.DewPoint_Value!!.toDouble(), 34)
                val _dewPoint_Unit = _dewPoint.DewPoint_Unit
                if (_dewPoint_Unit == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindString(35, _dewPoint_Unit)
                }

                statement.bindLong(36, _dewPoint.DewPoint_UnitType!!.toLong())
            } else {
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
            }

            //BINDING WIND SPEED OBJECT
            val _wind = weatherforecast.radar.widget.accuweather.hourforecast.Wind
            // Wind spans six indices: the speed triple at 37–39, then direction Degrees, Localized
            // and English at 40–42. The outer else nulls all six; each inner else nulls only its
            // own three.
            if (_wind != null) {
                val _windSpeed = weatherforecast.radar.widget.accuweather.hourforecast.Speed
                if (_windSpeed != null) {
                    statement.W(_windSpeed.Speed_Value!!.toDouble(), 37)
                    val _windSpeed_Unit = _windSpeed.Speed_Unit
                    if (_windSpeed_Unit == null) {
                        statement.bindNull(38)
                    } else {
                        statement.bindString(38, _windSpeed_Unit)
                    }
                    statement.bindLong(39, _windSpeed.Speed_UnitType!!.toLong())
                } else {
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                }
                //BINDING WIND DIRECTION OBJECT
                val _windDirection = weatherforecast.radar.widget.accuweather.hourforecast.Direction
                if (_windDirection != null) {
                    // Degrees is bound as an integer with `!!`, so a direction object without
                    // degrees throws.
                    statement.bindLong(40, _windDirection.Degrees!!.toLong())
                    val _windDirection_Localized = _windDirection.Localized
                    if (_windDirection_Localized == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindString(41, _windDirection_Localized)
                    }
                    val _windDirection_English = _windDirection.English
                    if (_windDirection_English == null) {
                        statement.bindNull(42)
                    } else {
                        statement.bindString(42, _windDirection_English)
                    }
                } else {
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                }

            } else {
                statement.bindNull(37)
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
            }


            //BINDING WIND GUST
            val _windGust = weatherforecast.radar.widget.accuweather.hourforecast.WindGust
            // Gust uses 43–45. Both null paths bind the same three indices, so the index count
            // does not depend on which object is missing.
            if (_windGust != null) {
                val _windSpeedGust = weatherforecast.radar.widget.accuweather.hourforecast.Speed
                if (_windSpeedGust != null) {
                    statement.W(_windSpeedGust.Speed_Gust_Value!!.toDouble(), 43)
                    val _windSpeedGust_Unit = _windSpeedGust.Speed_Gust_Unit
                    if (_windSpeedGust_Unit == null) {
                        statement.bindNull(44)
                    } else {
                        statement.bindString(44, _windSpeedGust_Unit)
                    }
                    statement.bindLong(45, _windSpeedGust.Speed_Gust_UnitType!!.toLong())
                } else {
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                }
            } else {
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
            }

            //BINDING VISIBILITY OBJECT
            val _visibility = weatherforecast.radar.widget.accuweather.hourforecast.Visibility
            // The remaining groups each take three consecutive indices (value, unit, unit type):
            // visibility 46–48, ceiling 49–51, total liquid 52–54, rain 55–57, snow 58–60, ice
            // 61–63, evapotranspiration 64–66.
            if (_visibility != null) {
                statement.W(_visibility.Visibility_Value!!.toDouble(), 46)
                val _visibility_Unit = _visibility.Visibility_Unit
                if (_visibility_Unit == null) {
                    statement.bindNull(47)
                } else {
                    statement.bindString(47, _visibility_Unit)
                }
                statement.bindLong(48, _visibility.Visibility_UnitType!!.toLong())
            } else {
                statement.bindNull(46)
                statement.bindNull(47)
                statement.bindNull(48)
            }


            //BINDING CEILING OBJECT
            val _ceiling = weatherforecast.radar.widget.accuweather.hourforecast.Ceiling
            if (_ceiling != null) {
                statement.W(_ceiling.Ceiling_Value!!.toDouble(), 49)
                val _ceiling_Unit = _ceiling.Ceiling_Unit
                if (_ceiling_Unit == null) {
                    statement.bindNull(50)
                } else {
                    statement.bindString(50, _ceiling_Unit)
                }
                statement.bindLong(51, _ceiling.Ceiling_UnitType!!.toLong())
            } else {
                statement.bindNull(49)
                statement.bindNull(50)
                statement.bindNull(51)
            }

            //TOTAL LIQUID OBJECT
            val _totalLiquid = weatherforecast.radar.widget.accuweather.hourforecast.TotalLiquid
            if (_totalLiquid != null) {
                statement.W(_totalLiquid.TotalLiquid_Value!!.toDouble(), 52)
                val _TotalLiquid_Unit = _totalLiquid.TotalLiquid_Unit
                if (_TotalLiquid_Unit == null) {
                    statement.bindNull(53)
                } else {
                    statement.bindString(53, _TotalLiquid_Unit)
                }
                statement.bindLong(54, _totalLiquid.TotalLiquid_UnitType!!.toLong())
            } else {
                statement.bindNull(52)
                statement.bindNull(53)
                statement.bindNull(54)
            }

            //RAIN OBJECT
            val _rain = weatherforecast.radar.widget.accuweather.hourforecast.Rain
            if (_rain != null) {
                statement.W(_rain.Rain_Value!!.toDouble(), 55)
                val _Rain_Unit = _rain.Rain_Unit
                if (_Rain_Unit == null) {
                    statement.bindNull(56)
                } else {
                    statement.bindString(56, _Rain_Unit)
                }
                statement.bindLong(57, _rain.Rain_UnitType!!.toLong())
            } else {
                statement.bindNull(55)
                statement.bindNull(56)
                statement.bindNull(57)
            }
            //SNOW OBJECT
            val _snow = weatherforecast.radar.widget.accuweather.hourforecast.Snow
            if (_snow != null) {
                statement.W(_snow.Snow_Value!!.toDouble(), 58)
                val _snow_Unit = _snow.Snow_Unit
                if (_snow_Unit == null) {
                    statement.bindNull(59)
                } else {
                    statement.bindString(59, _snow_Unit)
                }
                statement.bindLong(60, _snow.Snow_UnitType!!.toLong())
            } else {
                statement.bindNull(58)
                statement.bindNull(59)
                statement.bindNull(60)
            }
            //ICE OBJECT
            val _ice = weatherforecast.radar.widget.accuweather.hourforecast.Ice
            if (_ice != null) {
                statement.W(_ice.Ice_Value!!.toDouble(), 61)
                val _ice_Unit = _ice.Ice_Unit
                if (_ice_Unit == null) {
                    statement.bindNull(62)
                } else {
                    statement.bindString(62, _ice_Unit)
                }
                statement.bindLong(63, _ice.Ice_UnitType!!.toLong())
            } else {
                statement.bindNull(61)
                statement.bindNull(62)
                statement.bindNull(63)
            }


            //EVAPOTRANSPIRATION OBJECT
            val _evapo = weatherforecast.radar.widget.accuweather.hourforecast.Evapotranspiration
            if (_evapo != null) {
                statement.W(_evapo.Evapotranspiration_Value!!.toDouble(), 64)
                val _evapo_Unit = _evapo.Evapotranspiration_Unit
                if (_evapo_Unit == null) {
                    statement.bindNull(65)
                } else {
                    statement.bindString(65, _evapo_Unit)
                }
                statement.bindLong(66, _evapo.Evapotranspiration_UnitType!!.toLong())
            } else {
                statement.bindNull(64)
                statement.bindNull(65)
                statement.bindNull(66)
            }

            //Solar irradiance object
            val _solar = weatherforecast.radar.widget.accuweather.hourforecast.SolarIrradiance
            // Solar irradiance ends at 69, the last placeholder. A new column needs both a name
            // and a `?` added in createQuery, plus a bind at the matching index here.
            if (_solar != null) {
                statement.W(_solar.SolarIrradiance_Value!!.toDouble(), 67)
                val _solar_Unit = _solar.SolarIrradiance_Unit
                if (_solar_Unit == null) {
                    statement.bindNull(68)
                } else {
                    statement.bindString(68, _solar_Unit)
                }
                statement.bindLong(69, _solar.SolarIrradiance_UnitType!!.toLong())
            } else {
                statement.bindNull(67)
                statement.bindNull(68)
                statement.bindNull(69)
            }
        }
    }

}

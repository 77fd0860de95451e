/*
 * Defines the SQLite schema behind WeatherDatabase at version 14: nine weather tables plus Room's
 * room_master_table. createOpenHelper wraps a RoomOpenHelper.Delegate whose hooks create the
 * tables on a new file and drop them on a destructive migration. Other hooks set up the
 * invalidation tracker and callbacks on open, and compare each table with a fixed column list,
 * failing with an Expected/Found message at the first mismatch. The nine table names appear again
 * in createInvalidationTracker, createAllTables, dropAllTables, onValidateSchema and
 * clearAllTables, so a table that is added or renamed must be changed in all five places together.
 * weatherDao hands out one lazily built WeatherDaoImpl per database instance, shared by every
 * thread.
 */
package weatherforecast.radar.widget

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.currentcondition.db.WeatherDao
import app.currentcondition.db.WeatherDaoImpl
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * Concrete database behind WeatherDatabase. All knowledge of the schema lives in the literal SQL
 * strings and in the TableInfo column lists below. The two must agree column for column, or a
 * database created by this code fails its own validation.
 */
class WeatherDatabase_Impl : WeatherDatabase() {

    @Volatile
    @JvmField
    var weatherDao: WeatherDaoImpl? = null

    /**
     * Builds the tracker Room uses to tell observers which tables changed after a write. It
     * watches only the tables named here, so a table left out of this list would never cause
     * queries that read it to be refreshed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table here has an FTS shadow table that needs mapping back to its
        // content table.
        val shadowTablesMap: HashMap<String, String> = HashMap(0)
        // Empty because the schema defines no views, so no view has to be expanded into the tables
        // it reads.
        val viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Given in the same order as createAllTables. Order does not matter here, but every name
        // must exactly match a table that createAllTables creates.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "city_weather", "weather_forecast", "five_day_weather", "currentcondition", "hourforecast", "dailyforecast", "geolocation", "airquality", "indices")
    }

    /**
     * Called by Room with the builder's configuration; returns the helper that actually opens the
     * file. The open goes through RoomOpenHelper, which compares the file's stored version with 14
     * and then chooses between creating the schema, running migrations, or a plain open.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 14 is the schema version this code expects. The two hash strings passed after the
        // delegate are what RoomOpenHelper checks the row in room_master_table against on each
        // open. The first must stay identical to the value written in createAllTables, or a newly
        // created file would fail its own identity check.
        val openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(14) {
            // Runs on a new file before onCreate, and again right after dropAllTables during a
            // destructive migration. IF NOT EXISTS means a table that already exists is left
            // exactly as it is, even if its columns differ from these; validation is what would
            // then report the difference.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // numb is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid and inserting
                // a null numb assigns the next id. AUTOINCREMENT never reuses ids of deleted rows:
                // if rows 1 to 3 are deleted, the next insert still gets 4. Apart from numb and
                // air_quality every column is NOT NULL, so an insert that leaves any of them null
                // is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `city_weather` (`numb` INTEGER PRIMARY KEY AUTOINCREMENT, `air_quality` TEXT, `cloud` INTEGER NOT NULL, `condition` TEXT NOT NULL, `feelslike_c` REAL NOT NULL, `feelslike_f` REAL NOT NULL, `gust_kph` REAL NOT NULL, `gust_mph` REAL NOT NULL, `humidity` INTEGER NOT NULL, `is_day` INTEGER NOT NULL, `last_updated` TEXT NOT NULL, `last_updated_epoch` INTEGER NOT NULL, `precip_in` REAL NOT NULL, `precip_mm` REAL NOT NULL, `pressure_in` REAL NOT NULL, `pressure_mb` REAL NOT NULL, `temp_c` REAL NOT NULL, `temp_f` REAL NOT NULL, `uv` REAL NOT NULL, `vis_km` REAL NOT NULL, `vis_miles` REAL NOT NULL, `wind_degree` INTEGER NOT NULL, `wind_dir` TEXT NOT NULL, `wind_kph` REAL NOT NULL, `wind_mph` REAL NOT NULL, `locationid` INTEGER NOT NULL, `country` TEXT NOT NULL, `lat` REAL NOT NULL, `localtime` TEXT NOT NULL, `localtime_epoch` INTEGER NOT NULL, `lon` REAL NOT NULL, `name` TEXT NOT NULL, `region` TEXT NOT NULL, `tz_id` TEXT NOT NULL)")
                // The key is INTEGER NOT NULL and is declared as a table constraint, so the caller
                // must always supply weatherPrimaryKey. Inserting an existing key breaks the
                // primary key unless the statement resolves the conflict. Every other column
                // allows null, unlike the same-named columns of city_weather.
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_forecast` (`weatherPrimaryKey` INTEGER NOT NULL, `air_quality` TEXT, `cloud` INTEGER, `condition` TEXT, `feelslike_c` REAL, `feelslike_f` REAL, `gust_kph` REAL, `gust_mph` REAL, `humidity` INTEGER, `is_day` INTEGER, `last_updated` TEXT, `last_updated_epoch` INTEGER, `precip_in` REAL, `precip_mm` REAL, `pressure_in` REAL, `pressure_mb` REAL, `temp_c` REAL, `temp_f` REAL, `uv` REAL, `vis_km` REAL, `vis_miles` REAL, `wind_degree` INTEGER, `wind_dir` TEXT, `wind_kph` REAL, `wind_mph` REAL, `forecastday` TEXT, `locationid` INTEGER, `country` TEXT, `lat` REAL, `localtime` TEXT, `localtime_epoch` INTEGER, `lon` REAL, `name` TEXT, `region` TEXT, `tz_id` TEXT, PRIMARY KEY(`weatherPrimaryKey`))")
                // All thirteen columns are NOT NULL and the caller must supply primaryKey. list
                // and coord are TEXT, so whatever they carry is kept as one string per row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `five_day_weather` (`primaryKey` INTEGER NOT NULL, `cnt` INTEGER NOT NULL, `cod` TEXT NOT NULL, `list` TEXT NOT NULL, `message` INTEGER NOT NULL, `coord` TEXT NOT NULL, `country` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `population` INTEGER NOT NULL, `sunrise` INTEGER NOT NULL, `sunset` INTEGER NOT NULL, `timezone` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))")
                // numb is a bare INTEGER primary key, so SQLite fills a null numb from the rowid.
                // Without AUTOINCREMENT, the id of a deleted highest row can be handed out again.
                // Only EpochTime, WeatherIcon, HasPrecipitation, IsDayTime, RelativeHumidity,
                // IndoorRelativeHumidity, UVIndex and CloudCover are NOT NULL. Imperialtamp is the
                // real column name and must be spelled that way in queries.
                db.execSQL("CREATE TABLE IF NOT EXISTS `currentcondition` (`numb` INTEGER, `LocalObservationDateTime` TEXT, `EpochTime` INTEGER NOT NULL, `WeatherText` TEXT, `WeatherIcon` INTEGER NOT NULL, `HasPrecipitation` INTEGER NOT NULL, `PrecipitationType` TEXT, `IsDayTime` INTEGER NOT NULL, `RelativeHumidity` INTEGER NOT NULL, `IndoorRelativeHumidity` INTEGER NOT NULL, `UVIndex` INTEGER NOT NULL, `UVIndexText` TEXT, `Visibility` TEXT, `ObstructionsToVisibility` TEXT, `CloudCover` INTEGER NOT NULL, `MobileLink` TEXT, `Link` TEXT, `Metrictemp` TEXT, `Imperialtamp` TEXT, `Metric_rft` TEXT, `Imperial_rft` TEXT, `Metric_rts` TEXT, `Imperial_rts` TEXT, `Metric_dp` TEXT, `Imperial_dp` TEXT, `Direction` TEXT, `Speed_wind` TEXT, `Speed_windgust` TEXT, `Metric_ceil` TEXT, `Imperial_ceil` TEXT, `Metric_pres` TEXT, `Imperial_pres` TEXT, `LocalizedText` TEXT, `Code` TEXT, `Metric_p24` TEXT, `Imperial_p24` TEXT, `Metric_apt` TEXT, `Imperial_apt` TEXT, `Metric_wct` TEXT, `Imperial_wct` TEXT, `Metric_wbt` TEXT, `Imperial_wbt` TEXT, `Metric_pr1` TEXT, `Imperial_pr1` TEXT, `Precipitation` TEXT, `PastHour` TEXT, `Past3Hours` TEXT, `Past6Hours` TEXT, `Past9Hours` TEXT, `Past12Hours` TEXT, `Past18Hours` TEXT, `Past24Hours` TEXT, `Past6HourRange` TEXT, `Past12HourRange` TEXT, `Past24HourRange` TEXT, PRIMARY KEY(`numb`))")
                // Measurements are stored as _Value REAL, _Unit TEXT and _UnitType INTEGER groups,
                // all nullable, so a reading may be stored without its unit. The probability, flag
                // and count columns before them are NOT NULL. The temperature group is named
                // TemperatureValue, TemperatureUnit and TemperatureUnitType, without the
                // underscore the other groups use, so the column names cannot all be built from
                // one pattern.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hourforecast` (`weatherPrimaryKey` INTEGER, `DateTime` TEXT, `EpochDateTime` INTEGER NOT NULL, `WeatherIcon` INTEGER NOT NULL, `IconPhrase` TEXT, `HasPrecipitation` INTEGER NOT NULL, `IsDaylight` INTEGER NOT NULL, `RelativeHumidity` INTEGER NOT NULL, `IndoorRelativeHumidity` INTEGER NOT NULL, `UVIndex` INTEGER NOT NULL, `UVIndexText` TEXT, `PrecipitationProbability` INTEGER NOT NULL, `ThunderstormProbability` INTEGER NOT NULL, `RainProbability` INTEGER NOT NULL, `SnowProbability` INTEGER NOT NULL, `IceProbability` INTEGER NOT NULL, `CloudCover` INTEGER NOT NULL, `MobileLink` TEXT, `Link` TEXT, `TemperatureValue` REAL, `TemperatureUnit` TEXT, `TemperatureUnitType` INTEGER, `RealFeelTemperature_Value` REAL, `RealFeelTemperature_Unit` TEXT, `RealFeelTemperature_UnitType` INTEGER, `RealFeelTemperature_Phrase` TEXT, `RealFeelTemperatureShade_Value` REAL, `RealFeelTemperatureShade_Unit` TEXT, `RealFeelTemperatureShade_UnitType` INTEGER, `RealFeelTemperatureShade_Phrase` TEXT, `WetBulbTemperature_Value` REAL, `WetBulbTemperature_Unit` TEXT, `WetBulbTemperature_UnitType` INTEGER, `DewPoint_Value` REAL, `DewPoint_Unit` TEXT, `DewPoint_UnitType` INTEGER, `Speed_Value` REAL, `Speed_Unit` TEXT, `Speed_UnitType` INTEGER, `Degrees` INTEGER, `Localized` TEXT, `English` TEXT, `Speed_Gust_Value` REAL, `Speed_Gust_Unit` TEXT, `Speed_Gust_UnitType` INTEGER, `Visibility_Value` REAL, `Visibility_Unit` TEXT, `Visibility_UnitType` INTEGER, `Ceiling_Value` REAL, `Ceiling_Unit` TEXT, `Ceiling_UnitType` INTEGER, `TotalLiquid_Value` REAL, `TotalLiquid_Unit` TEXT, `TotalLiquid_UnitType` INTEGER, `Rain_Value` REAL, `Rain_Unit` TEXT, `Rain_UnitType` INTEGER, `Snow_Value` REAL, `Snow_Unit` TEXT, `Snow_UnitType` INTEGER, `Ice_Value` REAL, `Ice_Unit` TEXT, `Ice_UnitType` INTEGER, `Evapotranspiration_Value` REAL, `Evapotranspiration_Unit` TEXT, `Evapotranspiration_UnitType` INTEGER, `SolarIrradiance_Value` REAL, `SolarIrradiance_Unit` TEXT, `SolarIrradiance_UnitType` INTEGER, PRIMARY KEY(`weatherPrimaryKey`))")
                // Only EpochDate and HoursOfSun are NOT NULL. Sun, Moon, Temperature, Day, Night
                // and the other TEXT columns each hold a single string per row, not separate
                // fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dailyforecast` (`weatherPrimaryKey` INTEGER, `Date` TEXT, `EpochDate` INTEGER NOT NULL, `Sun` TEXT, `Moon` TEXT, `Temperature` TEXT, `RealFeelTemperature` TEXT, `RealFeelTemperatureShade` TEXT, `HoursOfSun` REAL NOT NULL, `DegreeDaySummary` TEXT, `AirAndPollen` TEXT, `Day` TEXT, `Night` TEXT, `Sources` TEXT, `MobileLink` TEXT, `Link` TEXT, PRIMARY KEY(`weatherPrimaryKey`))")
                // Location columns come first, followed by numb and the same 54 columns as
                // currentcondition. Here every one of those copied columns is nullable, including
                // EpochTime and WeatherIcon, and numb is an ordinary column, not the key. Only
                // Version, Rank and IsAlias are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `geolocation` (`weatherPrimaryKey` INTEGER, `Version` INTEGER NOT NULL, `Key` TEXT, `Type` TEXT, `Rank` INTEGER NOT NULL, `LocalizedName` TEXT, `EnglishName` TEXT, `PrimaryPostalCode` TEXT, `Region` TEXT, `Country` TEXT, `AdministrativeArea` TEXT, `TimeZone` TEXT, `GeoPosition` TEXT, `IsAlias` INTEGER NOT NULL, `SupplementalAdminAreas` TEXT, `DataSets` TEXT, `Details` TEXT, `numb` INTEGER, `LocalObservationDateTime` TEXT, `EpochTime` INTEGER, `WeatherText` TEXT, `WeatherIcon` INTEGER, `HasPrecipitation` INTEGER, `PrecipitationType` TEXT, `IsDayTime` INTEGER, `RelativeHumidity` INTEGER, `IndoorRelativeHumidity` INTEGER, `UVIndex` INTEGER, `UVIndexText` TEXT, `Visibility` TEXT, `ObstructionsToVisibility` TEXT, `CloudCover` INTEGER, `MobileLink` TEXT, `Link` TEXT, `Metrictemp` TEXT, `Imperialtamp` TEXT, `Metric_rft` TEXT, `Imperial_rft` TEXT, `Metric_rts` TEXT, `Imperial_rts` TEXT, `Metric_dp` TEXT, `Imperial_dp` TEXT, `Direction` TEXT, `Speed_wind` TEXT, `Speed_windgust` TEXT, `Metric_ceil` TEXT, `Imperial_ceil` TEXT, `Metric_pres` TEXT, `Imperial_pres` TEXT, `LocalizedText` TEXT, `Code` TEXT, `Metric_p24` TEXT, `Imperial_p24` TEXT, `Metric_apt` TEXT, `Imperial_apt` TEXT, `Metric_wct` TEXT, `Imperial_wct` TEXT, `Metric_wbt` TEXT, `Imperial_wbt` TEXT, `Metric_pr1` TEXT, `Imperial_pr1` TEXT, `Precipitation` TEXT, `PastHour` TEXT, `Past3Hours` TEXT, `Past6Hours` TEXT, `Past9Hours` TEXT, `Past12Hours` TEXT, `Past18Hours` TEXT, `Past24Hours` TEXT, `Past6HourRange` TEXT, `Past12HourRange` TEXT, `Past24HourRange` TEXT, PRIMARY KEY(`weatherPrimaryKey`))")
                // A nullable integer key, filled from the rowid when null, plus two nullable TEXT
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `airquality` (`airqPrimaryKey` INTEGER, `data` TEXT, `status` TEXT, PRIMARY KEY(`airqPrimaryKey`))")
                // indicsPrimarykey is spelled this way here and in the validation map below; both
                // must change together. The table being named indices has nothing to do with the
                // empty index sets used in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `indices` (`indicsPrimarykey` INTEGER, `indice` TEXT, `Date` TEXT, PRIMARY KEY(`indicsPrimarykey`))")
                // Room's bookkeeping table, created together with the user tables. dropAllTables
                // does not remove it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Keeps the identity hash in one row with a fixed id. INSERT OR REPLACE overwrites
                // that row when it already exists, so running this again never adds a second row.
                // The value must match the first hash given to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20226a925bd71332aa92e7df444c27c6')")
            }

            // Used for a destructive migration: removes the nine user tables and every row in
            // them, so that createAllTables can rebuild them empty. IF EXISTS keeps a table that
            // is already missing from raising an error.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drop order is free because no table has foreign keys. room_master_table stays,
                // and the INSERT OR REPLACE in createAllTables rewrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `city_weather`")
                db.execSQL("DROP TABLE IF EXISTS `weather_forecast`")
                db.execSQL("DROP TABLE IF EXISTS `five_day_weather`")
                db.execSQL("DROP TABLE IF EXISTS `currentcondition`")
                db.execSQL("DROP TABLE IF EXISTS `hourforecast`")
                db.execSQL("DROP TABLE IF EXISTS `dailyforecast`")
                db.execSQL("DROP TABLE IF EXISTS `geolocation`")
                db.execSQL("DROP TABLE IF EXISTS `airquality`")
                db.execSQL("DROP TABLE IF EXISTS `indices`")
                // mCallbacks is null when the builder was given no callbacks, and then nobody is
                // notified. Otherwise the callbacks run in list order, after all nine drops have
                // succeeded.
                if (mCallbacks != null) {
                    val _size = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        // Each callback is told that the tables were dropped
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file, so callbacks already see the empty tables
            // and can seed rows through db.
            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    val _size = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        // Each callback is told that the database file was created
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            // Runs on every open, after any creation or migration step has finished.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Set first so that database methods called from the open callbacks below use this
                // handle.
                mDatabase = db
                // Prepares the invalidation tracker on this connection before any callback runs,
                // so changes a callback makes can reach observers.
                internalInitInvalidationTracker(db)
                // Callbacks run last, in the order they were registered; none run when the list is
                // null.
                if (mCallbacks != null) {
                    val _size = mCallbacks!!.size
                    for (_i in 0 until _size) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            // Runs before migrations and removes Room's FTS sync triggers, so that migration SQL
            // cannot set them off while it changes tables.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Nothing has to run once migrations finish; schema validation is a separate call made
            // by RoomOpenHelper.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks the tables one by one, in a fixed order, and returns at the first mismatch,
            // so a file with several wrong tables reports only the first. For example, if
            // hourforecast lacks one column, the result names hourforecast, and dailyforecast,
            // geolocation, airquality and indices are never checked. RoomOpenHelper calls this
            // after migrations and turns a false result into an exception that carries the
            // message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
                // Capacity 34 equals the number of columns put below. The map is keyed by column
                // name, so a repeated name would replace the earlier entry instead of adding a new
                // one.
                val _columnsCityWeather: HashMap<String, TableInfo.Column> = HashMap(34)
                // Column arguments are the name, the declared type, whether the column is NOT
                // NULL, its position in the primary key (0 when it is not part of the key) and its
                // default value. numb is key position 1 with notNull false, matching the
                // AUTOINCREMENT declaration, which has no NOT NULL.
                _columnsCityWeather["numb"] = TableInfo.Column("numb", "INTEGER", false, 1, null, 1)
                // air_quality is the only nullable column besides the key. Every entry after it
                // has notNull true, mirroring NOT NULL in createAllTables.
                _columnsCityWeather["air_quality"] = Column("air_quality", "TEXT", false, 0, null, 1)
                _columnsCityWeather["cloud"] = Column("cloud", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["condition"] = Column("condition", "TEXT", true, 0, null, 1)
                _columnsCityWeather["feelslike_c"] = Column("feelslike_c", "REAL", true, 0, null, 1)
                _columnsCityWeather["feelslike_f"] = Column("feelslike_f", "REAL", true, 0, null, 1)
                _columnsCityWeather["gust_kph"] = Column("gust_kph", "REAL", true, 0, null, 1)
                _columnsCityWeather["gust_mph"] = Column("gust_mph", "REAL", true, 0, null, 1)
                _columnsCityWeather["humidity"] = Column("humidity", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["is_day"] = Column("is_day", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["last_updated"] = Column("last_updated", "TEXT", true, 0, null, 1)
                _columnsCityWeather["last_updated_epoch"] = Column("last_updated_epoch", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["precip_in"] = Column("precip_in", "REAL", true, 0, null, 1)
                _columnsCityWeather["precip_mm"] = Column("precip_mm", "REAL", true, 0, null, 1)
                _columnsCityWeather["pressure_in"] = Column("pressure_in", "REAL", true, 0, null, 1)
                _columnsCityWeather["pressure_mb"] = Column("pressure_mb", "REAL", true, 0, null, 1)
                _columnsCityWeather["temp_c"] = Column("temp_c", "REAL", true, 0, null, 1)
                _columnsCityWeather["temp_f"] = Column("temp_f", "REAL", true, 0, null, 1)
                _columnsCityWeather["uv"] = Column("uv", "REAL", true, 0, null, 1)
                _columnsCityWeather["vis_km"] = Column("vis_km", "REAL", true, 0, null, 1)
                _columnsCityWeather["vis_miles"] = Column("vis_miles", "REAL", true, 0, null, 1)
                _columnsCityWeather["wind_degree"] = Column("wind_degree", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["wind_dir"] = Column("wind_dir", "TEXT", true, 0, null, 1)
                _columnsCityWeather["wind_kph"] = Column("wind_kph", "REAL", true, 0, null, 1)
                _columnsCityWeather["wind_mph"] = Column("wind_mph", "REAL", true, 0, null, 1)
                _columnsCityWeather["locationid"] = Column("locationid", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["country"] = Column("country", "TEXT", true, 0, null, 1)
                _columnsCityWeather["lat"] = Column("lat", "REAL", true, 0, null, 1)
                _columnsCityWeather["localtime"] = Column("localtime", "TEXT", true, 0, null, 1)
                _columnsCityWeather["localtime_epoch"] = Column("localtime_epoch", "INTEGER", true, 0, null, 1)
                _columnsCityWeather["lon"] = Column("lon", "REAL", true, 0, null, 1)
                _columnsCityWeather["name"] = Column("name", "TEXT", true, 0, null, 1)
                _columnsCityWeather["region"] = Column("region", "TEXT", true, 0, null, 1)
                _columnsCityWeather["tz_id"] = Column("tz_id", "TEXT", true, 0, null, 1)
                // The expected table has no foreign keys and no indices.
                val _foreignKeysCityWeather: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCityWeather: HashSet<TableInfo.Index> = HashSet(0)
                // Expected shape, built from the column map and the two empty sets. Its string
                // form is what the failure message prints under Expected.
                val _infoCityWeather = TableInfo("city_weather", _columnsCityWeather, _foreignKeysCityWeather, _indicesCityWeather)
                // Reads how city_weather actually looks in the open file. A missing table yields
                // no columns, so the comparison below fails.
                val _existingCityWeather = TableInfo.read(db, "city_weather")
                // Compares the table name, each column's name, type, nullability and key position,
                // and the foreign key and index sets. An extra column in the file is a mismatch
                // just like a missing one.
                if (!_infoCityWeather.equals(_existingCityWeather)) {
                    // The message names the table and, in parentheses, a class, then prints the
                    // expected and found shapes one after the other. Putting the two side by side
                    // shows which column a migration got wrong.
                    return ValidationResult(false, "city_weather(weatherforecast.radar.widget.networking.models.SearchItem).\n" +
                            " Expected:\n" + _infoCityWeather + "\n" +
                            " Found:\n" + _existingCityWeather)
                }
                // Capacity 35 matches the column count. weatherPrimaryKey is notNull true because
                // the SQL declares it NOT NULL, and every other column here is nullable.
                val _columnsWeatherForecast: HashMap<String, TableInfo.Column> = HashMap(35)
                _columnsWeatherForecast["weatherPrimaryKey"] = Column("weatherPrimaryKey", "INTEGER", true, 1, null, 1)
                _columnsWeatherForecast["air_quality"] = Column("air_quality", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["cloud"] = Column("cloud", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["condition"] = Column("condition", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["feelslike_c"] = Column("feelslike_c", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["feelslike_f"] = Column("feelslike_f", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["gust_kph"] = Column("gust_kph", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["gust_mph"] = Column("gust_mph", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["humidity"] = Column("humidity", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["is_day"] = Column("is_day", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["last_updated"] = Column("last_updated", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["last_updated_epoch"] = Column("last_updated_epoch", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["precip_in"] = Column("precip_in", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["precip_mm"] = Column("precip_mm", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["pressure_in"] = Column("pressure_in", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["pressure_mb"] = Column("pressure_mb", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["temp_c"] = Column("temp_c", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["temp_f"] = Column("temp_f", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["uv"] = Column("uv", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["vis_km"] = Column("vis_km", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["vis_miles"] = Column("vis_miles", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["wind_degree"] = Column("wind_degree", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["wind_dir"] = Column("wind_dir", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["wind_kph"] = Column("wind_kph", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["wind_mph"] = Column("wind_mph", "REAL", false, 0, null, 1)
                // forecastday is the one column with no counterpart in city_weather, which is why
                // this map holds 35 entries against city_weather's 34.
                _columnsWeatherForecast["forecastday"] = Column("forecastday", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["locationid"] = Column("locationid", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["country"] = Column("country", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["lat"] = Column("lat", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["localtime"] = Column("localtime", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["localtime_epoch"] = Column("localtime_epoch", "INTEGER", false, 0, null, 1)
                _columnsWeatherForecast["lon"] = Column("lon", "REAL", false, 0, null, 1)
                _columnsWeatherForecast["name"] = Column("name", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["region"] = Column("region", "TEXT", false, 0, null, 1)
                _columnsWeatherForecast["tz_id"] = Column("tz_id", "TEXT", false, 0, null, 1)
                val _foreignKeysWeatherForecast: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesWeatherForecast: HashSet<TableInfo.Index> = HashSet(0)
                val _infoWeatherForecast = TableInfo("weather_forecast", _columnsWeatherForecast, _foreignKeysWeatherForecast, _indicesWeatherForecast)
                val _existingWeatherForecast = TableInfo.read(db, "weather_forecast")
                if (!_infoWeatherForecast.equals(_existingWeatherForecast)) {
                    return ValidationResult(false, "weather_forecast(weatherforecast.radar.widget.networking.WeatherForecast).\n" +
                            " Expected:\n" + _infoWeatherForecast + "\n" +
                            " Found:\n" + _existingWeatherForecast)
                }
                // Thirteen columns, all with notNull true. primaryKey is position 1 of a key with
                // a single column.
                val _columnsFiveDayWeather: HashMap<String, TableInfo.Column> = HashMap(13)
                _columnsFiveDayWeather["primaryKey"] = Column("primaryKey", "INTEGER", true, 1, null, 1)
                _columnsFiveDayWeather["cnt"] = Column("cnt", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["cod"] = Column("cod", "TEXT", true, 0, null, 1)
                _columnsFiveDayWeather["list"] = Column("list", "TEXT", true, 0, null, 1)
                _columnsFiveDayWeather["message"] = Column("message", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["coord"] = Column("coord", "TEXT", true, 0, null, 1)
                _columnsFiveDayWeather["country"] = Column("country", "TEXT", true, 0, null, 1)
                _columnsFiveDayWeather["id"] = Column("id", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["name"] = Column("name", "TEXT", true, 0, null, 1)
                _columnsFiveDayWeather["population"] = Column("population", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["sunrise"] = Column("sunrise", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["sunset"] = Column("sunset", "INTEGER", true, 0, null, 1)
                _columnsFiveDayWeather["timezone"] = Column("timezone", "INTEGER", true, 0, null, 1)
                val _foreignKeysFiveDayWeather: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFiveDayWeather: HashSet<TableInfo.Index> = HashSet(0)
                val _infoFiveDayWeather = TableInfo("five_day_weather", _columnsFiveDayWeather, _foreignKeysFiveDayWeather, _indicesFiveDayWeather)
                val _existingFiveDayWeather = TableInfo.read(db, "five_day_weather")
                if (!_infoFiveDayWeather.equals(_existingFiveDayWeather)) {
                    return ValidationResult(false, "five_day_weather(weatherforecast.radar.widget.networking.models.FiveDay).\n" +
                            " Expected:\n" + _infoFiveDayWeather + "\n" +
                            " Found:\n" + _existingFiveDayWeather)
                }
                // 55 entries. geolocation below repeats the same names and types, but with
                // different nullability, so the two lists cannot be shared.
                val _columnsCurrentCondition: HashMap<String, TableInfo.Column> = HashMap(55)
                // numb is the key (position 1) but notNull false, matching the bare INTEGER in the
                // SQL.
                _columnsCurrentCondition["numb"] = TableInfo.Column("numb", "INTEGER", false, 1, null, 1)
                _columnsCurrentCondition["LocalObservationDateTime"] = Column("LocalObservationDateTime", "TEXT", false, 0, null, 1)
                // EpochTime is notNull true here but false in geolocation, so a change to one list
                // does not carry over to the other.
                _columnsCurrentCondition["EpochTime"] = Column("EpochTime", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["WeatherText"] = Column("WeatherText", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["WeatherIcon"] = Column("WeatherIcon", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["HasPrecipitation"] = Column("HasPrecipitation", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["PrecipitationType"] = Column("PrecipitationType", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["IsDayTime"] = Column("IsDayTime", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["RelativeHumidity"] = Column("RelativeHumidity", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["IndoorRelativeHumidity"] = Column("IndoorRelativeHumidity", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["UVIndex"] = Column("UVIndex", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["UVIndexText"] = Column("UVIndexText", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Visibility"] = Column("Visibility", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["ObstructionsToVisibility"] = Column("ObstructionsToVisibility", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["CloudCover"] = Column("CloudCover", "INTEGER", true, 0, null, 1)
                _columnsCurrentCondition["MobileLink"] = Column("MobileLink", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Link"] = Column("Link", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metrictemp"] = Column("Metrictemp", "TEXT", false, 0, null, 1)
                // Imperialtamp is the column's actual name, and it must match the spelling in the
                // SQL or validation fails.
                _columnsCurrentCondition["Imperialtamp"] = Column("Imperialtamp", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_rft"] = Column("Metric_rft", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_rft"] = Column("Imperial_rft", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_rts"] = Column("Metric_rts", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_rts"] = Column("Imperial_rts", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_dp"] = Column("Metric_dp", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_dp"] = Column("Imperial_dp", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Direction"] = Column("Direction", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Speed_wind"] = Column("Speed_wind", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Speed_windgust"] = Column("Speed_windgust", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_ceil"] = Column("Metric_ceil", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_ceil"] = Column("Imperial_ceil", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_pres"] = Column("Metric_pres", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_pres"] = Column("Imperial_pres", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["LocalizedText"] = Column("LocalizedText", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Code"] = Column("Code", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_p24"] = Column("Metric_p24", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_p24"] = Column("Imperial_p24", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_apt"] = Column("Metric_apt", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_apt"] = Column("Imperial_apt", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_wct"] = Column("Metric_wct", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_wct"] = Column("Imperial_wct", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_wbt"] = Column("Metric_wbt", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_wbt"] = Column("Imperial_wbt", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Metric_pr1"] = Column("Metric_pr1", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Imperial_pr1"] = Column("Imperial_pr1", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Precipitation"] = Column("Precipitation", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["PastHour"] = Column("PastHour", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past3Hours"] = Column("Past3Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past6Hours"] = Column("Past6Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past9Hours"] = Column("Past9Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past12Hours"] = Column("Past12Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past18Hours"] = Column("Past18Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past24Hours"] = Column("Past24Hours", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past6HourRange"] = Column("Past6HourRange", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past12HourRange"] = Column("Past12HourRange", "TEXT", false, 0, null, 1)
                _columnsCurrentCondition["Past24HourRange"] = Column("Past24HourRange", "TEXT", false, 0, null, 1)
                val _foreignKeysCurrentCondition: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCurrentCondition: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCurrentCondition = TableInfo("currentcondition", _columnsCurrentCondition, _foreignKeysCurrentCondition, _indicesCurrentCondition)
                val _existingCurrentCondition = TableInfo.read(db, "currentcondition")
                if (!_infoCurrentCondition.equals(_existingCurrentCondition)) {
                    return ValidationResult(false, "currentcondition(weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition).\n" +
                            " Expected:\n" + _infoCurrentCondition + "\n" +
                            " Found:\n" + _existingCurrentCondition)
                }
                // 69 entries: nineteen scalar columns, from weatherPrimaryKey to Link, followed by
                // fifty measurement columns.
                val _columnsHourForecast: HashMap<String, TableInfo.Column> = HashMap(69)
                _columnsHourForecast["weatherPrimaryKey"] = Column("weatherPrimaryKey", "INTEGER", false, 1, null, 1)
                _columnsHourForecast["DateTime"] = Column("DateTime", "TEXT", false, 0, null, 1)
                _columnsHourForecast["EpochDateTime"] = Column("EpochDateTime", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["WeatherIcon"] = Column("WeatherIcon", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["IconPhrase"] = Column("IconPhrase", "TEXT", false, 0, null, 1)
                _columnsHourForecast["HasPrecipitation"] = Column("HasPrecipitation", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["IsDaylight"] = Column("IsDaylight", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["RelativeHumidity"] = Column("RelativeHumidity", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["IndoorRelativeHumidity"] = Column("IndoorRelativeHumidity", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["UVIndex"] = Column("UVIndex", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["UVIndexText"] = Column("UVIndexText", "TEXT", false, 0, null, 1)
                _columnsHourForecast["PrecipitationProbability"] = Column("PrecipitationProbability", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["ThunderstormProbability"] = Column("ThunderstormProbability", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["RainProbability"] = Column("RainProbability", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["SnowProbability"] = Column("SnowProbability", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["IceProbability"] = Column("IceProbability", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["CloudCover"] = Column("CloudCover", "INTEGER", true, 0, null, 1)
                _columnsHourForecast["MobileLink"] = Column("MobileLink", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Link"] = Column("Link", "TEXT", false, 0, null, 1)
                // From here on every column is nullable. The two RealFeelTemperature groups add a
                // _Phrase column, so they have four columns instead of three.
                _columnsHourForecast["TemperatureValue"] = Column("TemperatureValue", "REAL", false, 0, null, 1)
                _columnsHourForecast["TemperatureUnit"] = Column("TemperatureUnit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["TemperatureUnitType"] = Column("TemperatureUnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperature_Value"] = Column("RealFeelTemperature_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperature_Unit"] = Column("RealFeelTemperature_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperature_UnitType"] = Column("RealFeelTemperature_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperature_Phrase"] = Column("RealFeelTemperature_Phrase", "TEXT", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperatureShade_Value"] = Column("RealFeelTemperatureShade_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperatureShade_Unit"] = Column("RealFeelTemperatureShade_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperatureShade_UnitType"] = Column("RealFeelTemperatureShade_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["RealFeelTemperatureShade_Phrase"] = Column("RealFeelTemperatureShade_Phrase", "TEXT", false, 0, null, 1)
                _columnsHourForecast["WetBulbTemperature_Value"] = Column("WetBulbTemperature_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["WetBulbTemperature_Unit"] = Column("WetBulbTemperature_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["WetBulbTemperature_UnitType"] = Column("WetBulbTemperature_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["DewPoint_Value"] = Column("DewPoint_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["DewPoint_Unit"] = Column("DewPoint_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["DewPoint_UnitType"] = Column("DewPoint_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Speed_Value"] = Column("Speed_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Speed_Unit"] = Column("Speed_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Speed_UnitType"] = Column("Speed_UnitType", "INTEGER", false, 0, null, 1)
                // Degrees, Localized and English have no group prefix and sit between the speed
                // group and the gust group.
                _columnsHourForecast["Degrees"] = Column("Degrees", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Localized"] = Column("Localized", "TEXT", false, 0, null, 1)
                _columnsHourForecast["English"] = Column("English", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Speed_Gust_Value"] = Column("Speed_Gust_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Speed_Gust_Unit"] = Column("Speed_Gust_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Speed_Gust_UnitType"] = Column("Speed_Gust_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Visibility_Value"] = Column("Visibility_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Visibility_Unit"] = Column("Visibility_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Visibility_UnitType"] = Column("Visibility_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Ceiling_Value"] = Column("Ceiling_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Ceiling_Unit"] = Column("Ceiling_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Ceiling_UnitType"] = Column("Ceiling_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["TotalLiquid_Value"] = Column("TotalLiquid_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["TotalLiquid_Unit"] = Column("TotalLiquid_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["TotalLiquid_UnitType"] = Column("TotalLiquid_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Rain_Value"] = Column("Rain_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Rain_Unit"] = Column("Rain_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Rain_UnitType"] = Column("Rain_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Snow_Value"] = Column("Snow_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Snow_Unit"] = Column("Snow_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Snow_UnitType"] = Column("Snow_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Ice_Value"] = Column("Ice_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Ice_Unit"] = Column("Ice_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Ice_UnitType"] = Column("Ice_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["Evapotranspiration_Value"] = Column("Evapotranspiration_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["Evapotranspiration_Unit"] = Column("Evapotranspiration_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["Evapotranspiration_UnitType"] = Column("Evapotranspiration_UnitType", "INTEGER", false, 0, null, 1)
                _columnsHourForecast["SolarIrradiance_Value"] = Column("SolarIrradiance_Value", "REAL", false, 0, null, 1)
                _columnsHourForecast["SolarIrradiance_Unit"] = Column("SolarIrradiance_Unit", "TEXT", false, 0, null, 1)
                _columnsHourForecast["SolarIrradiance_UnitType"] = Column("SolarIrradiance_UnitType", "INTEGER", false, 0, null, 1)
                val _foreignKeysHourForecast: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesHourForecast: HashSet<TableInfo.Index> = HashSet(0)
                val _infoHourForecast = TableInfo("hourforecast", _columnsHourForecast, _foreignKeysHourForecast, _indicesHourForecast)
                val _existingHourForecast = TableInfo.read(db, "hourforecast")
                if (!_infoHourForecast.equals(_existingHourForecast)) {
                    return ValidationResult(false, "hourforecast(weatherforecast.radar.widget.accuweather.hourforecast.HourForecast).\n" +
                            " Expected:\n" + _infoHourForecast + "\n" +
                            " Found:\n" + _existingHourForecast)
                }
                // Sixteen columns, of which only EpochDate and HoursOfSun have notNull true.
                val _columnsDailyForecast: HashMap<String, TableInfo.Column> = HashMap(16)
                _columnsDailyForecast["weatherPrimaryKey"] = Column("weatherPrimaryKey", "INTEGER", false, 1, null, 1)
                _columnsDailyForecast["Date"] = Column("Date", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["EpochDate"] = Column("EpochDate", "INTEGER", true, 0, null, 1)
                _columnsDailyForecast["Sun"] = Column("Sun", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Moon"] = Column("Moon", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Temperature"] = Column("Temperature", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["RealFeelTemperature"] = Column("RealFeelTemperature", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["RealFeelTemperatureShade"] = Column("RealFeelTemperatureShade", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["HoursOfSun"] = Column("HoursOfSun", "REAL", true, 0, null, 1)
                _columnsDailyForecast["DegreeDaySummary"] = Column("DegreeDaySummary", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["AirAndPollen"] = Column("AirAndPollen", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Day"] = Column("Day", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Night"] = Column("Night", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Sources"] = Column("Sources", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["MobileLink"] = Column("MobileLink", "TEXT", false, 0, null, 1)
                _columnsDailyForecast["Link"] = Column("Link", "TEXT", false, 0, null, 1)
                val _foreignKeysDailyForecast: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesDailyForecast: HashSet<TableInfo.Index> = HashSet(0)
                val _infoDailyForecast = TableInfo("dailyforecast", _columnsDailyForecast, _foreignKeysDailyForecast, _indicesDailyForecast)
                val _existingDailyForecast = TableInfo.read(db, "dailyforecast")
                if (!_infoDailyForecast.equals(_existingDailyForecast)) {
                    return ValidationResult(false, "dailyforecast(weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts).\n" +
                            " Expected:\n" + _infoDailyForecast + "\n" +
                            " Found:\n" + _existingDailyForecast)
                }
                // 72 entries: seventeen location columns, then numb, then the 54 columns shared
                // with currentcondition, all of them nullable here (17 + 1 + 54).
                val _columnsGeoLocation: HashMap<String, TableInfo.Column> = HashMap(72)
                // weatherPrimaryKey is the key in this table.
                _columnsGeoLocation["weatherPrimaryKey"] = Column("weatherPrimaryKey", "INTEGER", false, 1, null, 1)
                _columnsGeoLocation["Version"] = Column("Version", "INTEGER", true, 0, null, 1)
                _columnsGeoLocation["Key"] = Column("Key", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Type"] = Column("Type", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Rank"] = Column("Rank", "INTEGER", true, 0, null, 1)
                _columnsGeoLocation["LocalizedName"] = Column("LocalizedName", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["EnglishName"] = Column("EnglishName", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["PrimaryPostalCode"] = Column("PrimaryPostalCode", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Region"] = Column("Region", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Country"] = Column("Country", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["AdministrativeArea"] = Column("AdministrativeArea", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["TimeZone"] = Column("TimeZone", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["GeoPosition"] = Column("GeoPosition", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["IsAlias"] = Column("IsAlias", "INTEGER", true, 0, null, 1)
                _columnsGeoLocation["SupplementalAdminAreas"] = Column("SupplementalAdminAreas", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["DataSets"] = Column("DataSets", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Details"] = Column("Details", "TEXT", false, 0, null, 1)
                // numb has key position 0 here, an ordinary nullable column, whereas in
                // currentcondition it is the key.
                _columnsGeoLocation["numb"] = Column("numb", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["LocalObservationDateTime"] = Column("LocalObservationDateTime", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["EpochTime"] = Column("EpochTime", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["WeatherText"] = Column("WeatherText", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["WeatherIcon"] = Column("WeatherIcon", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["HasPrecipitation"] = Column("HasPrecipitation", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["PrecipitationType"] = Column("PrecipitationType", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["IsDayTime"] = Column("IsDayTime", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["RelativeHumidity"] = Column("RelativeHumidity", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["IndoorRelativeHumidity"] = Column("IndoorRelativeHumidity", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["UVIndex"] = Column("UVIndex", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["UVIndexText"] = Column("UVIndexText", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Visibility"] = Column("Visibility", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["ObstructionsToVisibility"] = Column("ObstructionsToVisibility", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["CloudCover"] = Column("CloudCover", "INTEGER", false, 0, null, 1)
                _columnsGeoLocation["MobileLink"] = Column("MobileLink", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Link"] = Column("Link", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metrictemp"] = Column("Metrictemp", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperialtamp"] = Column("Imperialtamp", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_rft"] = Column("Metric_rft", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_rft"] = Column("Imperial_rft", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_rts"] = Column("Metric_rts", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_rts"] = Column("Imperial_rts", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_dp"] = Column("Metric_dp", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_dp"] = Column("Imperial_dp", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Direction"] = Column("Direction", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Speed_wind"] = Column("Speed_wind", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Speed_windgust"] = Column("Speed_windgust", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_ceil"] = Column("Metric_ceil", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_ceil"] = Column("Imperial_ceil", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_pres"] = Column("Metric_pres", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_pres"] = Column("Imperial_pres", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["LocalizedText"] = Column("LocalizedText", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Code"] = Column("Code", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_p24"] = Column("Metric_p24", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_p24"] = Column("Imperial_p24", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_apt"] = Column("Metric_apt", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_apt"] = Column("Imperial_apt", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_wct"] = Column("Metric_wct", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_wct"] = Column("Imperial_wct", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_wbt"] = Column("Metric_wbt", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_wbt"] = Column("Imperial_wbt", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Metric_pr1"] = Column("Metric_pr1", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Imperial_pr1"] = Column("Imperial_pr1", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Precipitation"] = Column("Precipitation", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["PastHour"] = Column("PastHour", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past3Hours"] = Column("Past3Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past6Hours"] = Column("Past6Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past9Hours"] = Column("Past9Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past12Hours"] = Column("Past12Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past18Hours"] = Column("Past18Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past24Hours"] = Column("Past24Hours", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past6HourRange"] = Column("Past6HourRange", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past12HourRange"] = Column("Past12HourRange", "TEXT", false, 0, null, 1)
                _columnsGeoLocation["Past24HourRange"] = Column("Past24HourRange", "TEXT", false, 0, null, 1)
                val _foreignKeysGeoLocation: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesGeoLocation: HashSet<TableInfo.Index> = HashSet(0)
                val _infoGeoLocation = TableInfo("geolocation", _columnsGeoLocation, _foreignKeysGeoLocation, _indicesGeoLocation)
                val _existingGeoLocation = TableInfo.read(db, "geolocation")
                if (!_infoGeoLocation.equals(_existingGeoLocation)) {
                    return ValidationResult(false, "geolocation(weatherforecast.radar.widget.accuweather.geolocation.GeoLocation).\n" +
                            " Expected:\n" + _infoGeoLocation + "\n" +
                            " Found:\n" + _existingGeoLocation)
                }
                // Three entries: the key and two TEXT columns, none of them NOT NULL.
                val _columnsAirQuality: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsAirQuality["airqPrimaryKey"] = Column("airqPrimaryKey", "INTEGER", false, 1, null, 1)
                _columnsAirQuality["data"] = Column("data", "TEXT", false, 0, null, 1)
                _columnsAirQuality["status"] = Column("status", "TEXT", false, 0, null, 1)
                val _foreignKeysAirQuality: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesAirQuality: HashSet<TableInfo.Index> = HashSet(0)
                val _infoAirQuality = TableInfo("airquality", _columnsAirQuality, _foreignKeysAirQuality, _indicesAirQuality)
                val _existingAirQuality = TableInfo.read(db, "airquality")
                if (!_infoAirQuality.equals(_existingAirQuality)) {
                    return ValidationResult(false, "airquality(weatherforecast.radar.widget.accuweather.test.AirQualityTable).\n" +
                            " Expected:\n" + _infoAirQuality + "\n" +
                            " Found:\n" + _existingAirQuality)
                }
                // Three entries. indicsPrimarykey must be spelled exactly as in the CREATE
                // statement.
                val _columnsIndicesTable: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsIndicesTable["indicsPrimarykey"] = Column("indicsPrimarykey", "INTEGER", false, 1, null, 1)
                _columnsIndicesTable["indice"] = Column("indice", "TEXT", false, 0, null, 1)
                _columnsIndicesTable["Date"] = Column("Date", "TEXT", false, 0, null, 1)
                val _foreignKeysIndicesTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesIndicesTable: HashSet<TableInfo.Index> = HashSet(0)
                val _infoIndicesTable = TableInfo("indices", _columnsIndicesTable, _foreignKeysIndicesTable, _indicesIndicesTable)
                val _existingIndicesTable = TableInfo.read(db, "indices")
                if (!_infoIndicesTable.equals(_existingIndicesTable)) {
                    return ValidationResult(false, "indices(weatherforecast.radar.widget.accuweather.indices.IndicesWrapper).\n" +
                            " Expected:\n" + _infoIndicesTable + "\n" +
                            " Found:\n" + _existingIndicesTable)
                }
                // Reached only when all nine comparisons matched; the message is null because
                // there is nothing to report.
                return ValidationResult(true, null)
            }
        }, "20226a925bd71332aa92e7df444c27c6", "7a8a8cbb3d6912f2ba148fdaee10792e")
        // Passes the file name, with RoomOpenHelper as the callback, into the platform helper's
        // configuration. A null config.name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build()
        // The factory from the builder creates the real helper. The file is opened only when a
        // readable or writable database is first requested, and that is when the delegate hooks
        // above run.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Empties the nine tables in one transaction; the schema and room_master_table stay.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since emptying every table is blocking I/O.
        super.assertNotMainThread()
        // Getting the writable database opens the file if needed, which can run creation or
        // migration before any row is deleted.
        val _db = super.openHelper.writableDatabase
        try {
            // Room's beginTransaction also brings the invalidation tracker up to date, so
            // observers of these tables hear about the deletes once the transaction ends.
            super.beginTransaction()
            // Order does not matter because no table has foreign keys. Tables are deleted by name,
            // so this list must hold the same nine names as createAllTables.
            for (table in listOf("city_weather", "weather_forecast", "five_day_weather", "currentcondition", "hourforecast", "dailyforecast", "geolocation", "airquality", "indices")) {
                // DELETE without WHERE removes every row but keeps the table. For city_weather the
                // AUTOINCREMENT counter is not reset, so new ids continue above the highest id
                // used before.
                _db.execSQL("DELETE FROM `$table`")
            }
            // Marks the work for commit. If any DELETE throws, this line is skipped and
            // endTransaction rolls all nine tables back together.
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a DELETE throws: it commits when the transaction was marked
            // successful and rolls back otherwise.
            super.endTransaction()
        }
    }

    /**
     * No automatic migrations are supplied, so moving from an older version depends on migrations
     * registered on the builder or on the destructive path through dropAllTables.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList(

    )

    /**
     * Empty because there are no automatic migrations that could need a spec class.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Tells Room which type converters each DAO requires.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // WeatherDao is listed with an empty list, so the builder does not have to be given any
        // converter for it.
        _typeConvertersMap[WeatherDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    /**
     * Returns the same WeatherDaoImpl on every call for this database instance, creating it on
     * first use with double-checked locking.
     */
    override fun weatherDao(): WeatherDao {
        // Fast path without the lock once the field is set; @Volatile guarantees this read sees a
        // fully constructed instance.
        if (weatherDao != null) {
            return weatherDao!!
        } else {
            // Locks on the database object itself, so threads that passed the first check together
            // take turns here.
            synchronized(this) {
                // Checked again because another thread may have created the DAO while this one
                // waited for the lock; without the second check a second instance would be built
                // and would replace the first.
                if (weatherDao == null) {
                    weatherDao = WeatherDaoImpl(this)
                }
                // Cannot be null here, since the field was either already set or assigned inside
                // this locked block.
                return weatherDao!!
            }
        }
    }
}

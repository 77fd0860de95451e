/*
 * Implements WeatherDao on one RoomDatabase. Insert adapters flatten entities into the numbered
 * parameters of INSERT OR REPLACE statements, shared statements run the deletes, and cursor
 * readers rebuild objects from rows. Write functions suspend inside CoroutinesRoom.execute with a
 * database transaction around each statement. Observe functions pass a query and a loader to the
 * invalidation tracker. Nested values are stored as JSON text, written with Gson or Converters and
 * read back the same ways. A null embedded object binds NULL to its whole column group, and the
 * readers rebuild an object only when one of its columns is non-NULL.
 */
package app.currentcondition.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import java.util.concurrent.Callable
import weatherforecast.radar.widget.accuweather.currentcondition.ApparentTemperature
import weatherforecast.radar.widget.accuweather.currentcondition.Ceiling
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.currentcondition.DewPoint
import weatherforecast.radar.widget.accuweather.currentcondition.Past24HourTemperatureDeparture
import weatherforecast.radar.widget.accuweather.currentcondition.Precip1hr
import weatherforecast.radar.widget.accuweather.currentcondition.PrecipitationSummary
import weatherforecast.radar.widget.accuweather.currentcondition.Pressure
import weatherforecast.radar.widget.accuweather.currentcondition.PressureTendency
import weatherforecast.radar.widget.accuweather.currentcondition.RealFeelTemperature
import weatherforecast.radar.widget.accuweather.currentcondition.RealFeelTemperatureShade
import weatherforecast.radar.widget.accuweather.currentcondition.Temperature
import weatherforecast.radar.widget.accuweather.currentcondition.TemperatureSummary
import weatherforecast.radar.widget.accuweather.currentcondition.WetBulbTemperature
import weatherforecast.radar.widget.accuweather.currentcondition.Wind
import weatherforecast.radar.widget.accuweather.currentcondition.WindChillTemperature
import weatherforecast.radar.widget.accuweather.currentcondition.WindGust
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.dailyforecast.DegreeDaySummary
import weatherforecast.radar.widget.accuweather.dailyforecast.Moon
import weatherforecast.radar.widget.accuweather.dailyforecast.Night
import weatherforecast.radar.widget.accuweather.dailyforecast.Sun
import weatherforecast.radar.widget.accuweather.geolocation.AdministrativeArea
import weatherforecast.radar.widget.accuweather.geolocation.Country
import weatherforecast.radar.widget.accuweather.geolocation.Details
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.geolocation.GeoPosition
import weatherforecast.radar.widget.accuweather.geolocation.Region
import weatherforecast.radar.widget.accuweather.geolocation.TimeZone
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.networking.Converters
import weatherforecast.radar.widget.networking.WeatherForecast
import weatherforecast.radar.widget.networking.models.City
import weatherforecast.radar.widget.networking.models.Current
import weatherforecast.radar.widget.networking.models.FiveDay
import weatherforecast.radar.widget.networking.models.ForecastX
import weatherforecast.radar.widget.networking.models.Location
import weatherforecast.radar.widget.networking.models.SearchItem

/**
 * Every adapter, shared statement and query in this class is created against __db, so one instance
 * serves exactly one database. Kotlin runs property initializers and init blocks in source order.
 * The database property is assigned only in the second init block at the end of the class, so
 * anything in the first init block must use __db.
 */
class WeatherDaoImpl(val __db: RoomDatabase) : WeatherDao {
    /**
     * Converters is used here as a value, so every bind and every read in this class goes through
     * that one object. The bind methods call its metricCurrentToJson, imperialCurrentToJson and
     * speedToJson. The readers call the parse functions named after the same columns.
     */
    val converters = Converters

    /**
     * The Java loaders reach the database and the converters through these.
     */
    companion object {
        /**
         * Returns the same handle held in __db. The database property also holds that handle once
         * construction has finished.
         */
        @JvmStatic
        fun getDatabase(dao: WeatherDaoImpl): RoomDatabase = dao.__db

        /**
         * Returns the converters property, which refers to the Converters object itself.
         */
        @JvmStatic
        fun getConverters(dao: WeatherDaoImpl) = dao.converters
    }

    /**
     * Writes a CurrentCondition into the 55 columns of currentcondition. insertCurrentCondition
     * uses it and returns the row id it produces.
     */
    val __insertAdapterOfCurrentCondition: EntityInsertionAdapter<CurrentCondition>

    /**
     * Writes a GeoLocation, with its embedded CurrentCondition, into the 72 columns of
     * geolocation. insertGeoLocation uses it for a single row and insertGeoLocations for a list.
     */
    val __insertAdapterOfGeoLocation: EntityInsertionAdapter<GeoLocation>

    /**
     * Writes a WeatherForecast into the 35 columns of weather_forecast. insertWeatherForecast
     * returns the row id this adapter reports.
     */
    val __insertAdapterOfWeatherForecast: EntityInsertionAdapter<WeatherForecast>

    /**
     * Writes the 16 dailyforecast columns. DailyForecastsLoader and getDailyForecasts read those
     * columns back with Gson and Converters.
     */
    val __insertAdapterOfDailyForecasts: EntityInsertionAdapter<DailyForecasts>

    /**
     * Writes one indices row per IndicesWrapper, with the indice value held as Gson JSON text.
     */
    val __insertAdapterOfIndicesWrapper: EntityInsertionAdapter<IndicesWrapper>

    /**
     * An instance of the nested InsertHourForecast class, which maps an HourForecast onto the 69
     * columns of hourforecast.
     */
    val __insertAdapterOfHourForecast: InsertHourForecast

    /**
     * Writes the airquality row for insertAirQuality. data is stored as Gson JSON and status as
     * plain text.
     */
    val __insertAdapterOfAirQualityTable: EntityInsertionAdapter<AirQualityTable>

    /**
     * Runs DELETE FROM geolocation where Key = ?, whose SQL ends in a space.
     * deleteGeolocationByKey acquires this statement, binds the key and releases it again.
     */
    val __deleteGeolocationByKey: DeleteGeolocationByKeyPadded

    /**
     * Empties dailyforecast. deleteDailyForecasts passes this DAO to DeleteDailyForecastsCallable.
     */
    val __deleteDailyForecasts: DeleteDailyForecasts

    /**
     * Empties indices. The SQL has no placeholders, so nothing is bound before it runs.
     */
    val __deleteIndices: DeleteIndices

    /**
     * Empties hourforecast. This SQL has no placeholders either.
     */
    val __deleteHourForecasts: DeleteHourForecasts

    /**
     * Deletes by Key like __deleteGeolocationByKey, but through DeleteGeolocationByKey, whose SQL
     * has no trailing space. deleteByKey passes this DAO and the key to DeleteByKeyCallable.
     */
    val __deleteByKey: DeleteGeolocationByKey

    /**
     * Deletes every geolocation row. deleteAllGeolocations acquires it and releases it around one
     * transaction.
     */
    val __deleteAllGeolocations: DeleteAllGeolocations

    /**
     * Each adapter here subclasses a Room base class and supplies only its SQL and its bind. Room
     * compiles the SQL the first time a statement is acquired and calls bind once per entity
     * before executing it. Every bind follows one positional rule: the nth column named in
     * createQuery receives the value bound at index n, counting from 1. Adding or moving a column
     * therefore means changing the column list, the placeholder count and every later index
     * together.
     */
    init {
        object : EntityInsertionAdapter<SearchItem>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `city_weather` (`numb`,`air_quality`,`cloud`,`condition`,`feelslike_c`,`feelslike_f`,`gust_kph`,`gust_mph`,`humidity`,`is_day`,`last_updated`,`last_updated_epoch`,`precip_in`,`precip_mm`,`pressure_in`,`pressure_mb`,`temp_c`,`temp_f`,`uv`,`vis_km`,`vis_miles`,`wind_degree`,`wind_dir`,`wind_kph`,`wind_mph`,`locationid`,`country`,`lat`,`localtime`,`localtime_epoch`,`lon`,`name`,`region`,`tz_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchItem) {
                if (entity.primaryKey == null) statement.bindNull(1)
                else statement.bindLong(1, entity.primaryKey!!)
                val _current: Current? = entity.current
                val gson: Gson = Gson()
                if (_current != null) {
                    gson.toJson(_current.air_quality).let { statement.bindString(2, it) }
                    statement.bindLong(3, _current.cloud.toLong())
                    gson.toJson(_current.condition).let { statement.bindString(4, it) }
                    statement.bindDouble(5, _current.feelslike_c)
                    statement.bindDouble(6, _current.feelslike_f)
                    statement.bindDouble(7, _current.gust_kph)
                    statement.bindDouble(8, _current.gust_mph)
                    statement.bindLong(9, _current.humidity.toLong())
                    statement.bindLong(10, _current.is_day.toLong())
                    if (_current.last_updated == null) statement.bindNull(11)
                    else statement.bindString(11, _current.last_updated!!)
                    statement.bindLong(12, _current.last_updated_epoch.toLong())
                    statement.bindDouble(13, _current.precip_in)
                    statement.bindDouble(14, _current.precip_mm)
                    statement.bindDouble(15, _current.pressure_in)
                    statement.bindDouble(16, _current.pressure_mb)
                    statement.bindDouble(17, _current.temp_c)
                    statement.bindDouble(18, _current.temp_f)
                    statement.bindDouble(19, _current.uv)
                    statement.bindDouble(20, _current.vis_km)
                    statement.bindDouble(21, _current.vis_miles)
                    statement.bindLong(22, _current.wind_degree.toLong())
                    if (_current.wind_dir == null) statement.bindNull(23)
                    else statement.bindString(23, _current.wind_dir!!)
                    statement.bindDouble(24, _current.wind_kph)
                    statement.bindDouble(25, _current.wind_mph)
                } else {
                    statement.bindNull(2)
                    statement.bindNull(3)
                    statement.bindNull(4)
                    statement.bindNull(5)
                    statement.bindNull(6)
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                val _location: Location? = entity.location
                if (_location != null) {
                    statement.bindLong(26, _location.locationid.toLong())
                    if (_location.country == null) statement.bindNull(27)
                    else statement.bindString(27, _location.country!!)
                    statement.bindDouble(28, _location.lat)
                    if (_location.localtime == null) statement.bindNull(29)
                    else statement.bindString(29, _location.localtime!!)
                    statement.bindLong(30, _location.localtime_epoch)
                    statement.bindDouble(31, _location.lon)
                    if (_location.name == null) statement.bindNull(32)
                    else statement.bindString(32, _location.name!!)
                    if (_location.region == null) statement.bindNull(33)
                    else statement.bindString(33, _location.region!!)
                    if (_location.tz_id == null) statement.bindNull(34)
                    else statement.bindString(34, _location.tz_id!!)
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                }
            }
        }
        // Binds 55 parameters. Each embedded group owns a fixed run of indices: Temperature 18 to
        // 19, real-feel 20 to 21, shade 22 to 23, dew point 24 to 25, Wind 26 to 27, gust 28,
        // Ceiling 29 to 30, Pressure 31 to 32 and tendency 33 to 34. The pairs then continue up to
        // Precip1hr at 43 to 44, the precipitation summary takes 45 to 52 and the temperature
        // summary 53 to 55. A null group binds NULL across its whole run.
        this.__insertAdapterOfCurrentCondition = object : EntityInsertionAdapter<CurrentCondition>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `currentcondition` (`numb`,`LocalObservationDateTime`,`EpochTime`,`WeatherText`,`WeatherIcon`,`HasPrecipitation`,`PrecipitationType`,`IsDayTime`,`RelativeHumidity`,`IndoorRelativeHumidity`,`UVIndex`,`UVIndexText`,`Visibility`,`ObstructionsToVisibility`,`CloudCover`,`MobileLink`,`Link`,`Metrictemp`,`Imperialtamp`,`Metric_rft`,`Imperial_rft`,`Metric_rts`,`Imperial_rts`,`Metric_dp`,`Imperial_dp`,`Direction`,`Speed_wind`,`Speed_windgust`,`Metric_ceil`,`Imperial_ceil`,`Metric_pres`,`Imperial_pres`,`LocalizedText`,`Code`,`Metric_p24`,`Imperial_p24`,`Metric_apt`,`Imperial_apt`,`Metric_wct`,`Imperial_wct`,`Metric_wbt`,`Imperial_wbt`,`Metric_pr1`,`Imperial_pr1`,`Precipitation`,`PastHour`,`Past3Hours`,`Past6Hours`,`Past9Hours`,`Past12Hours`,`Past18Hours`,`Past24Hours`,`Past6HourRange`,`Past12HourRange`,`Past24HourRange`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // A null primaryKey is bound as SQL NULL rather than left out, so numb is one of the
            // written columns on every insert.
            override fun bind(statement: SupportSQLiteStatement, entity: CurrentCondition) {
                val _tmpPrimaryKey: Long? = entity.primaryKey
                if (_tmpPrimaryKey == null) statement.bindNull(1)
                else statement.bindLong(1, _tmpPrimaryKey)
                // One Gson instance serves every JSON column of this entity. gson.toJson returns
                // text for any input, including the text null for a null value, so column 2 and
                // every other column bound from toJson through bindString is never SQL NULL.
                val gson: Gson = Gson()
                statement.bindString(2, gson.toJson(entity.LocalObservationDateTime))

                // EpochTime, WeatherIcon and, below, humidity, UV index and cloud cover are
                // integers widened with toLong. A value is bound for each of them on every insert.
                statement.bindLong(3, entity.EpochTime.toLong())
                val _tmpWeatherText: String? = entity.WeatherText
                if (_tmpWeatherText == null) statement.bindNull(4)
                else statement.bindString(4, _tmpWeatherText)
                statement.bindLong(5, entity.WeatherIcon.toLong())
                // Booleans are stored as 1 or 0. getCurrentCondition turns any non-zero value back
                // into true, so true comes back as true after being written as 1.
                val _tmp: Int = if (entity.HasPrecipitation) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmpPrecipitationType: String? = entity.PrecipitationType
                if (_tmpPrecipitationType == null) statement.bindNull(7)
                else statement.bindString(7, _tmpPrecipitationType)
                // IsDayTime follows the same 1 or 0 rule as HasPrecipitation, here read through
                // the entity's getter.
                val _tmp_1: Int = if (entity.getIsDayTime()) 1 else 0
                statement.bindLong(8, _tmp_1.toLong())
                statement.bindLong(9, entity.getRelativeHumidity().toLong())
                statement.bindLong(10, entity.getIndoorRelativeHumidity().toLong())
                statement.bindLong(11, entity.getUVIndex().toLong())
                // UVIndexText, ObstructionsToVisibility, MobileLink and Link are nullable strings.
                // Each one is checked and bound as NULL on its own, without affecting its
                // neighbours.
                if (entity.getUVIndexText() == null) statement.bindNull(12)
                else statement.bindString(12, entity.getUVIndexText()!!)
                // Visibility is written as Gson JSON, and getCurrentCondition reads the same
                // column back with converters.parseVisibility.
                gson.toJson(entity.getVisibility()).let { statement.bindString(13, it) }
                if (entity.getObstructionsToVisibility() == null) statement.bindNull(14)
                else statement.bindString(14, entity.getObstructionsToVisibility()!!)
                statement.bindLong(15, entity.getCloudCover().toLong())
                if (entity.getMobileLink() == null) statement.bindNull(16)
                else statement.bindString(16, entity.getMobileLink()!!)
                if (entity.getLink() == null) statement.bindNull(17)
                else statement.bindString(17, entity.getLink()!!)
                // The metric and imperial halves of each measurement go through
                // converters.metricCurrentToJson and imperialCurrentToJson, and the readers use
                // parseMetricCurrent and parseImperialCurrent. A present Temperature fills columns
                // 18 and 19, and a null one leaves both NULL.
                val _temperature: Temperature? = entity.getTemperature()
                if (_temperature != null) {
                    statement.bindString(18, converters.metricCurrentToJson(_temperature.Metrictemp))
                    statement.bindString(19, converters.imperialCurrentToJson(_temperature.Imperialtamp))
                } else {
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
                // The real-feel pair takes columns 20 and 21, with the same two converters.
                val _realFeelTemperature: RealFeelTemperature? = entity.getRealFeelTemperature()
                if (_realFeelTemperature != null) {
                    statement.bindString(20, converters.metricCurrentToJson(_realFeelTemperature.Metric_rft))
                    statement.bindString(21, converters.imperialCurrentToJson(_realFeelTemperature.Imperial_rft))
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                }
                // The shade variant follows at 22 and 23. It is bound NULL only when the whole
                // object is absent.
                val _realFeelTemperatureShade: RealFeelTemperatureShade? = entity.getRealFeelTemperatureShade()
                if (_realFeelTemperatureShade != null) {
                    statement.bindString(22, converters.metricCurrentToJson(_realFeelTemperatureShade.Metric_rts))
                    statement.bindString(23, converters.imperialCurrentToJson(_realFeelTemperatureShade.Imperial_rts))
                } else {
                    statement.bindNull(22)
                    statement.bindNull(23)
                }
                // Dew point fills 24 and 25 under the same metric and imperial rule.
                val _dewPoint: DewPoint? = entity.getDewPoint()
                if (_dewPoint != null) {
                    statement.bindString(24, converters.metricCurrentToJson(_dewPoint.Metric_dp))
                    statement.bindString(25, converters.imperialCurrentToJson(_dewPoint.Imperial_dp))
                } else {
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // Wind mixes encoders. Direction is Gson JSON in column 26, while the speed goes
                // through converters.speedToJson into 27. The reader uses parseDirection and
                // parseSpeed for these two columns.
                val _wind: Wind? = entity.getWind()
                if (_wind != null) {
                    gson.toJson(_wind.Direction).let { statement.bindString(26, it) }
                    statement.bindString(27, converters.speedToJson(_wind.Speed_wind))
                } else {
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
                // WindGust is a group of one column, 28, and reuses speedToJson for its
                // Speed_windgust.
                val _windGust: WindGust? = entity.getWindGust()
                if (_windGust != null) statement.bindString(28, converters.speedToJson(_windGust.Speed_windgust))
                else statement.bindNull(28)
                // Ceiling takes 29 and 30 and Pressure takes 31 and 32, each as a metric and
                // imperial pair.
                val _ceiling: Ceiling? = entity.getCeiling()
                if (_ceiling != null) {
                    statement.bindString(29, converters.metricCurrentToJson(_ceiling.Metric_ceil))
                    statement.bindString(30, converters.imperialCurrentToJson(_ceiling.Imperial_ceil))
                } else {
                    statement.bindNull(29)
                    statement.bindNull(30)
                }
                val _pressure: Pressure? = entity.getPressure()
                if (_pressure != null) {
                    statement.bindString(31, converters.metricCurrentToJson(_pressure.Metric_pres))
                    statement.bindString(32, converters.imperialCurrentToJson(_pressure.Imperial_pres))
                } else {
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                // PressureTendency holds plain strings, so no converter is used. A present
                // tendency can still bind NULL to column 33 or 34 when that one field is null.
                val _pressureTendency: PressureTendency? = entity.getPressureTendency()
                if (_pressureTendency != null) {
                    if (_pressureTendency.localizedText == null) statement.bindNull(33)
                    else statement.bindString(33, _pressureTendency.localizedText!!)
                    if (_pressureTendency.code == null) statement.bindNull(34)
                    else statement.bindString(34, _pressureTendency.code!!)
                } else {
                    statement.bindNull(33)
                    statement.bindNull(34)
                }
                // The past 24-hour departure pair takes 35 and 36. Apparent, wind-chill and
                // wet-bulb temperature follow in pairs through 42.
                val _past24HourTemperatureDeparture: Past24HourTemperatureDeparture? = entity.getPast24HourTemperatureDeparture()
                if (_past24HourTemperatureDeparture != null) {
                    statement.bindString(35, converters.metricCurrentToJson(_past24HourTemperatureDeparture.Metric_p24))
                    statement.bindString(36, converters.imperialCurrentToJson(_past24HourTemperatureDeparture.Imperial_p24))
                } else {
                    statement.bindNull(35)
                    statement.bindNull(36)
                }
                // Apparent temperature takes 37 and 38.
                val _apparentTemperature: ApparentTemperature? = entity.getApparentTemperature()
                if (_apparentTemperature != null) {
                    statement.bindString(37, converters.metricCurrentToJson(_apparentTemperature.Metric_apt))
                    statement.bindString(38, converters.imperialCurrentToJson(_apparentTemperature.Imperial_apt))
                } else {
                    statement.bindNull(37)
                    statement.bindNull(38)
                }
                // Wind-chill takes 39 and 40.
                val _windChillTemperature: WindChillTemperature? = entity.getWindChillTemperature()
                if (_windChillTemperature != null) {
                    statement.bindString(39, converters.metricCurrentToJson(_windChillTemperature.Metric_wct))
                    statement.bindString(40, converters.imperialCurrentToJson(_windChillTemperature.Imperial_wct))
                } else {
                    statement.bindNull(39)
                    statement.bindNull(40)
                }
                // Wet-bulb takes 41 and 42.
                val _wetBulbTemperature: WetBulbTemperature? = entity.getWetBulbTemperature()
                if (_wetBulbTemperature != null) {
                    statement.bindString(41, converters.metricCurrentToJson(_wetBulbTemperature.Metric_wbt))
                    statement.bindString(42, converters.imperialCurrentToJson(_wetBulbTemperature.Imperial_wbt))
                } else {
                    statement.bindNull(41)
                    statement.bindNull(42)
                }
                // Precip1hr is the last metric and imperial pair, at 43 and 44.
                val _precip1hr: Precip1hr? = entity.getPrecip1hr()
                if (_precip1hr != null) {
                    statement.bindString(43, converters.metricCurrentToJson(_precip1hr.Metric_pr1))
                    statement.bindString(44, converters.imperialCurrentToJson(_precip1hr.Imperial_pr1))
                } else {
                    statement.bindNull(43)
                    statement.bindNull(44)
                }
                // The precipitation totals are eight Gson JSON columns, 45 to 52, one per period.
                // The reader calls a separate Converters parse function for each one.
                val _precipitationSummary: PrecipitationSummary? = entity.getPrecipitationSummary()
                if (_precipitationSummary != null) {
                    gson.toJson(_precipitationSummary.Precipitation)
                        .let { statement.bindString(45, it) }
                    gson.toJson(_precipitationSummary.PastHour).let { statement.bindString(46, it) }
                    gson.toJson(_precipitationSummary.past3Hours).let { statement.bindString(47, it) }
                    gson.toJson(_precipitationSummary.past6Hours).let { statement.bindString(48, it) }
                    gson.toJson(_precipitationSummary.past9Hours).let { statement.bindString(49, it) }
                    gson.toJson(_precipitationSummary.past12Hours).let { statement.bindString(50, it) }
                    gson.toJson(_precipitationSummary.past18Hours).let { statement.bindString(51, it) }
                    gson.toJson(_precipitationSummary.past24Hours).let { statement.bindString(52, it) }
                } else {
                    statement.bindNull(45)
                    statement.bindNull(46)
                    statement.bindNull(47)
                    statement.bindNull(48)
                    statement.bindNull(49)
                    statement.bindNull(50)
                    statement.bindNull(51)
                    statement.bindNull(52)
                }
                // The three temperature ranges end the list at 53, 54 and 55. Index 55 must match
                // the 55th placeholder in the INSERT.
                val _temperatureSummary: TemperatureSummary? = entity.getTemperatureSummary()
                if (_temperatureSummary != null) {
                    gson.toJson(_temperatureSummary.Past6HourRange).let { statement.bindString(53, it) }
                    gson.toJson(_temperatureSummary.Past12HourRange).let { statement.bindString(54, it) }
                    gson.toJson(_temperatureSummary.Past24HourRange).let { statement.bindString(55, it) }
                } else {
                    statement.bindNull(53)
                    statement.bindNull(54)
                    statement.bindNull(55)
                }
            }
        }
        // The first 17 columns describe the location itself. Columns 18 to 72 repeat every
        // currentcondition column in the same order, each shifted 17 places. For example, numb
        // moves from index 1 in currentcondition to 18 here, and Metrictemp moves from 18 to 35.
        this.__insertAdapterOfGeoLocation = object : EntityInsertionAdapter<GeoLocation>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `geolocation` (`weatherPrimaryKey`,`Version`,`Key`,`Type`,`Rank`,`LocalizedName`,`EnglishName`,`PrimaryPostalCode`,`Region`,`Country`,`AdministrativeArea`,`TimeZone`,`GeoPosition`,`IsAlias`,`SupplementalAdminAreas`,`DataSets`,`Details`,`numb`,`LocalObservationDateTime`,`EpochTime`,`WeatherText`,`WeatherIcon`,`HasPrecipitation`,`PrecipitationType`,`IsDayTime`,`RelativeHumidity`,`IndoorRelativeHumidity`,`UVIndex`,`UVIndexText`,`Visibility`,`ObstructionsToVisibility`,`CloudCover`,`MobileLink`,`Link`,`Metrictemp`,`Imperialtamp`,`Metric_rft`,`Imperial_rft`,`Metric_rts`,`Imperial_rts`,`Metric_dp`,`Imperial_dp`,`Direction`,`Speed_wind`,`Speed_windgust`,`Metric_ceil`,`Imperial_ceil`,`Metric_pres`,`Imperial_pres`,`LocalizedText`,`Code`,`Metric_p24`,`Imperial_p24`,`Metric_apt`,`Imperial_apt`,`Metric_wct`,`Imperial_wct`,`Metric_wbt`,`Imperial_wbt`,`Metric_pr1`,`Imperial_pr1`,`Precipitation`,`PastHour`,`Past3Hours`,`Past6Hours`,`Past9Hours`,`Past12Hours`,`Past18Hours`,`Past24Hours`,`Past6HourRange`,`Past12HourRange`,`Past24HourRange`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Only weatherPrimaryKey and a few strings can bind NULL here. The nested location
            // objects go through gson.toJson and therefore always bind text.
            override fun bind(statement: SupportSQLiteStatement, entity: GeoLocation) {
                val _tmpWeatherPrimaryKey: Long? = entity.weatherPrimaryKey
                if (_tmpWeatherPrimaryKey == null) statement.bindNull(1)
                else statement.bindLong(1, _tmpWeatherPrimaryKey)
                // Version, and Rank below, are integers read through getters and widened with
                // toLong.
                statement.bindLong(2, entity.getVersion().toLong())
                // Key is the column that both delete-by-key statements and getGeoLocationByKey
                // match on. A null Key is stored as NULL, and such a row never matches Key = ?,
                // because an SQL comparison with NULL is never true.
                if (entity.getKey() == null) statement.bindNull(3) else statement.bindString(3, entity.getKey()!!)
                if (entity.getType() == null) statement.bindNull(4)
                else statement.bindString(4, entity.getType()!!)
                statement.bindLong(5, entity.getRank().toLong())
                if (entity.getLocalizedName() == null) statement.bindNull(6)
                else statement.bindString(6, entity.getLocalizedName()!!)
                if (entity.getEnglishName() == null) statement.bindNull(7)
                else statement.bindString(7, entity.getEnglishName()!!)
                // PrimaryPostalCode is the one location string read as a property rather than
                // through a getter, and it may be NULL.
                val _tmpPrimaryPostalCode: String? = entity.PrimaryPostalCode
                if (_tmpPrimaryPostalCode == null) statement.bindNull(8)
                else statement.bindString(8, _tmpPrimaryPostalCode)
                // A single Gson instance serves every JSON column of the location and of its
                // embedded condition.
                val gson: Gson = Gson()
                // Region, Country, AdministrativeArea, TimeZone and GeoPosition are each stored as
                // Gson JSON, and getGeoLocationByKey parses each one back into its class with
                // Gson. A null Region is written as the text null, which Gson parses back to null.
                statement.bindString(9, gson.toJson(entity.Region))
                statement.bindString(10, gson.toJson(entity.Country))
                statement.bindString(11, gson.toJson(entity.AdministrativeArea))
                statement.bindString(12, gson.toJson(entity.TimeZone))
                statement.bindString(13, gson.toJson(entity.GeoPosition))
                // IsAlias is stored as 1 or 0, and the reader treats any non-zero value as true.
                val _tmp: Int = if (entity.getIsAlias()) 1 else 0
                statement.bindLong(14, _tmp.toLong())
                // SupplementalAdminAreas and DataSets are lists written as Gson JSON. The reader
                // takes them back through converters.parseSupplementalAdminAreasList and
                // converters.parseStringList, not Gson.
                val _tmpSupplementalAdminAreas: String? = gson.toJson(entity.getSupplementalAdminAreas())
                if (_tmpSupplementalAdminAreas == null) statement.bindNull(15)
                else statement.bindString(15, _tmpSupplementalAdminAreas)

                val _tmpDataSets: String? = gson.toJson(entity.getDataSets())
                if (_tmpDataSets == null) statement.bindNull(16)
                else statement.bindString(16, _tmpDataSets)

                // Details is Gson JSON like the other nested location objects and is read back
                // with Gson into Details.
                statement.bindString(17, gson.toJson(entity.getDetails()))
                // A missing CurrentCondition binds NULL to all 55 of its columns, 18 to 72, in the
                // else branch. getGeoLocationByKey depends on that: when every one of those
                // columns is NULL, it returns the location with a null condition.
                val _currentCondition: CurrentCondition? = entity.getCurrentCondition()
                if (_currentCondition != null) {
                    // The condition's own key goes into numb at column 18, kept apart from the
                    // location's weatherPrimaryKey in column 1.
                    val _tmpPrimaryKey: Long? = _currentCondition.primaryKey
                    if (_tmpPrimaryKey == null) statement.bindNull(18)
                    else statement.bindLong(18, _tmpPrimaryKey)
                    // From here each value takes its currentcondition index plus 17:
                    // LocalObservationDateTime goes to 19 instead of 2, and EpochTime to 20
                    // instead of 3.
                    statement.bindString(19, gson.toJson(_currentCondition.LocalObservationDateTime))
                    statement.bindLong(20, _currentCondition.EpochTime.toLong())
                    val _tmpWeatherText: String? = _currentCondition.WeatherText
                    if (_tmpWeatherText == null) statement.bindNull(21)
                    else statement.bindString(21, _tmpWeatherText)
                    // WeatherIcon at 22 and the HasPrecipitation flag at 23 follow the integer and
                    // 1 or 0 rules of the currentcondition adapter.
                    statement.bindLong(22, _currentCondition.WeatherIcon.toLong())
                    val _tmp_1: Int = if (_currentCondition.HasPrecipitation) 1 else 0
                    statement.bindLong(23, _tmp_1.toLong())
                    val _tmpPrecipitationType: String? = _currentCondition.PrecipitationType
                    if (_tmpPrecipitationType == null) statement.bindNull(24)
                    else statement.bindString(24, _tmpPrecipitationType)
                    // IsDayTime at 25 is 1 or 0, matching column 8 of currentcondition.
                    val _tmp_2: Int = if (_currentCondition.getIsDayTime()) 1 else 0
                    statement.bindLong(25, _tmp_2.toLong())
                    statement.bindLong(26, _currentCondition.getRelativeHumidity().toLong())
                    statement.bindLong(27, _currentCondition.getIndoorRelativeHumidity().toLong())
                    statement.bindLong(28, _currentCondition.getUVIndex().toLong())
                    if (_currentCondition.getUVIndexText() == null) statement.bindNull(29)
                    else statement.bindString(29, _currentCondition.getUVIndexText()!!)
                    // Visibility at 30 is Gson JSON and is read back through
                    // converters.parseVisibility.
                    gson.toJson(_currentCondition.getVisibility()).let { statement.bindString(30, it) }
                    if (_currentCondition.getObstructionsToVisibility() == null) statement.bindNull(31)
                    else statement.bindString(31, _currentCondition.getObstructionsToVisibility()!!)
                    statement.bindLong(32, _currentCondition.getCloudCover().toLong())
                    if (_currentCondition.getMobileLink() == null) statement.bindNull(33)
                    else statement.bindString(33, _currentCondition.getMobileLink()!!)
                    if (_currentCondition.getLink() == null) statement.bindNull(34)
                    else statement.bindString(34, _currentCondition.getLink()!!)
                    // The Temperature pair at 35 and 36 uses the same converters as the
                    // currentcondition adapter.
                    val _temperature: Temperature? = _currentCondition.getTemperature()
                    if (_temperature != null) {
                        statement.bindString(35, converters.metricCurrentToJson(_temperature.Metrictemp))
                        statement.bindString(36, converters.imperialCurrentToJson(_temperature.Imperialtamp))
                    } else {
                        statement.bindNull(35)
                        statement.bindNull(36)
                    }
                    // The real-feel pairs take 37 to 40 and dew point 41 and 42.
                    val _realFeelTemperature: RealFeelTemperature? = _currentCondition.getRealFeelTemperature()
                    if (_realFeelTemperature != null) {
                        statement.bindString(37, converters.metricCurrentToJson(_realFeelTemperature.Metric_rft))
                        statement.bindString(38, converters.imperialCurrentToJson(_realFeelTemperature.Imperial_rft))
                    } else {
                        statement.bindNull(37)
                        statement.bindNull(38)
                    }
                    val _realFeelTemperatureShade: RealFeelTemperatureShade? = _currentCondition.getRealFeelTemperatureShade()
                    if (_realFeelTemperatureShade != null) {
                        statement.bindString(39, converters.metricCurrentToJson(_realFeelTemperatureShade.Metric_rts))
                        statement.bindString(40, converters.imperialCurrentToJson(_realFeelTemperatureShade.Imperial_rts))
                    } else {
                        statement.bindNull(39)
                        statement.bindNull(40)
                    }
                    val _dewPoint: DewPoint? = _currentCondition.getDewPoint()
                    if (_dewPoint != null) {
                        statement.bindString(41, converters.metricCurrentToJson(_dewPoint.Metric_dp))
                        statement.bindString(42, converters.imperialCurrentToJson(_dewPoint.Imperial_dp))
                    } else {
                        statement.bindNull(41)
                        statement.bindNull(42)
                    }
                    // Wind takes 43 and 44: Direction as Gson JSON and speed through speedToJson.
                    val _wind: Wind? = _currentCondition.getWind()
                    if (_wind != null) {
                        gson.toJson(_wind.Direction).let { statement.bindString(43, it) }
                        statement.bindString(44, converters.speedToJson(_wind.Speed_wind))
                    } else {
                        statement.bindNull(43)
                        statement.bindNull(44)
                    }
                    // The gust is alone at 45.
                    val _windGust: WindGust? = _currentCondition.getWindGust()
                    if (_windGust != null) statement.bindString(45, converters.speedToJson(_windGust.Speed_windgust))
                    else statement.bindNull(45)
                    val _ceiling: Ceiling? = _currentCondition.getCeiling()
                    if (_ceiling != null) {
                        statement.bindString(46, converters.metricCurrentToJson(_ceiling.Metric_ceil))
                        statement.bindString(47, converters.imperialCurrentToJson(_ceiling.Imperial_ceil))
                    } else {
                        statement.bindNull(46)
                        statement.bindNull(47)
                    }
                    val _pressure: Pressure? = _currentCondition.getPressure()
                    if (_pressure != null) {
                        statement.bindString(48, converters.metricCurrentToJson(_pressure.Metric_pres))
                        statement.bindString(49, converters.imperialCurrentToJson(_pressure.Imperial_pres))
                    } else {
                        statement.bindNull(48)
                        statement.bindNull(49)
                    }
                    // The pressure tendency strings take 50 and 51, each nullable on its own.
                    val _pressureTendency: PressureTendency? =
                        _currentCondition.getPressureTendency()
                    if (_pressureTendency != null) {
                        if (_pressureTendency.localizedText == null) statement.bindNull(50)
                        else statement.bindString(50, _pressureTendency.localizedText!!)
                        if (_pressureTendency.code == null) statement.bindNull(51)
                        else statement.bindString(51, _pressureTendency.code!!)
                    } else {
                        statement.bindNull(50)
                        statement.bindNull(51)
                    }
                    // The four temperature pairs run from 52 to 59 and Precip1hr takes 60 and 61.
                    val _past24HourTemperatureDeparture: Past24HourTemperatureDeparture? = _currentCondition.getPast24HourTemperatureDeparture()
                    if (_past24HourTemperatureDeparture != null) {
                        statement.bindString(52, converters.metricCurrentToJson(_past24HourTemperatureDeparture.Metric_p24))
                        statement.bindString(53, converters.imperialCurrentToJson(_past24HourTemperatureDeparture.Imperial_p24))
                    } else {
                        statement.bindNull(52)
                        statement.bindNull(53)
                    }
                    val _apparentTemperature: ApparentTemperature? = _currentCondition.getApparentTemperature()
                    if (_apparentTemperature != null) {
                        statement.bindString(54, converters.metricCurrentToJson(_apparentTemperature.Metric_apt))
                        statement.bindString(55, converters.imperialCurrentToJson(_apparentTemperature.Imperial_apt))
                    } else {
                        statement.bindNull(54)
                        statement.bindNull(55)
                    }
                    val _windChillTemperature: WindChillTemperature? =
                        _currentCondition.getWindChillTemperature()
                    if (_windChillTemperature != null) {
                        statement.bindString(56, converters.metricCurrentToJson(_windChillTemperature.Metric_wct))
                        statement.bindString(57, converters.imperialCurrentToJson(_windChillTemperature.Imperial_wct))
                    } else {
                        statement.bindNull(56)
                        statement.bindNull(57)
                    }
                    val _wetBulbTemperature: WetBulbTemperature? =
                        _currentCondition.getWetBulbTemperature()
                    if (_wetBulbTemperature != null) {
                        statement.bindString(58, converters.metricCurrentToJson(_wetBulbTemperature.Metric_wbt))
                        statement.bindString(59, converters.imperialCurrentToJson(_wetBulbTemperature.Imperial_wbt))
                    } else {
                        statement.bindNull(58)
                        statement.bindNull(59)
                    }
                    val _precip1hr: Precip1hr? = _currentCondition.getPrecip1hr()
                    if (_precip1hr != null) {
                        statement.bindString(60, converters.metricCurrentToJson(_precip1hr.Metric_pr1))
                        statement.bindString(61, converters.imperialCurrentToJson(_precip1hr.Imperial_pr1))
                    } else {
                        statement.bindNull(60)
                        statement.bindNull(61)
                    }
                    // The precipitation summary takes 62 to 69, each column written with Gson.
                    val _precipitationSummary: PrecipitationSummary? =
                        _currentCondition.getPrecipitationSummary()
                    if (_precipitationSummary != null) {
                        gson.toJson(_precipitationSummary.Precipitation)
                            .let { statement.bindString(62, it) }
                        gson.toJson(_precipitationSummary.PastHour).let { statement.bindString(63, it) }
                        gson.toJson(_precipitationSummary.past3Hours).let { statement.bindString(64, it) }
                        gson.toJson(_precipitationSummary.past6Hours).let { statement.bindString(65, it) }
                        gson.toJson(_precipitationSummary.past9Hours).let { statement.bindString(66, it) }
                        gson.toJson(_precipitationSummary.past12Hours).let { statement.bindString(67, it) }
                        gson.toJson(_precipitationSummary.past18Hours).let { statement.bindString(68, it) }
                        gson.toJson(_precipitationSummary.past24Hours).let { statement.bindString(69, it) }
                    } else {
                        statement.bindNull(62)
                        statement.bindNull(63)
                        statement.bindNull(64)
                        statement.bindNull(65)
                        statement.bindNull(66)
                        statement.bindNull(67)
                        statement.bindNull(68)
                        statement.bindNull(69)
                    }
                    // The temperature summary takes the last three indices, 70 to 72, matching the
                    // 72 placeholders.
                    val _temperatureSummary: TemperatureSummary? =
                        _currentCondition.getTemperatureSummary()
                    if (_temperatureSummary != null) {
                        gson.toJson(_temperatureSummary.Past6HourRange)
                            .let { statement.bindString(70, it) }
                        gson.toJson(_temperatureSummary.Past12HourRange)
                            .let { statement.bindString(71, it) }
                        gson.toJson(_temperatureSummary.Past24HourRange)
                            .let { statement.bindString(72, it) }
                    } else {
                        statement.bindNull(70)
                        statement.bindNull(71)
                        statement.bindNull(72)
                    }
                } else {
                    // Every index from 18 through 72 is listed here, so that none of the
                    // condition's 55 placeholders is left out when the condition is null.
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                    statement.bindNull(36)
                    statement.bindNull(37)
                    statement.bindNull(38)
                    statement.bindNull(39)
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                    statement.bindNull(46)
                    statement.bindNull(47)
                    statement.bindNull(48)
                    statement.bindNull(49)
                    statement.bindNull(50)
                    statement.bindNull(51)
                    statement.bindNull(52)
                    statement.bindNull(53)
                    statement.bindNull(54)
                    statement.bindNull(55)
                    statement.bindNull(56)
                    statement.bindNull(57)
                    statement.bindNull(58)
                    statement.bindNull(59)
                    statement.bindNull(60)
                    statement.bindNull(61)
                    statement.bindNull(62)
                    statement.bindNull(63)
                    statement.bindNull(64)
                    statement.bindNull(65)
                    statement.bindNull(66)
                    statement.bindNull(67)
                    statement.bindNull(68)
                    statement.bindNull(69)
                    statement.bindNull(70)
                    statement.bindNull(71)
                    statement.bindNull(72)
                }
            }
        }
        // 35 columns: the key, 24 columns for Current, one for the forecast days and nine for
        // Location.
        this.__insertAdapterOfWeatherForecast = object : EntityInsertionAdapter<WeatherForecast>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `weather_forecast` (`weatherPrimaryKey`,`air_quality`,`cloud`,`condition`,`feelslike_c`,`feelslike_f`,`gust_kph`,`gust_mph`,`humidity`,`is_day`,`last_updated`,`last_updated_epoch`,`precip_in`,`precip_mm`,`pressure_in`,`pressure_mb`,`temp_c`,`temp_f`,`uv`,`vis_km`,`vis_miles`,`wind_degree`,`wind_dir`,`wind_kph`,`wind_mph`,`forecastday`,`locationid`,`country`,`lat`,`localtime`,`localtime_epoch`,`lon`,`name`,`region`,`tz_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WeatherForecast) {
                // Here the key is a non-null number bound with toLong, unlike the nullable keys of
                // the other adapters, so every weather_forecast row carries the caller's key.
                statement.bindLong(1, entity.weatherPrimaryKey.toLong())
                // Current fills columns 2 to 25 in the order of the column list, and a null
                // Current binds NULL to all 24.
                val _current: Current? = entity.current
                val gson: Gson = Gson()
                if (_current != null) {
                    // air_quality and condition are nested values stored as Gson JSON. The other
                    // current fields are numbers or nullable strings.
                    gson.toJson(_current.air_quality).let { statement.bindString(2, it) }
                    statement.bindLong(3, _current.cloud.toLong())
                    gson.toJson(_current.condition).let { statement.bindString(4, it) }
                    statement.bindDouble(5, _current.feelslike_c)
                    statement.bindDouble(6, _current.feelslike_f)
                    statement.bindDouble(7, _current.gust_kph)
                    statement.bindDouble(8, _current.gust_mph)
                    statement.bindLong(9, _current.humidity.toLong())
                    // is_day is bound as a plain integer, not converted from a boolean.
                    statement.bindLong(10, _current.is_day.toLong())
                    if (_current.last_updated == null) statement.bindNull(11)
                    else statement.bindString(11, _current.last_updated!!)
                    // last_updated_epoch is widened with toLong. Doubles such as precip_in go in
                    // unchanged through bindDouble.
                    statement.bindLong(12, _current.last_updated_epoch.toLong())
                    statement.bindDouble(13, _current.precip_in)
                    statement.bindDouble(14, _current.precip_mm)
                    statement.bindDouble(15, _current.pressure_in)
                    statement.bindDouble(16, _current.pressure_mb)
                    statement.bindDouble(17, _current.temp_c)
                    statement.bindDouble(18, _current.temp_f)
                    statement.bindDouble(19, _current.uv)
                    statement.bindDouble(20, _current.vis_km)
                    statement.bindDouble(21, _current.vis_miles)
                    statement.bindLong(22, _current.wind_degree.toLong())
                    if (_current.wind_dir == null) statement.bindNull(23)
                    else statement.bindString(23, _current.wind_dir!!)
                    statement.bindDouble(24, _current.wind_kph)
                    statement.bindDouble(25, _current.wind_mph)
                } else {
                    statement.bindNull(2)
                    statement.bindNull(3)
                    statement.bindNull(4)
                    statement.bindNull(5)
                    statement.bindNull(6)
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                }
                // Of the forecast, only getForecastday() is stored, as Gson JSON in column 26. A
                // null forecast binds NULL there.
                val _forecast: ForecastX? = entity.forecast
                if (_forecast != null) {
                    val _tmpForecastday: String? = gson.toJson(_forecast.getForecastday())
                    if (_tmpForecastday == null) statement.bindNull(26)
                    else statement.bindString(26, _tmpForecastday)
                } else statement.bindNull(26)
                // Location fills 27 to 35, and a null Location binds NULL to all nine.
                val _location: Location? = entity.location
                if (_location != null) {
                    statement.bindLong(27, _location.locationid.toLong())
                    if (_location.country == null) statement.bindNull(28)
                    else statement.bindString(28, _location.country!!)
                    statement.bindDouble(29, _location.lat)
                    if (_location.localtime == null) statement.bindNull(30)
                    else statement.bindString(30, _location.localtime!!)
                    // localtime_epoch is bound as a long directly, while locationid goes through
                    // toLong.
                    statement.bindLong(31, _location.localtime_epoch)
                    statement.bindDouble(32, _location.lon)
                    if (_location.name == null) statement.bindNull(33)
                    else statement.bindString(33, _location.name!!)
                    if (_location.region == null) statement.bindNull(34)
                    else statement.bindString(34, _location.region!!)
                    if (_location.tz_id == null) statement.bindNull(35)
                    else statement.bindString(35, _location.tz_id!!)
                } else {
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                    statement.bindNull(33)
                    statement.bindNull(34)
                    statement.bindNull(35)
                }
            }
        }
        object : EntityInsertionAdapter<FiveDay>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `five_day_weather` (`primaryKey`,`cnt`,`cod`,`list`,`message`,`coord`,`country`,`id`,`name`,`population`,`sunrise`,`sunset`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: FiveDay) {
                statement.bindLong(1, entity.getPrimaryKey().toLong())
                statement.bindLong(2, entity.getCnt().toLong())
                if (entity.getCod() == null) statement.bindNull(3)
                else statement.bindString(3, entity.getCod()!!)
                val gson: Gson = Gson()
                val _tmpList: String? = gson.toJson(entity.getList())
                if (_tmpList == null) statement.bindNull(4)
                else statement.bindString(4, _tmpList)

                statement.bindLong(5, entity.getMessage().toLong())
                val _city: City? = entity.getCity()
                if (_city != null) {
                    statement.bindString(6, gson.toJson(_city.getCoord()))
                    if (_city.getCountry() == null) statement.bindNull(7)
                    else statement.bindString(7, _city.getCountry()!!)
                    statement.bindLong(8, _city.getId().toLong())
                    if (_city.getName() == null) statement.bindNull(9)
                    else statement.bindString(9, _city.getName()!!)
                    statement.bindLong(10, _city.getPopulation().toLong())
                    statement.bindLong(11, _city.getSunrise())
                    statement.bindLong(12, _city.getSunset())
                    statement.bindLong(13, _city.getTimezone().toLong())
                } else {
                    statement.bindNull(6)
                    statement.bindNull(7)
                    statement.bindNull(8)
                    statement.bindNull(9)
                    statement.bindNull(10)
                    statement.bindNull(11)
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
        }
        // The JSON written here is what DailyForecastsLoader and getDailyForecasts parse back,
        // column for column.
        this.__insertAdapterOfDailyForecasts = object : EntityInsertionAdapter<DailyForecasts>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `dailyforecast` (`weatherPrimaryKey`,`Date`,`EpochDate`,`Sun`,`Moon`,`Temperature`,`RealFeelTemperature`,`RealFeelTemperatureShade`,`HoursOfSun`,`DegreeDaySummary`,`AirAndPollen`,`Day`,`Night`,`Sources`,`MobileLink`,`Link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Only the key, Date, MobileLink and Link can be NULL. Every other column gets a
            // value, because gson.toJson returns text for null input and EpochDate and HoursOfSun
            // are numbers.
            override fun bind(statement: SupportSQLiteStatement, entity: DailyForecasts) {
                val _tmpWeatherPrimaryKey: Long? = entity.weatherPrimaryKey
                if (_tmpWeatherPrimaryKey == null) statement.bindNull(1)
                else statement.bindLong(1, _tmpWeatherPrimaryKey)
                val _tmpDate: String? = entity.Date
                if (_tmpDate == null) statement.bindNull(2) else statement.bindString(2, _tmpDate)
                // EpochDate is widened with toLong, and the readers take it back with getInt.
                statement.bindLong(3, entity.EpochDate.toLong())
                val gson: Gson = Gson()
                // Sun, Moon, Temperature, both real-feel values, DegreeDaySummary, Day and Night
                // each become Gson JSON. Each comes back through Gson().fromJson with the matching
                // dailyforecast class.
                statement.bindString(4, gson.toJson(entity.getSun()))
                statement.bindString(5, gson.toJson(entity.getMoon()))
                statement.bindString(6, gson.toJson(entity.getTemperature()))
                statement.bindString(7, gson.toJson(entity.getRealFeelTemperature()))
                statement.bindString(8, gson.toJson(entity.getRealFeelTemperatureShade()))
                // HoursOfSun goes in as a double, and both readers take it back with getDouble.
                statement.bindDouble(9, entity.HoursOfSun)
                statement.bindString(10, gson.toJson(entity.getDegreeDaySummary()))
                // AirAndPollen is written with Gson but read with
                // converters.parseAirAndPollenList, so that converter has to accept the text Gson
                // writes here.
                val _tmpAirAndPollen: String? = gson.toJson(entity.getAirAndPollen())
                if (_tmpAirAndPollen == null) statement.bindNull(11) else statement.bindString(11, _tmpAirAndPollen)
                statement.bindString(12, gson.toJson(entity.getDay()))
                statement.bindString(13, gson.toJson(entity.getNight()))
                // Sources follows the same split: Gson on the way in and
                // converters.parseStringList on the way out.
                val _tmpSources: String? = gson.toJson(entity.getSources())
                if (_tmpSources == null) statement.bindNull(14) else statement.bindString(14, _tmpSources)
                // MobileLink and Link are the last two columns, 15 and 16, each bound NULL when
                // missing.
                if (entity.getMobileLink() == null) statement.bindNull(15)
                else statement.bindString(15, entity.getMobileLink()!!)
                if (entity.getLink() == null) statement.bindNull(16)
                else statement.bindString(16, entity.getLink()!!)
            }
        }
        // Three columns: the key, the indice value as Gson JSON, and Date. observeIndices reads
        // the table back through IndicesLoader.
        this.__insertAdapterOfIndicesWrapper = object : EntityInsertionAdapter<IndicesWrapper>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `indices` (`indicsPrimarykey`,`indice`,`Date`) VALUES (?,?,?)"

            // A null indicsPrimarykey binds NULL rather than leaving the key column out.
            override fun bind(statement: SupportSQLiteStatement, entity: IndicesWrapper) {
                val _tmpIndicsPrimarykey: Long? = entity.indicsPrimarykey
                if (_tmpIndicsPrimarykey == null) statement.bindNull(1)
                else statement.bindLong(1, _tmpIndicsPrimarykey)
                var gson: Gson = Gson()
                // gson.toJson returns text for a null indice as well, so column 2 receives text on
                // every insert.
                val _tmpIndice: String? = gson.toJson(entity.indice)
                if (_tmpIndice == null) statement.bindNull(2) else statement.bindString(2, _tmpIndice)

                // Date is optional and bound as NULL when absent.
                val _tmpDate: String? = entity.Date
                if (_tmpDate == null) statement.bindNull(3) else statement.bindString(3, _tmpDate)
            }
        }
        // Built from the nested InsertHourForecast class, which keeps the 69-column mapping in one
        // named place.
        this.__insertAdapterOfHourForecast = InsertHourForecast(__db)
        // A three-column airquality row.
        this.__insertAdapterOfAirQualityTable = object : EntityInsertionAdapter<AirQualityTable>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `airquality` (`airqPrimaryKey`,`data`,`status`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: AirQualityTable) {
                val _tmpAirqPrimaryKey: Long? = entity.airqPrimaryKey
                if (_tmpAirqPrimaryKey == null) statement.bindNull(1)
                else statement.bindLong(1, _tmpAirqPrimaryKey)
                val _gson: Gson = Gson()
                // data goes through gson.toJson and is bound as text even when data is null.
                statement.bindString(2, _gson.toJson(entity.data))

                // status is the only column here that can be NULL apart from the key.
                if (entity.status == null) statement.bindNull(3) else statement.bindString(3, entity.status!!)
            }
        }
        DeleteCityWeather(__db)
        // The remaining fields hold the shared delete statements. Each one compiles its SQL on
        // first acquire and is reused by later callers once it has been released.
        this.__deleteGeolocationByKey = DeleteGeolocationByKeyPadded(__db)
        this.__deleteDailyForecasts = DeleteDailyForecasts(__db)
        this.__deleteIndices = DeleteIndices(__db)
        this.__deleteHourForecasts = DeleteHourForecasts(__db)
        this.__deleteByKey = DeleteGeolocationByKey(__db)
        this.__deleteAllGeolocations = DeleteAllGeolocations(__db)
    }

    /**
     * CoroutinesRoom.execute with true runs the callable on the database's transaction dispatcher,
     * or directly when a Room transaction is already open, and suspends the caller until it
     * returns. insertAndReturnId gives back the row id that SQLite reports for the inserted row.
     */
    override suspend fun insertCurrentCondition(currentCondition: CurrentCondition): Long =
        CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            override fun call(): Long {
                // endTransaction in the finally commits only if setTransactionSuccessful was
                // reached. If the insert throws, that call is skipped, the work is rolled back and
                // the exception reaches the suspended caller.
                __db.beginTransaction()
                try {
                    // Under INSERT OR REPLACE, an existing row that conflicts on a unique or
                    // primary key is deleted and the new row is inserted in its place, so a repeat
                    // insert replaces the old row instead of failing.
                    val _result: Long = __insertAdapterOfCurrentCondition.insertAndReturnId(currentCondition)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })

    /**
     * Follows the same commit-or-roll-back pattern, but insert discards the row id, so the caller
     * gets nothing back.
     */
    override suspend fun insertGeoLocation(geoLocation: GeoLocation) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfGeoLocation.insert(geoLocation)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the row id that insertAndReturnId reports for the weather_forecast row, under the
     * same transaction pattern.
     */
    override suspend fun insertWeatherForecast(weatherForecast: WeatherForecast): Long =
        CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            override fun call(): Long {
                __db.beginTransaction()
                try {
                    val _result: Long = __insertAdapterOfWeatherForecast.insertAndReturnId(weatherForecast)
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })

    /**
     * The whole list is inserted inside one transaction, so all locations are committed together
     * or none are. An empty list binds nothing and commits an empty transaction.
     */
    override suspend fun insertGeoLocations(locations: List<GeoLocation>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // insert with an Iterable acquires the statement once, binds and executes it
                    // for each element in list order, then releases it. Under OR REPLACE, a later
                    // element that conflicts with an earlier one on a unique or primary key
                    // replaces it.
                    __insertAdapterOfGeoLocation.insert(locations)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }

        })
    }

    /**
     * Takes an untyped List<*> and hands it, together with this DAO, to
     * InsertHourForecastsCallable, which Room runs on the same transaction dispatcher as the other
     * writes.
     */
    override suspend fun insertHourForecasts(list: List<*>) {
        CoroutinesRoom.execute(__db, true, InsertHourForecastsCallable(this, list))
    }

    /**
     * Passes this DAO and the list to InsertDailyForecastsCallable under the transaction
     * dispatcher.
     */
    override suspend fun insertDailyForecasts(dailyForecasts: List<DailyForecasts>) {
        CoroutinesRoom.execute(__db, true, InsertDailyForecastsCallable(this, dailyForecasts))
    }

    /**
     * Passes this DAO and the indices list to InsertIndicesCallable in the same way.
     */
    override suspend fun insertIndices(indices: List<IndicesWrapper>) {
        CoroutinesRoom.execute(__db, true, InsertIndicesCallable(this, indices))
    }

    /**
     * One airquality row per call, with the same commit-or-roll-back pattern as the other single
     * inserts.
     */
    override suspend fun insertAirQuality(test: AirQualityTable) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertAdapterOfAirQualityTable.insert(test)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * The key is bound before the transaction opens. A null key binds NULL, and Key = NULL is
     * never true in SQL, so a null key deletes nothing.
     */
    override suspend fun deleteGeolocationByKey(key: String?) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // acquire hands out the shared compiled statement, or a fresh one when another
                // caller still holds it. The matching release in the finally returns it for reuse.
                val _stmt: SupportSQLiteStatement = __deleteGeolocationByKey.acquire()
                if (key == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, key)
                }
                // Only the execute step is inside the transaction, so a failed delete rolls back
                // and the exception still reaches the caller after cleanup.
                __db.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of rows removed, and this function
                    // does not pass that count on.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // Released after endTransaction and inside the finally, so the statement is
                    // returned whether the delete committed or threw.
                    __deleteGeolocationByKey.release(_stmt)
                }
            }
        })
    }

    /**
     * Removes every geolocation row in one transaction. The SQL has no placeholders, so nothing is
     * bound between acquire and execute.
     */
    override suspend fun deleteAllGeolocations() {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __deleteAllGeolocations.acquire()
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // As in deleteGeolocationByKey, release comes last in the finally and runs
                    // even if the delete throws.
                    __deleteAllGeolocations.release(_stmt)
                }
            }
        })
    }

    /**
     * Passes this DAO to DeleteDailyForecastsCallable, which Room runs under the transaction
     * dispatcher.
     */
    override suspend fun deleteDailyForecasts() {
        CoroutinesRoom.execute(__db, true, DeleteDailyForecastsCallable(this))
    }

    /**
     * Passes this DAO to DeleteIndicesCallable under the transaction dispatcher.
     */
    override suspend fun deleteIndices() {
        CoroutinesRoom.execute(__db, true, DeleteIndicesCallable(this))
    }

    /**
     * Passes this DAO to DeleteHourForecastsCallable under the transaction dispatcher.
     */
    override suspend fun deleteHourForecasts() {
        CoroutinesRoom.execute(__db, true, DeleteHourForecastsCallable(this))
    }

    /**
     * Passes this DAO and the non-null key to DeleteByKeyCallable.
     */
    override suspend fun deleteByKey(key: String) {
        CoroutinesRoom.execute(__db, true, DeleteByKeyCallable(this, key))
    }

    /**
     * The 0 passed to RoomSQLiteQuery.acquire equals the number of ? placeholders in the SQL. The array repeats the
     * table named in the SQL, so keep the two in step if the query changes.
     */
    override fun observeForecastDaily(): LiveData<ArrayList<DailyForecasts>> {
        val _sql: String = "SELECT * FROM dailyforecast"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // createLiveData runs the loader's call while the LiveData is active and again each time
        // the tracker reports a change to dailyforecast. false means Room does not wrap call in a
        // transaction.
        return __db.invalidationTracker.createLiveData(arrayOf("dailyforecast"), false, DailyForecastsLoader(this, _statement)::call)
    }

    /**
     * The same pattern for hourforecast, except that the HourForecastLoader instance itself is
     * passed as the Callable instead of a reference to its call method.
     */
    override fun observeHourForecasts(): LiveData<List<HourForecast>> {
        val _sql: String = "SELECT * FROM hourforecast"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("hourforecast"), false, HourForecastLoader(this, _statement))
    }

    /**
     * The indices table, re-read through IndicesLoader on every change.
     */
    override fun observeIndices(): LiveData<ArrayList<IndicesWrapper>> {
        val _sql: String = "SELECT * FROM indices"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("indices"), false, IndicesLoader(this, _statement)::call)
    }

    /**
     * The LiveData value type is nullable, so AirQualityLoader may publish null.
     */
    override fun observeAirQualities(): LiveData<AirQualityTable?> {
        val _sql: String = "SELECT * FROM airquality"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("airquality"), false, AirQualityLoader(this, _statement))
    }

    /**
     * currentcondition is observed through CurrentConditionLoader, and the SQL sets no limit on
     * rows.
     */
    override fun observeCurrentCondition(): LiveData<CurrentCondition> {
        val _sql: String = "SELECT * FROM currentcondition"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("currentcondition"), false,
                CurrentConditionLoader(this, _statement))
    }

    override fun observeGeoLocations(): LiveData<List<GeoLocation>> {
        // Rows arrive with the highest weatherPrimaryKey first. SQLite sorts NULL below every
        // other value, so rows with a NULL key come last in this descending order.
        val _sql: String = "SELECT * FROM geolocation ORDER BY weatherPrimaryKey Desc"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("geolocation"), false, GeoLocationCursorReader(this, _statement)::call)
    }

    /**
     * A blocking read that returns an object built from the first row of currentcondition, or null
     * when the table has no rows.
     */
    override fun getCurrentCondition(): CurrentCondition? {
        var _result: CurrentCondition?
        val _sql: String = "SELECT * FROM currentcondition"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room's check throws IllegalStateException here if this blocking read runs in a context
        // taken over from a suspending Room transaction.
        __db.assertNotSuspendingTransaction()
        // All 55 column indices are declared first and looked up by name inside the try, so they
        // stay right whatever column order SELECT * returns. A missing column makes
        // getColumnIndexOrThrow throw, and the finally still closes the cursor and releases the
        // query.
        val _cursorIndexOfNumb: Int
        val _cursorIndexOfLocalObservationDateTime: Int
        val _cursorIndexOfEpochTime: Int
        val _cursorIndexOfWeatherText: Int
        val _cursorIndexOfWeatherIcon: Int
        val _cursorIndexOfHasPrecipitation: Int
        val _cursorIndexOfPrecipitationType: Int
        val _cursorIndexOfIsDayTime: Int
        val _cursorIndexOfRelativeHumidity: Int
        val _cursorIndexOfIndoorRelativeHumidity: Int
        val _cursorIndexOfUVIndex: Int
        val _cursorIndexOfUVIndexText: Int
        val _cursorIndexOfVisibility: Int
        val _cursorIndexOfObstructionsToVisibility: Int
        val _cursorIndexOfCloudCover: Int
        val _cursorIndexOfMobileLink: Int
        val _cursorIndexOfLink: Int
        val _cursorIndexOfMetrictemp: Int
        val _cursorIndexOfImperialtamp: Int
        val _cursorIndexOfMetricRft: Int
        val _cursorIndexOfImperialRft: Int
        val _cursorIndexOfMetricRts: Int
        val _cursorIndexOfImperialRts: Int
        val _cursorIndexOfMetricDp: Int
        val _cursorIndexOfImperialDp: Int
        val _cursorIndexOfDirection: Int
        val _cursorIndexOfSpeedWind: Int
        val _cursorIndexOfSpeedWindgust: Int
        val _cursorIndexOfMetricCeil: Int
        val _cursorIndexOfImperialCeil: Int
        val _cursorIndexOfMetricPres: Int
        val _cursorIndexOfImperialPres: Int
        val _cursorIndexOfLocalizedText: Int
        val _cursorIndexOfCode: Int
        val _cursorIndexOfMetricP24: Int
        val _cursorIndexOfImperialP24: Int
        val _cursorIndexOfMetricApt: Int
        val _cursorIndexOfImperialApt: Int
        val _cursorIndexOfMetricWct: Int
        val _cursorIndexOfImperialWct: Int
        val _cursorIndexOfMetricWbt: Int
        val _cursorIndexOfImperialWbt: Int
        val _cursorIndexOfMetricPr1: Int
        val _cursorIndexOfImperialPr1: Int
        val _cursorIndexOfPrecipitation: Int
        val _cursorIndexOfPastHour: Int
        val _cursorIndexOfPast3Hours: Int
        val _cursorIndexOfPast6Hours: Int
        val _cursorIndexOfPast9Hours: Int
        val _cursorIndexOfPast12Hours: Int
        val _cursorIndexOfPast18Hours: Int
        val _cursorIndexOfPast24Hours: Int
        val _cursorIndexOfPast6HourRange: Int
        val _cursorIndexOfPast12HourRange: Int
        val _cursorIndexOfPast24HourRange: Int
        // The cursor is opened just before the try. Every step after it, including the lookups
        // that can throw, is covered by the finally.
        val _cursor: Cursor = __db.query(_statement)
        try {
            _cursorIndexOfNumb = getColumnIndexOrThrow(_cursor, "numb")
            _cursorIndexOfLocalObservationDateTime = getColumnIndexOrThrow(_cursor,
                    "LocalObservationDateTime")
            _cursorIndexOfEpochTime = getColumnIndexOrThrow(_cursor, "EpochTime")
            _cursorIndexOfWeatherText = getColumnIndexOrThrow(_cursor, "WeatherText")
            _cursorIndexOfWeatherIcon = getColumnIndexOrThrow(_cursor, "WeatherIcon")
            _cursorIndexOfHasPrecipitation = getColumnIndexOrThrow(_cursor, "HasPrecipitation")
            _cursorIndexOfPrecipitationType = getColumnIndexOrThrow(_cursor, "PrecipitationType")
            _cursorIndexOfIsDayTime = getColumnIndexOrThrow(_cursor, "IsDayTime")
            _cursorIndexOfRelativeHumidity = getColumnIndexOrThrow(_cursor, "RelativeHumidity")
            _cursorIndexOfIndoorRelativeHumidity = getColumnIndexOrThrow(_cursor,
                    "IndoorRelativeHumidity")
            _cursorIndexOfUVIndex = getColumnIndexOrThrow(_cursor, "UVIndex")
            _cursorIndexOfUVIndexText = getColumnIndexOrThrow(_cursor, "UVIndexText")
            _cursorIndexOfVisibility = getColumnIndexOrThrow(_cursor, "Visibility")
            _cursorIndexOfObstructionsToVisibility = getColumnIndexOrThrow(_cursor,
                    "ObstructionsToVisibility")
            _cursorIndexOfCloudCover = getColumnIndexOrThrow(_cursor, "CloudCover")
            _cursorIndexOfMobileLink = getColumnIndexOrThrow(_cursor, "MobileLink")
            _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link")
            _cursorIndexOfMetrictemp = getColumnIndexOrThrow(_cursor, "Metrictemp")
            _cursorIndexOfImperialtamp = getColumnIndexOrThrow(_cursor, "Imperialtamp")
            _cursorIndexOfMetricRft = getColumnIndexOrThrow(_cursor, "Metric_rft")
            _cursorIndexOfImperialRft = getColumnIndexOrThrow(_cursor, "Imperial_rft")
            _cursorIndexOfMetricRts = getColumnIndexOrThrow(_cursor, "Metric_rts")
            _cursorIndexOfImperialRts = getColumnIndexOrThrow(_cursor, "Imperial_rts")
            _cursorIndexOfMetricDp = getColumnIndexOrThrow(_cursor, "Metric_dp")
            _cursorIndexOfImperialDp = getColumnIndexOrThrow(_cursor, "Imperial_dp")
            _cursorIndexOfDirection = getColumnIndexOrThrow(_cursor, "Direction")
            _cursorIndexOfSpeedWind = getColumnIndexOrThrow(_cursor, "Speed_wind")
            _cursorIndexOfSpeedWindgust = getColumnIndexOrThrow(_cursor, "Speed_windgust")
            _cursorIndexOfMetricCeil = getColumnIndexOrThrow(_cursor, "Metric_ceil")
            _cursorIndexOfImperialCeil = getColumnIndexOrThrow(_cursor, "Imperial_ceil")
            _cursorIndexOfMetricPres = getColumnIndexOrThrow(_cursor, "Metric_pres")
            _cursorIndexOfImperialPres = getColumnIndexOrThrow(_cursor, "Imperial_pres")
            _cursorIndexOfLocalizedText = getColumnIndexOrThrow(_cursor, "LocalizedText")
            _cursorIndexOfCode = getColumnIndexOrThrow(_cursor, "Code")
            _cursorIndexOfMetricP24 = getColumnIndexOrThrow(_cursor, "Metric_p24")
            _cursorIndexOfImperialP24 = getColumnIndexOrThrow(_cursor, "Imperial_p24")
            _cursorIndexOfMetricApt = getColumnIndexOrThrow(_cursor, "Metric_apt")
            _cursorIndexOfImperialApt = getColumnIndexOrThrow(_cursor, "Imperial_apt")
            _cursorIndexOfMetricWct = getColumnIndexOrThrow(_cursor, "Metric_wct")
            _cursorIndexOfImperialWct = getColumnIndexOrThrow(_cursor, "Imperial_wct")
            _cursorIndexOfMetricWbt = getColumnIndexOrThrow(_cursor, "Metric_wbt")
            _cursorIndexOfImperialWbt = getColumnIndexOrThrow(_cursor, "Imperial_wbt")
            _cursorIndexOfMetricPr1 = getColumnIndexOrThrow(_cursor, "Metric_pr1")
            _cursorIndexOfImperialPr1 = getColumnIndexOrThrow(_cursor, "Imperial_pr1")
            _cursorIndexOfPrecipitation = getColumnIndexOrThrow(_cursor, "Precipitation")
            _cursorIndexOfPastHour = getColumnIndexOrThrow(_cursor, "PastHour")
            _cursorIndexOfPast3Hours = getColumnIndexOrThrow(_cursor, "Past3Hours")
            _cursorIndexOfPast6Hours = getColumnIndexOrThrow(_cursor, "Past6Hours")
            _cursorIndexOfPast9Hours = getColumnIndexOrThrow(_cursor, "Past9Hours")
            _cursorIndexOfPast12Hours = getColumnIndexOrThrow(_cursor, "Past12Hours")
            _cursorIndexOfPast18Hours = getColumnIndexOrThrow(_cursor, "Past18Hours")
            _cursorIndexOfPast24Hours = getColumnIndexOrThrow(_cursor, "Past24Hours")
            _cursorIndexOfPast6HourRange = getColumnIndexOrThrow(_cursor, "Past6HourRange")
            _cursorIndexOfPast12HourRange = getColumnIndexOrThrow(_cursor, "Past12HourRange")
            _cursorIndexOfPast24HourRange = getColumnIndexOrThrow(_cursor, "Past24HourRange")
            // Only the first row is read. The SQL has no ORDER BY or LIMIT, so when there are
            // several rows, SQLite decides which one comes first.
            if (_cursor.moveToFirst()) {
                // Each group is declared first and assigned exactly once in the branches below: a
                // new object when at least one of its columns is non-NULL, otherwise null. This
                // reverses the adapter's rule of binding NULL across a whole group when the object
                // was null.
                val _tmpTemperature: Temperature?
                val _tmpRealFeelTemperature: RealFeelTemperature?
                val _tmpRealFeelTemperatureShade: RealFeelTemperatureShade?
                val _tmpDewPoint: DewPoint?
                val _tmpWind: Wind?
                val _tmpWindGust: WindGust?
                val _tmpCeiling: Ceiling?
                val _tmpPressure: Pressure?
                val _tmpPressureTendency: PressureTendency?
                val _tmpPast24HourTemperatureDeparture: Past24HourTemperatureDeparture?
                val _tmpApparentTemperature: ApparentTemperature?
                val _tmpWindChillTemperature: WindChillTemperature?
                val _tmpWetBulbTemperature: WetBulbTemperature?
                val _tmpPrecip1hr: Precip1hr?
                val _tmpPrecipitationSummary: PrecipitationSummary?
                val _tmpTemperatureSummary: TemperatureSummary?
                if (!(_cursor.isNull(_cursorIndexOfMetrictemp))
                        || !(_cursor.isNull(_cursorIndexOfImperialtamp))) {
                    // For example, Metrictemp NULL and Imperialtamp holding text still gives a
                    // Temperature, whose Metrictemp is whatever parseMetricCurrent returns for
                    // null. Only both columns NULL gives a null Temperature.
                    _tmpTemperature = Temperature()
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfMetrictemp)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfMetrictemp)
                    }
                    _tmpTemperature.Metrictemp = converters.parseMetricCurrent(_tmp)
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfImperialtamp)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfImperialtamp)
                    }
                    _tmpTemperature.Imperialtamp = converters.parseImperialCurrent(_tmp_1)
                } else {
                    _tmpTemperature = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricRft))
                        || !(_cursor.isNull(_cursorIndexOfImperialRft))) {
                    // The real-feel pair, read with the same two converters from Metric_rft and
                    // Imperial_rft.
                    _tmpRealFeelTemperature = RealFeelTemperature()
                    val _tmp_2: String?
                    if (_cursor.isNull(_cursorIndexOfMetricRft)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfMetricRft)
                    }
                    _tmpRealFeelTemperature.Metric_rft = converters.parseMetricCurrent(_tmp_2)
                    val _tmp_3: String?
                    if (_cursor.isNull(_cursorIndexOfImperialRft)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfImperialRft)
                    }
                    _tmpRealFeelTemperature.Imperial_rft = converters.parseImperialCurrent(_tmp_3)
                } else {
                    _tmpRealFeelTemperature = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricRts))
                        || !(_cursor.isNull(_cursorIndexOfImperialRts))) {
                    // The shade variant, from Metric_rts and Imperial_rts.
                    _tmpRealFeelTemperatureShade = RealFeelTemperatureShade()
                    val _tmp_4: String?
                    if (_cursor.isNull(_cursorIndexOfMetricRts)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfMetricRts)
                    }
                    _tmpRealFeelTemperatureShade.Metric_rts = converters.parseMetricCurrent(_tmp_4)
                    val _tmp_5: String?
                    if (_cursor.isNull(_cursorIndexOfImperialRts)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfImperialRts)
                    }
                    _tmpRealFeelTemperatureShade.Imperial_rts = converters.parseImperialCurrent(_tmp_5)
                } else {
                    _tmpRealFeelTemperatureShade = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricDp))
                        || !(_cursor.isNull(_cursorIndexOfImperialDp))) {
                    // The dew point pair, from Metric_dp and Imperial_dp.
                    _tmpDewPoint = DewPoint()
                    val _tmp_6: String?
                    if (_cursor.isNull(_cursorIndexOfMetricDp)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfMetricDp)
                    }
                    _tmpDewPoint.Metric_dp = converters.parseMetricCurrent(_tmp_6)
                    val _tmp_7: String?
                    if (_cursor.isNull(_cursorIndexOfImperialDp)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfImperialDp)
                    }
                    _tmpDewPoint.Imperial_dp = converters.parseImperialCurrent(_tmp_7)
                } else {
                    _tmpDewPoint = null
                }
                if (!(_cursor.isNull(_cursorIndexOfDirection))
                        || !(_cursor.isNull(_cursorIndexOfSpeedWind))) {
                    // Wind is rebuilt from Direction or Speed_wind alone. Each half then goes
                    // through its own converter, and a NULL half reaches that converter as null.
                    _tmpWind = Wind()
                    val _tmp_8: String?
                    if (_cursor.isNull(_cursorIndexOfDirection)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfDirection)
                    }
                    _tmpWind.Direction = converters.parseDirection(_tmp_8)
                    val _tmp_9: String?
                    if (_cursor.isNull(_cursorIndexOfSpeedWind)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfSpeedWind)
                    }
                    _tmpWind.Speed_wind = converters.parseSpeed(_tmp_9)
                } else {
                    _tmpWind = null
                }
                // WindGust depends on its single column, so it is null exactly when Speed_windgust
                // is NULL.
                if (!(_cursor.isNull(_cursorIndexOfSpeedWindgust))) {
                    _tmpWindGust = WindGust()
                    val _tmp_10: String?
                    if (_cursor.isNull(_cursorIndexOfSpeedWindgust)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfSpeedWindgust)
                    }
                    _tmpWindGust.Speed_windgust = converters.parseSpeed(_tmp_10)
                } else {
                    _tmpWindGust = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricCeil))
                        || !(_cursor.isNull(_cursorIndexOfImperialCeil))) {
                    // The ceiling pair, from Metric_ceil and Imperial_ceil.
                    _tmpCeiling = Ceiling()
                    val _tmp_11: String?
                    if (_cursor.isNull(_cursorIndexOfMetricCeil)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getString(_cursorIndexOfMetricCeil)
                    }
                    _tmpCeiling.Metric_ceil = converters.parseMetricCurrent(_tmp_11)
                    val _tmp_12: String?
                    if (_cursor.isNull(_cursorIndexOfImperialCeil)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _cursor.getString(_cursorIndexOfImperialCeil)
                    }
                    _tmpCeiling.Imperial_ceil = converters.parseImperialCurrent(_tmp_12)
                } else {
                    _tmpCeiling = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricPres))
                        || !(_cursor.isNull(_cursorIndexOfImperialPres))) {
                    // The pressure pair, from Metric_pres and Imperial_pres.
                    _tmpPressure = Pressure()
                    val _tmp_13: String?
                    if (_cursor.isNull(_cursorIndexOfMetricPres)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursor.getString(_cursorIndexOfMetricPres)
                    }
                    _tmpPressure.Metric_pres = converters.parseMetricCurrent(_tmp_13)
                    val _tmp_14: String?
                    if (_cursor.isNull(_cursorIndexOfImperialPres)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _cursor.getString(_cursorIndexOfImperialPres)
                    }
                    _tmpPressure.Imperial_pres = converters.parseImperialCurrent(_tmp_14)
                } else {
                    _tmpPressure = null
                }
                if (!(_cursor.isNull(_cursorIndexOfLocalizedText))
                        || !(_cursor.isNull(_cursorIndexOfCode))) {
                    // The tendency fields are copied as plain strings with no converter, and a
                    // NULL column stays null.
                    _tmpPressureTendency = PressureTendency()
                    val _tmp_15: String?
                    if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getString(_cursorIndexOfLocalizedText)
                    }
                    _tmpPressureTendency.localizedText = _tmp_15
                    val _tmp_16: String?
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _cursor.getString(_cursorIndexOfCode)
                    }
                    _tmpPressureTendency.code = _tmp_16
                } else {
                    _tmpPressureTendency = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricP24))
                        || !(_cursor.isNull(_cursorIndexOfImperialP24))) {
                    // The past 24-hour departure pair, from Metric_p24 and Imperial_p24.
                    _tmpPast24HourTemperatureDeparture = Past24HourTemperatureDeparture()
                    val _tmp_17: String?
                    if (_cursor.isNull(_cursorIndexOfMetricP24)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(_cursorIndexOfMetricP24)
                    }
                    _tmpPast24HourTemperatureDeparture.Metric_p24 = converters.parseMetricCurrent(_tmp_17)
                    val _tmp_18: String?
                    if (_cursor.isNull(_cursorIndexOfImperialP24)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _cursor.getString(_cursorIndexOfImperialP24)
                    }
                    _tmpPast24HourTemperatureDeparture.Imperial_p24 = converters.parseImperialCurrent(_tmp_18)
                } else {
                    _tmpPast24HourTemperatureDeparture = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricApt))
                        || !(_cursor.isNull(_cursorIndexOfImperialApt))) {
                    // Apparent temperature, from Metric_apt and Imperial_apt.
                    _tmpApparentTemperature = ApparentTemperature()
                    val _tmp_19: String?
                    if (_cursor.isNull(_cursorIndexOfMetricApt)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _cursor.getString(_cursorIndexOfMetricApt)
                    }
                    _tmpApparentTemperature.Metric_apt = converters.parseMetricCurrent(_tmp_19)
                    val _tmp_20: String?
                    if (_cursor.isNull(_cursorIndexOfImperialApt)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = _cursor.getString(_cursorIndexOfImperialApt)
                    }
                    _tmpApparentTemperature.Imperial_apt = converters.parseImperialCurrent(_tmp_20)
                } else {
                    _tmpApparentTemperature = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricWct))
                        || !(_cursor.isNull(_cursorIndexOfImperialWct))) {
                    // Wind-chill temperature, from Metric_wct and Imperial_wct.
                    _tmpWindChillTemperature = WindChillTemperature()
                    val _tmp_21: String?
                    if (_cursor.isNull(_cursorIndexOfMetricWct)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = _cursor.getString(_cursorIndexOfMetricWct)
                    }
                    _tmpWindChillTemperature.Metric_wct = converters.parseMetricCurrent(_tmp_21)
                    val _tmp_22: String?
                    if (_cursor.isNull(_cursorIndexOfImperialWct)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _cursor.getString(_cursorIndexOfImperialWct)
                    }
                    _tmpWindChillTemperature.Imperial_wct = converters.parseImperialCurrent(_tmp_22)
                } else {
                    _tmpWindChillTemperature = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricWbt))
                        || !(_cursor.isNull(_cursorIndexOfImperialWbt))) {
                    // Wet-bulb temperature, from Metric_wbt and Imperial_wbt.
                    _tmpWetBulbTemperature = WetBulbTemperature()
                    val _tmp_23: String?
                    if (_cursor.isNull(_cursorIndexOfMetricWbt)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _cursor.getString(_cursorIndexOfMetricWbt)
                    }
                    _tmpWetBulbTemperature.Metric_wbt = converters.parseMetricCurrent(_tmp_23)
                    val _tmp_24: String?
                    if (_cursor.isNull(_cursorIndexOfImperialWbt)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = _cursor.getString(_cursorIndexOfImperialWbt)
                    }
                    _tmpWetBulbTemperature.Imperial_wbt = converters.parseImperialCurrent(_tmp_24)
                } else {
                    _tmpWetBulbTemperature = null
                }
                if (!(_cursor.isNull(_cursorIndexOfMetricPr1))
                        || !(_cursor.isNull(_cursorIndexOfImperialPr1))) {
                    // The one-hour precipitation pair, from Metric_pr1 and Imperial_pr1.
                    _tmpPrecip1hr = Precip1hr()
                    val _tmp_25: String?
                    if (_cursor.isNull(_cursorIndexOfMetricPr1)) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = _cursor.getString(_cursorIndexOfMetricPr1)
                    }
                    _tmpPrecip1hr.Metric_pr1 = converters.parseMetricCurrent(_tmp_25)
                    val _tmp_26: String?
                    if (_cursor.isNull(_cursorIndexOfImperialPr1)) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = _cursor.getString(_cursorIndexOfImperialPr1)
                    }
                    _tmpPrecip1hr.Imperial_pr1 = converters.parseImperialCurrent(_tmp_26)
                } else {
                    _tmpPrecip1hr = null
                }
                if (!(_cursor.isNull(_cursorIndexOfPrecipitation))
                        || !(_cursor.isNull(_cursorIndexOfPastHour))
                        || !(_cursor.isNull(_cursorIndexOfPast3Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast6Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast9Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast12Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast18Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast24Hours))) {
                    // The summary exists when any one of its eight columns is non-NULL. Each
                    // column then goes through its own parse function, and NULL columns reach
                    // those functions as null.
                    _tmpPrecipitationSummary = PrecipitationSummary()
                    val _tmp_27: String?
                    if (_cursor.isNull(_cursorIndexOfPrecipitation)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursor.getString(_cursorIndexOfPrecipitation)
                    }
                    _tmpPrecipitationSummary.Precipitation = converters.parsePrecipitation(_tmp_27)
                    val _tmp_28: String?
                    if (_cursor.isNull(_cursorIndexOfPastHour)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = _cursor.getString(_cursorIndexOfPastHour)
                    }
                    _tmpPrecipitationSummary.PastHour = converters.parsePastHour(_tmp_28)
                    val _tmp_29: String?
                    if (_cursor.isNull(_cursorIndexOfPast3Hours)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = _cursor.getString(_cursorIndexOfPast3Hours)
                    }
                    _tmpPrecipitationSummary.past3Hours = converters.parsePast3Hours(_tmp_29)
                    val _tmp_30: String?
                    if (_cursor.isNull(_cursorIndexOfPast6Hours)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _cursor.getString(_cursorIndexOfPast6Hours)
                    }
                    _tmpPrecipitationSummary.past6Hours = converters.parsePast6Hours(_tmp_30)
                    val _tmp_31: String?
                    if (_cursor.isNull(_cursorIndexOfPast9Hours)) {
                        _tmp_31 = null
                    } else {
                        _tmp_31 = _cursor.getString(_cursorIndexOfPast9Hours)
                    }
                    _tmpPrecipitationSummary.past9Hours = converters.parsePast9Hours(_tmp_31)
                    val _tmp_32: String?
                    if (_cursor.isNull(_cursorIndexOfPast12Hours)) {
                        _tmp_32 = null
                    } else {
                        _tmp_32 = _cursor.getString(_cursorIndexOfPast12Hours)
                    }
                    _tmpPrecipitationSummary.past12Hours = converters.parsePast12Hours(_tmp_32)
                    val _tmp_33: String?
                    if (_cursor.isNull(_cursorIndexOfPast18Hours)) {
                        _tmp_33 = null
                    } else {
                        _tmp_33 = _cursor.getString(_cursorIndexOfPast18Hours)
                    }
                    _tmpPrecipitationSummary.past18Hours = converters.parsePast18Hours(_tmp_33)
                    val _tmp_34: String?
                    if (_cursor.isNull(_cursorIndexOfPast24Hours)) {
                        _tmp_34 = null
                    } else {
                        _tmp_34 = _cursor.getString(_cursorIndexOfPast24Hours)
                    }
                    _tmpPrecipitationSummary.past24Hours = converters.parsePast24Hours(_tmp_34)
                } else {
                    _tmpPrecipitationSummary = null
                }
                if (!(_cursor.isNull(_cursorIndexOfPast6HourRange))
                        || !(_cursor.isNull(_cursorIndexOfPast12HourRange))
                        || !(_cursor.isNull(_cursorIndexOfPast24HourRange))) {
                    // The temperature summary is rebuilt when any one of its three range columns
                    // is non-NULL.
                    _tmpTemperatureSummary = TemperatureSummary()
                    val _tmp_35: String?
                    if (_cursor.isNull(_cursorIndexOfPast6HourRange)) {
                        _tmp_35 = null
                    } else {
                        _tmp_35 = _cursor.getString(_cursorIndexOfPast6HourRange)
                    }
                    _tmpTemperatureSummary.Past6HourRange = converters.parsePast6HourRange(_tmp_35)
                    val _tmp_36: String?
                    if (_cursor.isNull(_cursorIndexOfPast12HourRange)) {
                        _tmp_36 = null
                    } else {
                        _tmp_36 = _cursor.getString(_cursorIndexOfPast12HourRange)
                    }
                    _tmpTemperatureSummary.Past12HourRange = converters.parsePast12HourRange(_tmp_36)
                    val _tmp_37: String?
                    if (_cursor.isNull(_cursorIndexOfPast24HourRange)) {
                        _tmp_37 = null
                    } else {
                        _tmp_37 = _cursor.getString(_cursorIndexOfPast24HourRange)
                    }
                    _tmpTemperatureSummary.Past24HourRange = converters.parsePast24HourRange(_tmp_37)
                } else {
                    _tmpTemperatureSummary = null
                }
                // The result object is created only after every group has been settled. It is then
                // filled with the flat columns and the groups.
                _result = CurrentCondition()
                val _tmpPrimaryKey: Long?
                if (_cursor.isNull(_cursorIndexOfNumb)) {
                    _tmpPrimaryKey = null
                } else {
                    _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfNumb)
                }
                // numb comes back as a nullable Long, so a NULL key stays null rather than
                // becoming 0.
                _result.primaryKey = _tmpPrimaryKey
                val _tmp_38: String?
                if (_cursor.isNull(_cursorIndexOfLocalObservationDateTime)) {
                    _tmp_38 = null
                } else {
                    _tmp_38 = _cursor.getString(_cursorIndexOfLocalObservationDateTime)
                }
                // LocalObservationDateTime was written with gson.toJson and is parsed here with
                // converters.parseDate.
                _result.LocalObservationDateTime = converters.parseDate(_tmp_38)
                // Integer columns such as EpochTime and WeatherIcon are read with getInt and no
                // NULL check.
                _result.EpochTime = _cursor.getInt(_cursorIndexOfEpochTime)
                val _tmpWeatherText: String?
                if (_cursor.isNull(_cursorIndexOfWeatherText)) {
                    _tmpWeatherText = null
                } else {
                    _tmpWeatherText = _cursor.getString(_cursorIndexOfWeatherText)
                }
                _result.WeatherText = _tmpWeatherText
                _result.WeatherIcon = _cursor.getInt(_cursorIndexOfWeatherIcon)
                val _tmpHasPrecipitation: Boolean
                val _tmp_39: Int
                _tmp_39 = _cursor.getInt(_cursorIndexOfHasPrecipitation)
                // Any non-zero value reads as true. The adapters here only ever write 1 or 0.
                _tmpHasPrecipitation = _tmp_39 != 0
                _result.HasPrecipitation = _tmpHasPrecipitation
                val _tmpPrecipitationType: String?
                if (_cursor.isNull(_cursorIndexOfPrecipitationType)) {
                    _tmpPrecipitationType = null
                } else {
                    _tmpPrecipitationType = _cursor.getString(_cursorIndexOfPrecipitationType)
                }
                _result.PrecipitationType = _tmpPrecipitationType
                val _tmpIsDayTime: Boolean
                val _tmp_40: Int
                _tmp_40 = _cursor.getInt(_cursorIndexOfIsDayTime)
                _tmpIsDayTime = _tmp_40 != 0
                // From here the object is filled through setters, each taking the value that the
                // adapter bound at the same column.
                _result.setIsDayTime(_tmpIsDayTime)
                _result.setRelativeHumidity(_cursor.getInt(_cursorIndexOfRelativeHumidity))
                _result.setIndoorRelativeHumidity(_cursor.getInt(_cursorIndexOfIndoorRelativeHumidity))
                _result.setUVIndex(_cursor.getInt(_cursorIndexOfUVIndex))
                val _tmpUVIndexText: String?
                if (_cursor.isNull(_cursorIndexOfUVIndexText)) {
                    _tmpUVIndexText = null
                } else {
                    _tmpUVIndexText = _cursor.getString(_cursorIndexOfUVIndexText)
                }
                _result.setUVIndexText(_tmpUVIndexText)
                val _tmp_41: String?
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                    _tmp_41 = null
                } else {
                    _tmp_41 = _cursor.getString(_cursorIndexOfVisibility)
                }
                // Visibility goes back through converters.parseVisibility, the reader paired with
                // column 13.
                _result.setVisibility(converters.parseVisibility(_tmp_41))
                val _tmpObstructionsToVisibility: String?
                if (_cursor.isNull(_cursorIndexOfObstructionsToVisibility)) {
                    _tmpObstructionsToVisibility = null
                } else {
                    _tmpObstructionsToVisibility = _cursor.getString(_cursorIndexOfObstructionsToVisibility)
                }
                _result.setObstructionsToVisibility(_tmpObstructionsToVisibility)
                _result.setCloudCover(_cursor.getInt(_cursorIndexOfCloudCover))
                val _tmpMobileLink: String?
                if (_cursor.isNull(_cursorIndexOfMobileLink)) {
                    _tmpMobileLink = null
                } else {
                    _tmpMobileLink = _cursor.getString(_cursorIndexOfMobileLink)
                }
                _result.setMobileLink(_tmpMobileLink)
                val _tmpLink: String?
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink)
                }
                _result.setLink(_tmpLink)
                // The groups settled earlier are attached last, and a null group stays null on the
                // result.
                _result.setTemperature(_tmpTemperature)
                _result.setRealFeelTemperature(_tmpRealFeelTemperature)
                _result.setRealFeelTemperatureShade(_tmpRealFeelTemperatureShade)
                _result.setDewPoint(_tmpDewPoint)
                _result.setWind(_tmpWind)
                _result.setWindGust(_tmpWindGust)
                _result.setCeiling(_tmpCeiling)
                _result.setPressure(_tmpPressure)
                _result.setPressureTendency(_tmpPressureTendency)
                _result.setPast24HourTemperatureDeparture(_tmpPast24HourTemperatureDeparture)
                _result.setApparentTemperature(_tmpApparentTemperature)
                _result.setWindChillTemperature(_tmpWindChillTemperature)
                _result.setWetBulbTemperature(_tmpWetBulbTemperature)
                _result.setPrecip1hr(_tmpPrecip1hr)
                _result.setPrecipitationSummary(_tmpPrecipitationSummary)
                _result.setTemperatureSummary(_tmpTemperatureSummary)
            } else {
                // An empty table gives null, not an empty object.
                _result = null
            }
            return _result
        } finally {
            // Closes the cursor and returns the query to Room's pool on every exit, including when
            // a lookup or converter throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * A blocking lookup of one location by its Key, including the embedded current condition.
     * Returns null when no row matches.
     */
    override fun getGeoLocationByKey(key: String): GeoLocation? {
        var _result: GeoLocation?
        val _sql: String = "SELECT  * from geolocation  where `Key`=? "
        // 1 is the number of ? placeholders. _argIndex starts at 1 because SQLite numbers its
        // parameters from 1.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // key is non-null by its type, so bindString always receives text here.
        _statement.bindString(_argIndex, key)
        // As in getCurrentCondition, Room throws if this blocking read runs inside a suspending
        // Room transaction.
        __db.assertNotSuspendingTransaction()
        // The 72 indices split into the 17 location columns and the 55 embedded condition columns,
        // in the order the GeoLocation adapter binds them.
        val _cursorIndexOfWeatherPrimaryKey: Int
        val _cursorIndexOfVersion: Int
        val _cursorIndexOfKey: Int
        val _cursorIndexOfType: Int
        val _cursorIndexOfRank: Int
        val _cursorIndexOfLocalizedName: Int
        val _cursorIndexOfEnglishName: Int
        val _cursorIndexOfPrimaryPostalCode: Int
        val _cursorIndexOfRegion: Int
        val _cursorIndexOfCountry: Int
        val _cursorIndexOfAdministrativeArea: Int
        val _cursorIndexOfTimeZone: Int
        val _cursorIndexOfGeoPosition: Int
        val _cursorIndexOfIsAlias: Int
        val _cursorIndexOfSupplementalAdminAreas: Int
        val _cursorIndexOfDataSets: Int
        val _cursorIndexOfDetails: Int
        val _cursorIndexOfNumb: Int
        val _cursorIndexOfLocalObservationDateTime: Int
        val _cursorIndexOfEpochTime: Int
        val _cursorIndexOfWeatherText: Int
        val _cursorIndexOfWeatherIcon: Int
        val _cursorIndexOfHasPrecipitation: Int
        val _cursorIndexOfPrecipitationType: Int
        val _cursorIndexOfIsDayTime: Int
        val _cursorIndexOfRelativeHumidity: Int
        val _cursorIndexOfIndoorRelativeHumidity: Int
        val _cursorIndexOfUVIndex: Int
        val _cursorIndexOfUVIndexText: Int
        val _cursorIndexOfVisibility: Int
        val _cursorIndexOfObstructionsToVisibility: Int
        val _cursorIndexOfCloudCover: Int
        val _cursorIndexOfMobileLink: Int
        val _cursorIndexOfLink: Int
        val _cursorIndexOfMetrictemp: Int
        val _cursorIndexOfImperialtamp: Int
        val _cursorIndexOfMetricRft: Int
        val _cursorIndexOfImperialRft: Int
        val _cursorIndexOfMetricRts: Int
        val _cursorIndexOfImperialRts: Int
        val _cursorIndexOfMetricDp: Int
        val _cursorIndexOfImperialDp: Int
        val _cursorIndexOfDirection: Int
        val _cursorIndexOfSpeedWind: Int
        val _cursorIndexOfSpeedWindgust: Int
        val _cursorIndexOfMetricCeil: Int
        val _cursorIndexOfImperialCeil: Int
        val _cursorIndexOfMetricPres: Int
        val _cursorIndexOfImperialPres: Int
        val _cursorIndexOfLocalizedText: Int
        val _cursorIndexOfCode: Int
        val _cursorIndexOfMetricP24: Int
        val _cursorIndexOfImperialP24: Int
        val _cursorIndexOfMetricApt: Int
        val _cursorIndexOfImperialApt: Int
        val _cursorIndexOfMetricWct: Int
        val _cursorIndexOfImperialWct: Int
        val _cursorIndexOfMetricWbt: Int
        val _cursorIndexOfImperialWbt: Int
        val _cursorIndexOfMetricPr1: Int
        val _cursorIndexOfImperialPr1: Int
        val _cursorIndexOfPrecipitation: Int
        val _cursorIndexOfPastHour: Int
        val _cursorIndexOfPast3Hours: Int
        val _cursorIndexOfPast6Hours: Int
        val _cursorIndexOfPast9Hours: Int
        val _cursorIndexOfPast12Hours: Int
        val _cursorIndexOfPast18Hours: Int
        val _cursorIndexOfPast24Hours: Int
        val _cursorIndexOfPast6HourRange: Int
        val _cursorIndexOfPast12HourRange: Int
        val _cursorIndexOfPast24HourRange: Int
        // Opened before the try and closed in the finally, after all lookups and parsing.
        val _cursor: Cursor = __db.query(_statement)
        try {
            _cursorIndexOfWeatherPrimaryKey = getColumnIndexOrThrow(_cursor, "weatherPrimaryKey")
            _cursorIndexOfVersion = getColumnIndexOrThrow(_cursor, "Version")
            _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "Key")
            _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "Type")
            _cursorIndexOfRank = getColumnIndexOrThrow(_cursor, "Rank")
            _cursorIndexOfLocalizedName = getColumnIndexOrThrow(_cursor, "LocalizedName")
            _cursorIndexOfEnglishName = getColumnIndexOrThrow(_cursor, "EnglishName")
            _cursorIndexOfPrimaryPostalCode = getColumnIndexOrThrow(_cursor, "PrimaryPostalCode")
            _cursorIndexOfRegion = getColumnIndexOrThrow(_cursor, "Region")
            _cursorIndexOfCountry = getColumnIndexOrThrow(_cursor, "Country")
            _cursorIndexOfAdministrativeArea = getColumnIndexOrThrow(_cursor, "AdministrativeArea")
            _cursorIndexOfTimeZone = getColumnIndexOrThrow(_cursor, "TimeZone")
            _cursorIndexOfGeoPosition = getColumnIndexOrThrow(_cursor, "GeoPosition")
            _cursorIndexOfIsAlias = getColumnIndexOrThrow(_cursor, "IsAlias")
            _cursorIndexOfSupplementalAdminAreas = getColumnIndexOrThrow(_cursor,
                    "SupplementalAdminAreas")
            _cursorIndexOfDataSets = getColumnIndexOrThrow(_cursor, "DataSets")
            _cursorIndexOfDetails = getColumnIndexOrThrow(_cursor, "Details")
            _cursorIndexOfNumb = getColumnIndexOrThrow(_cursor, "numb")
            _cursorIndexOfLocalObservationDateTime = getColumnIndexOrThrow(_cursor,
                    "LocalObservationDateTime")
            _cursorIndexOfEpochTime = getColumnIndexOrThrow(_cursor, "EpochTime")
            _cursorIndexOfWeatherText = getColumnIndexOrThrow(_cursor, "WeatherText")
            _cursorIndexOfWeatherIcon = getColumnIndexOrThrow(_cursor, "WeatherIcon")
            _cursorIndexOfHasPrecipitation = getColumnIndexOrThrow(_cursor, "HasPrecipitation")
            _cursorIndexOfPrecipitationType = getColumnIndexOrThrow(_cursor, "PrecipitationType")
            _cursorIndexOfIsDayTime = getColumnIndexOrThrow(_cursor, "IsDayTime")
            _cursorIndexOfRelativeHumidity = getColumnIndexOrThrow(_cursor, "RelativeHumidity")
            _cursorIndexOfIndoorRelativeHumidity = getColumnIndexOrThrow(_cursor,
                    "IndoorRelativeHumidity")
            _cursorIndexOfUVIndex = getColumnIndexOrThrow(_cursor, "UVIndex")
            _cursorIndexOfUVIndexText = getColumnIndexOrThrow(_cursor, "UVIndexText")
            _cursorIndexOfVisibility = getColumnIndexOrThrow(_cursor, "Visibility")
            _cursorIndexOfObstructionsToVisibility = getColumnIndexOrThrow(_cursor,
                    "ObstructionsToVisibility")
            _cursorIndexOfCloudCover = getColumnIndexOrThrow(_cursor, "CloudCover")
            _cursorIndexOfMobileLink = getColumnIndexOrThrow(_cursor, "MobileLink")
            _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link")
            _cursorIndexOfMetrictemp = getColumnIndexOrThrow(_cursor, "Metrictemp")
            _cursorIndexOfImperialtamp = getColumnIndexOrThrow(_cursor, "Imperialtamp")
            _cursorIndexOfMetricRft = getColumnIndexOrThrow(_cursor, "Metric_rft")
            _cursorIndexOfImperialRft = getColumnIndexOrThrow(_cursor, "Imperial_rft")
            _cursorIndexOfMetricRts = getColumnIndexOrThrow(_cursor, "Metric_rts")
            _cursorIndexOfImperialRts = getColumnIndexOrThrow(_cursor, "Imperial_rts")
            _cursorIndexOfMetricDp = getColumnIndexOrThrow(_cursor, "Metric_dp")
            _cursorIndexOfImperialDp = getColumnIndexOrThrow(_cursor, "Imperial_dp")
            _cursorIndexOfDirection = getColumnIndexOrThrow(_cursor, "Direction")
            _cursorIndexOfSpeedWind = getColumnIndexOrThrow(_cursor, "Speed_wind")
            _cursorIndexOfSpeedWindgust = getColumnIndexOrThrow(_cursor, "Speed_windgust")
            _cursorIndexOfMetricCeil = getColumnIndexOrThrow(_cursor, "Metric_ceil")
            _cursorIndexOfImperialCeil = getColumnIndexOrThrow(_cursor, "Imperial_ceil")
            _cursorIndexOfMetricPres = getColumnIndexOrThrow(_cursor, "Metric_pres")
            _cursorIndexOfImperialPres = getColumnIndexOrThrow(_cursor, "Imperial_pres")
            _cursorIndexOfLocalizedText = getColumnIndexOrThrow(_cursor, "LocalizedText")
            _cursorIndexOfCode = getColumnIndexOrThrow(_cursor, "Code")
            _cursorIndexOfMetricP24 = getColumnIndexOrThrow(_cursor, "Metric_p24")
            _cursorIndexOfImperialP24 = getColumnIndexOrThrow(_cursor, "Imperial_p24")
            _cursorIndexOfMetricApt = getColumnIndexOrThrow(_cursor, "Metric_apt")
            _cursorIndexOfImperialApt = getColumnIndexOrThrow(_cursor, "Imperial_apt")
            _cursorIndexOfMetricWct = getColumnIndexOrThrow(_cursor, "Metric_wct")
            _cursorIndexOfImperialWct = getColumnIndexOrThrow(_cursor, "Imperial_wct")
            _cursorIndexOfMetricWbt = getColumnIndexOrThrow(_cursor, "Metric_wbt")
            _cursorIndexOfImperialWbt = getColumnIndexOrThrow(_cursor, "Imperial_wbt")
            _cursorIndexOfMetricPr1 = getColumnIndexOrThrow(_cursor, "Metric_pr1")
            _cursorIndexOfImperialPr1 = getColumnIndexOrThrow(_cursor, "Imperial_pr1")
            _cursorIndexOfPrecipitation = getColumnIndexOrThrow(_cursor, "Precipitation")
            _cursorIndexOfPastHour = getColumnIndexOrThrow(_cursor, "PastHour")
            _cursorIndexOfPast3Hours = getColumnIndexOrThrow(_cursor, "Past3Hours")
            _cursorIndexOfPast6Hours = getColumnIndexOrThrow(_cursor, "Past6Hours")
            _cursorIndexOfPast9Hours = getColumnIndexOrThrow(_cursor, "Past9Hours")
            _cursorIndexOfPast12Hours = getColumnIndexOrThrow(_cursor, "Past12Hours")
            _cursorIndexOfPast18Hours = getColumnIndexOrThrow(_cursor, "Past18Hours")
            _cursorIndexOfPast24Hours = getColumnIndexOrThrow(_cursor, "Past24Hours")
            _cursorIndexOfPast6HourRange = getColumnIndexOrThrow(_cursor, "Past6HourRange")
            _cursorIndexOfPast12HourRange = getColumnIndexOrThrow(_cursor, "Past12HourRange")
            _cursorIndexOfPast24HourRange = getColumnIndexOrThrow(_cursor, "Past24HourRange")
            // Only the first matching row is used. If several locations share a Key, SQLite
            // decides which row comes first.
            if (_cursor.moveToFirst()) {
                // The condition is rebuilt only when at least one of its 55 columns is non-NULL. A
                // location stored with a null condition had columns 18 to 72 all bound NULL, so
                // this test fails and the location comes back with a null condition.
                var _tmpCurrentCondition: CurrentCondition?
                if (!(_cursor.isNull(_cursorIndexOfNumb))
                        || !(_cursor.isNull(_cursorIndexOfLocalObservationDateTime))
                        || !(_cursor.isNull(_cursorIndexOfEpochTime))
                        || !(_cursor.isNull(_cursorIndexOfWeatherText))
                        || !(_cursor.isNull(_cursorIndexOfWeatherIcon))
                        || !(_cursor.isNull(_cursorIndexOfHasPrecipitation))
                        || !(_cursor.isNull(_cursorIndexOfPrecipitationType))
                        || !(_cursor.isNull(_cursorIndexOfIsDayTime))
                        || !(_cursor.isNull(_cursorIndexOfRelativeHumidity))
                        || !(_cursor.isNull(_cursorIndexOfIndoorRelativeHumidity))
                        || !(_cursor.isNull(_cursorIndexOfUVIndex))
                        || !(_cursor.isNull(_cursorIndexOfUVIndexText))
                        || !(_cursor.isNull(_cursorIndexOfVisibility))
                        || !(_cursor.isNull(_cursorIndexOfObstructionsToVisibility))
                        || !(_cursor.isNull(_cursorIndexOfCloudCover))
                        || !(_cursor.isNull(_cursorIndexOfMobileLink))
                        || !(_cursor.isNull(_cursorIndexOfLink))
                        || !(_cursor.isNull(_cursorIndexOfMetrictemp))
                        || !(_cursor.isNull(_cursorIndexOfImperialtamp))
                        || !(_cursor.isNull(_cursorIndexOfMetricRft))
                        || !(_cursor.isNull(_cursorIndexOfImperialRft))
                        || !(_cursor.isNull(_cursorIndexOfMetricRts))
                        || !(_cursor.isNull(_cursorIndexOfImperialRts))
                        || !(_cursor.isNull(_cursorIndexOfMetricDp))
                        || !(_cursor.isNull(_cursorIndexOfImperialDp))
                        || !(_cursor.isNull(_cursorIndexOfDirection))
                        || !(_cursor.isNull(_cursorIndexOfSpeedWind))
                        || !(_cursor.isNull(_cursorIndexOfSpeedWindgust))
                        || !(_cursor.isNull(_cursorIndexOfMetricCeil))
                        || !(_cursor.isNull(_cursorIndexOfImperialCeil))
                        || !(_cursor.isNull(_cursorIndexOfMetricPres))
                        || !(_cursor.isNull(_cursorIndexOfImperialPres))
                        || !(_cursor.isNull(_cursorIndexOfLocalizedText))
                        || !(_cursor.isNull(_cursorIndexOfCode))
                        || !(_cursor.isNull(_cursorIndexOfMetricP24))
                        || !(_cursor.isNull(_cursorIndexOfImperialP24))
                        || !(_cursor.isNull(_cursorIndexOfMetricApt))
                        || !(_cursor.isNull(_cursorIndexOfImperialApt))
                        || !(_cursor.isNull(_cursorIndexOfMetricWct))
                        || !(_cursor.isNull(_cursorIndexOfImperialWct))
                        || !(_cursor.isNull(_cursorIndexOfMetricWbt))
                        || !(_cursor.isNull(_cursorIndexOfImperialWbt))
                        || !(_cursor.isNull(_cursorIndexOfMetricPr1))
                        || !(_cursor.isNull(_cursorIndexOfImperialPr1))
                        || !(_cursor.isNull(_cursorIndexOfPrecipitation))
                        || !(_cursor.isNull(_cursorIndexOfPastHour))
                        || !(_cursor.isNull(_cursorIndexOfPast3Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast6Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast9Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast12Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast18Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast24Hours))
                        || !(_cursor.isNull(_cursorIndexOfPast6HourRange))
                        || !(_cursor.isNull(_cursorIndexOfPast12HourRange))
                        || !(_cursor.isNull(_cursorIndexOfPast24HourRange))) {
                    // From here the condition is rebuilt group by group exactly as in
                    // getCurrentCondition, with the same converters and the same rule that any
                    // non-NULL column creates the group.
                    _tmpCurrentCondition = CurrentCondition()
                    val _tmpTemperature: Temperature?
                    if (!(_cursor.isNull(_cursorIndexOfMetrictemp))
                            || !(_cursor.isNull(_cursorIndexOfImperialtamp))) {
                        _tmpTemperature = Temperature()
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfMetrictemp)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMetrictemp)
                        }
                        _tmpTemperature.Metrictemp = converters.parseMetricCurrent(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfImperialtamp)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImperialtamp)
                        }
                        _tmpTemperature.Imperialtamp = converters.parseImperialCurrent(_tmp_1)
                    } else {
                        _tmpTemperature = null
                    }
                    val _tmpRealFeelTemperature: RealFeelTemperature?
                    if (!(_cursor.isNull(_cursorIndexOfMetricRft))
                            || !(_cursor.isNull(_cursorIndexOfImperialRft))) {
                        // The real-feel pair follows the metric and imperial pattern used for
                        // Temperature.
                        _tmpRealFeelTemperature = RealFeelTemperature()
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfMetricRft)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfMetricRft)
                        }
                        _tmpRealFeelTemperature.Metric_rft = converters.parseMetricCurrent(_tmp_2)
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfImperialRft)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImperialRft)
                        }
                        _tmpRealFeelTemperature.Imperial_rft = converters.parseImperialCurrent(_tmp_3)
                    } else {
                        _tmpRealFeelTemperature = null
                    }
                    val _tmpRealFeelTemperatureShade: RealFeelTemperatureShade?
                    if (!(_cursor.isNull(_cursorIndexOfMetricRts))
                            || !(_cursor.isNull(_cursorIndexOfImperialRts))) {
                        _tmpRealFeelTemperatureShade = RealFeelTemperatureShade()
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfMetricRts)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMetricRts)
                        }
                        _tmpRealFeelTemperatureShade.Metric_rts = converters.parseMetricCurrent(_tmp_4)
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfImperialRts)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfImperialRts)
                        }
                        _tmpRealFeelTemperatureShade.Imperial_rts = converters.parseImperialCurrent(_tmp_5)
                    } else {
                        _tmpRealFeelTemperatureShade = null
                    }
                    val _tmpDewPoint: DewPoint?
                    if (!(_cursor.isNull(_cursorIndexOfMetricDp))
                            || !(_cursor.isNull(_cursorIndexOfImperialDp))) {
                        _tmpDewPoint = DewPoint()
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfMetricDp)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfMetricDp)
                        }
                        _tmpDewPoint.Metric_dp = converters.parseMetricCurrent(_tmp_6)
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfImperialDp)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfImperialDp)
                        }
                        _tmpDewPoint.Imperial_dp = converters.parseImperialCurrent(_tmp_7)
                    } else {
                        _tmpDewPoint = null
                    }
                    val _tmpWind: Wind?
                    if (!(_cursor.isNull(_cursorIndexOfDirection))
                            || !(_cursor.isNull(_cursorIndexOfSpeedWind))) {
                        // Either Direction or Speed_wind alone is enough to create Wind.
                        _tmpWind = Wind()
                        val _tmp_8: String?
                        if (_cursor.isNull(_cursorIndexOfDirection)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfDirection)
                        }
                        _tmpWind.Direction = converters.parseDirection(_tmp_8)
                        val _tmp_9: String?
                        if (_cursor.isNull(_cursorIndexOfSpeedWind)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfSpeedWind)
                        }
                        _tmpWind.Speed_wind = converters.parseSpeed(_tmp_9)
                    } else {
                        _tmpWind = null
                    }
                    val _tmpWindGust: WindGust?
                    if (!(_cursor.isNull(_cursorIndexOfSpeedWindgust))) {
                        _tmpWindGust = WindGust()
                        val _tmp_10: String?
                        if (_cursor.isNull(_cursorIndexOfSpeedWindgust)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfSpeedWindgust)
                        }
                        _tmpWindGust.Speed_windgust = converters.parseSpeed(_tmp_10)
                    } else {
                        _tmpWindGust = null
                    }
                    val _tmpCeiling: Ceiling?
                    if (!(_cursor.isNull(_cursorIndexOfMetricCeil))
                            || !(_cursor.isNull(_cursorIndexOfImperialCeil))) {
                        _tmpCeiling = Ceiling()
                        val _tmp_11: String?
                        if (_cursor.isNull(_cursorIndexOfMetricCeil)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfMetricCeil)
                        }
                        _tmpCeiling.Metric_ceil = converters.parseMetricCurrent(_tmp_11)
                        val _tmp_12: String?
                        if (_cursor.isNull(_cursorIndexOfImperialCeil)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfImperialCeil)
                        }
                        _tmpCeiling.Imperial_ceil = converters.parseImperialCurrent(_tmp_12)
                    } else {
                        _tmpCeiling = null
                    }
                    val _tmpPressure: Pressure?
                    if (!(_cursor.isNull(_cursorIndexOfMetricPres))
                            || !(_cursor.isNull(_cursorIndexOfImperialPres))) {
                        _tmpPressure = Pressure()
                        val _tmp_13: String?
                        if (_cursor.isNull(_cursorIndexOfMetricPres)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfMetricPres)
                        }
                        _tmpPressure.Metric_pres = converters.parseMetricCurrent(_tmp_13)
                        val _tmp_14: String?
                        if (_cursor.isNull(_cursorIndexOfImperialPres)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfImperialPres)
                        }
                        _tmpPressure.Imperial_pres = converters.parseImperialCurrent(_tmp_14)
                    } else {
                        _tmpPressure = null
                    }
                    val _tmpPressureTendency: PressureTendency?
                    if (!(_cursor.isNull(_cursorIndexOfLocalizedText))
                            || !(_cursor.isNull(_cursorIndexOfCode))) {
                        // The tendency strings are copied as they are.
                        _tmpPressureTendency = PressureTendency()
                        val _tmp_15: String?
                        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfLocalizedText)
                        }
                        _tmpPressureTendency.localizedText = _tmp_15
                        val _tmp_16: String?
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfCode)
                        }
                        _tmpPressureTendency.code = _tmp_16
                    } else {
                        _tmpPressureTendency = null
                    }
                    val _tmpPast24HourTemperatureDeparture: Past24HourTemperatureDeparture?
                    if (!(_cursor.isNull(_cursorIndexOfMetricP24))
                            || !(_cursor.isNull(_cursorIndexOfImperialP24))) {
                        _tmpPast24HourTemperatureDeparture = Past24HourTemperatureDeparture()
                        val _tmp_17: String?
                        if (_cursor.isNull(_cursorIndexOfMetricP24)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfMetricP24)
                        }
                        _tmpPast24HourTemperatureDeparture.Metric_p24 = converters.parseMetricCurrent(_tmp_17)
                        val _tmp_18: String?
                        if (_cursor.isNull(_cursorIndexOfImperialP24)) {
                            _tmp_18 = null
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfImperialP24)
                        }
                        _tmpPast24HourTemperatureDeparture.Imperial_p24 = converters.parseImperialCurrent(_tmp_18)
                    } else {
                        _tmpPast24HourTemperatureDeparture = null
                    }
                    val _tmpApparentTemperature: ApparentTemperature?
                    if (!(_cursor.isNull(_cursorIndexOfMetricApt))
                            || !(_cursor.isNull(_cursorIndexOfImperialApt))) {
                        _tmpApparentTemperature = ApparentTemperature()
                        val _tmp_19: String?
                        if (_cursor.isNull(_cursorIndexOfMetricApt)) {
                            _tmp_19 = null
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfMetricApt)
                        }
                        _tmpApparentTemperature.Metric_apt = converters.parseMetricCurrent(_tmp_19)
                        val _tmp_20: String?
                        if (_cursor.isNull(_cursorIndexOfImperialApt)) {
                            _tmp_20 = null
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfImperialApt)
                        }
                        _tmpApparentTemperature.Imperial_apt = converters.parseImperialCurrent(_tmp_20)
                    } else {
                        _tmpApparentTemperature = null
                    }
                    val _tmpWindChillTemperature: WindChillTemperature?
                    if (!(_cursor.isNull(_cursorIndexOfMetricWct))
                            || !(_cursor.isNull(_cursorIndexOfImperialWct))) {
                        _tmpWindChillTemperature = WindChillTemperature()
                        val _tmp_21: String?
                        if (_cursor.isNull(_cursorIndexOfMetricWct)) {
                            _tmp_21 = null
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfMetricWct)
                        }
                        _tmpWindChillTemperature.Metric_wct = converters.parseMetricCurrent(_tmp_21)
                        val _tmp_22: String?
                        if (_cursor.isNull(_cursorIndexOfImperialWct)) {
                            _tmp_22 = null
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfImperialWct)
                        }
                        _tmpWindChillTemperature.Imperial_wct = converters.parseImperialCurrent(_tmp_22)
                    } else {
                        _tmpWindChillTemperature = null
                    }
                    val _tmpWetBulbTemperature: WetBulbTemperature?
                    if (!(_cursor.isNull(_cursorIndexOfMetricWbt))
                            || !(_cursor.isNull(_cursorIndexOfImperialWbt))) {
                        _tmpWetBulbTemperature = WetBulbTemperature()
                        val _tmp_23: String?
                        if (_cursor.isNull(_cursorIndexOfMetricWbt)) {
                            _tmp_23 = null
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfMetricWbt)
                        }
                        _tmpWetBulbTemperature.Metric_wbt = converters.parseMetricCurrent(_tmp_23)
                        val _tmp_24: String?
                        if (_cursor.isNull(_cursorIndexOfImperialWbt)) {
                            _tmp_24 = null
                        } else {
                            _tmp_24 = _cursor.getString(_cursorIndexOfImperialWbt)
                        }
                        _tmpWetBulbTemperature.Imperial_wbt = converters.parseImperialCurrent(_tmp_24)
                    } else {
                        _tmpWetBulbTemperature = null
                    }
                    val _tmpPrecip1hr: Precip1hr?
                    if (!(_cursor.isNull(_cursorIndexOfMetricPr1))
                            || !(_cursor.isNull(_cursorIndexOfImperialPr1))) {
                        _tmpPrecip1hr = Precip1hr()
                        val _tmp_25: String?
                        if (_cursor.isNull(_cursorIndexOfMetricPr1)) {
                            _tmp_25 = null
                        } else {
                            _tmp_25 = _cursor.getString(_cursorIndexOfMetricPr1)
                        }
                        _tmpPrecip1hr.Metric_pr1 = converters.parseMetricCurrent(_tmp_25)
                        val _tmp_26: String?
                        if (_cursor.isNull(_cursorIndexOfImperialPr1)) {
                            _tmp_26 = null
                        } else {
                            _tmp_26 = _cursor.getString(_cursorIndexOfImperialPr1)
                        }
                        _tmpPrecip1hr.Imperial_pr1 = converters.parseImperialCurrent(_tmp_26)
                    } else {
                        _tmpPrecip1hr = null
                    }
                    val _tmpPrecipitationSummary: PrecipitationSummary?
                    if (!(_cursor.isNull(_cursorIndexOfPrecipitation))
                            || !(_cursor.isNull(_cursorIndexOfPastHour))
                            || !(_cursor.isNull(_cursorIndexOfPast3Hours))
                            || !(_cursor.isNull(_cursorIndexOfPast6Hours))
                            || !(_cursor.isNull(_cursorIndexOfPast9Hours))
                            || !(_cursor.isNull(_cursorIndexOfPast12Hours))
                            || !(_cursor.isNull(_cursorIndexOfPast18Hours))
                            || !(_cursor.isNull(_cursorIndexOfPast24Hours))) {
                        // Any one of the eight precipitation columns creates the summary.
                        _tmpPrecipitationSummary = PrecipitationSummary()
                        val _tmp_27: String?
                        if (_cursor.isNull(_cursorIndexOfPrecipitation)) {
                            _tmp_27 = null
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfPrecipitation)
                        }
                        _tmpPrecipitationSummary.Precipitation = converters.parsePrecipitation(_tmp_27)
                        val _tmp_28: String?
                        if (_cursor.isNull(_cursorIndexOfPastHour)) {
                            _tmp_28 = null
                        } else {
                            _tmp_28 = _cursor.getString(_cursorIndexOfPastHour)
                        }
                        _tmpPrecipitationSummary.PastHour = converters.parsePastHour(_tmp_28)
                        val _tmp_29: String?
                        if (_cursor.isNull(_cursorIndexOfPast3Hours)) {
                            _tmp_29 = null
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfPast3Hours)
                        }
                        _tmpPrecipitationSummary.past3Hours = converters.parsePast3Hours(_tmp_29)
                        val _tmp_30: String?
                        if (_cursor.isNull(_cursorIndexOfPast6Hours)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = _cursor.getString(_cursorIndexOfPast6Hours)
                        }
                        _tmpPrecipitationSummary.past6Hours = converters.parsePast6Hours(_tmp_30)
                        val _tmp_31: String?
                        if (_cursor.isNull(_cursorIndexOfPast9Hours)) {
                            _tmp_31 = null
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfPast9Hours)
                        }
                        _tmpPrecipitationSummary.past9Hours = converters.parsePast9Hours(_tmp_31)
                        val _tmp_32: String?
                        if (_cursor.isNull(_cursorIndexOfPast12Hours)) {
                            _tmp_32 = null
                        } else {
                            _tmp_32 = _cursor.getString(_cursorIndexOfPast12Hours)
                        }
                        _tmpPrecipitationSummary.past12Hours = converters.parsePast12Hours(_tmp_32)
                        val _tmp_33: String?
                        if (_cursor.isNull(_cursorIndexOfPast18Hours)) {
                            _tmp_33 = null
                        } else {
                            _tmp_33 = _cursor.getString(_cursorIndexOfPast18Hours)
                        }
                        _tmpPrecipitationSummary.past18Hours = converters.parsePast18Hours(_tmp_33)
                        val _tmp_34: String?
                        if (_cursor.isNull(_cursorIndexOfPast24Hours)) {
                            _tmp_34 = null
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfPast24Hours)
                        }
                        _tmpPrecipitationSummary.past24Hours = converters.parsePast24Hours(_tmp_34)
                    } else {
                        _tmpPrecipitationSummary = null
                    }
                    val _tmpTemperatureSummary: TemperatureSummary?
                    if (!(_cursor.isNull(_cursorIndexOfPast6HourRange))
                            || !(_cursor.isNull(_cursorIndexOfPast12HourRange))
                            || !(_cursor.isNull(_cursorIndexOfPast24HourRange))) {
                        // Any one of the three temperature-range columns creates this summary.
                        _tmpTemperatureSummary = TemperatureSummary()
                        val _tmp_35: String?
                        if (_cursor.isNull(_cursorIndexOfPast6HourRange)) {
                            _tmp_35 = null
                        } else {
                            _tmp_35 = _cursor.getString(_cursorIndexOfPast6HourRange)
                        }
                        _tmpTemperatureSummary.Past6HourRange = converters.parsePast6HourRange(_tmp_35)
                        val _tmp_36: String?
                        if (_cursor.isNull(_cursorIndexOfPast12HourRange)) {
                            _tmp_36 = null
                        } else {
                            _tmp_36 = _cursor.getString(_cursorIndexOfPast12HourRange)
                        }
                        _tmpTemperatureSummary.Past12HourRange = converters.parsePast12HourRange(_tmp_36)
                        val _tmp_37: String?
                        if (_cursor.isNull(_cursorIndexOfPast24HourRange)) {
                            _tmp_37 = null
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfPast24HourRange)
                        }
                        _tmpTemperatureSummary.Past24HourRange = converters.parsePast24HourRange(_tmp_37)
                    } else {
                        _tmpTemperatureSummary = null
                    }
                    val _tmpPrimaryKey: Long?
                    if (_cursor.isNull(_cursorIndexOfNumb)) {
                        _tmpPrimaryKey = null
                    } else {
                        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfNumb)
                    }
                    // The condition's own key, from numb, is kept apart from the location's
                    // weatherPrimaryKey.
                    _tmpCurrentCondition.primaryKey = _tmpPrimaryKey
                    val _tmp_38: String?
                    if (_cursor.isNull(_cursorIndexOfLocalObservationDateTime)) {
                        _tmp_38 = null
                    } else {
                        _tmp_38 = _cursor.getString(_cursorIndexOfLocalObservationDateTime)
                    }
                    // Parsed with converters.parseDate, the reader that goes with column 19 of the
                    // adapter.
                    _tmpCurrentCondition.LocalObservationDateTime = converters.parseDate(_tmp_38)
                    _tmpCurrentCondition.EpochTime = _cursor.getInt(_cursorIndexOfEpochTime)
                    val _tmpWeatherText: String?
                    if (_cursor.isNull(_cursorIndexOfWeatherText)) {
                        _tmpWeatherText = null
                    } else {
                        _tmpWeatherText = _cursor.getString(_cursorIndexOfWeatherText)
                    }
                    _tmpCurrentCondition.WeatherText = _tmpWeatherText
                    _tmpCurrentCondition.WeatherIcon = _cursor.getInt(_cursorIndexOfWeatherIcon)
                    val _tmpHasPrecipitation: Boolean
                    val _tmp_39: Int
                    _tmp_39 = _cursor.getInt(_cursorIndexOfHasPrecipitation)
                    // Non-zero means true, both here and for IsDayTime below.
                    _tmpHasPrecipitation = _tmp_39 != 0
                    _tmpCurrentCondition.HasPrecipitation = _tmpHasPrecipitation
                    val _tmpPrecipitationType: String?
                    if (_cursor.isNull(_cursorIndexOfPrecipitationType)) {
                        _tmpPrecipitationType = null
                    } else {
                        _tmpPrecipitationType = _cursor.getString(_cursorIndexOfPrecipitationType)
                    }
                    _tmpCurrentCondition.PrecipitationType = _tmpPrecipitationType
                    val _tmpIsDayTime: Boolean
                    val _tmp_40: Int
                    _tmp_40 = _cursor.getInt(_cursorIndexOfIsDayTime)
                    _tmpIsDayTime = _tmp_40 != 0
                    _tmpCurrentCondition.setIsDayTime(_tmpIsDayTime)
                    _tmpCurrentCondition.setRelativeHumidity(_cursor.getInt(_cursorIndexOfRelativeHumidity))
                    _tmpCurrentCondition.setIndoorRelativeHumidity(_cursor.getInt(_cursorIndexOfIndoorRelativeHumidity))
                    _tmpCurrentCondition.setUVIndex(_cursor.getInt(_cursorIndexOfUVIndex))
                    val _tmpUVIndexText: String?
                    if (_cursor.isNull(_cursorIndexOfUVIndexText)) {
                        _tmpUVIndexText = null
                    } else {
                        _tmpUVIndexText = _cursor.getString(_cursorIndexOfUVIndexText)
                    }
                    _tmpCurrentCondition.setUVIndexText(_tmpUVIndexText)
                    val _tmp_41: String?
                    if (_cursor.isNull(_cursorIndexOfVisibility)) {
                        _tmp_41 = null
                    } else {
                        _tmp_41 = _cursor.getString(_cursorIndexOfVisibility)
                    }
                    _tmpCurrentCondition.setVisibility(converters.parseVisibility(_tmp_41))
                    val _tmpObstructionsToVisibility: String?
                    if (_cursor.isNull(_cursorIndexOfObstructionsToVisibility)) {
                        _tmpObstructionsToVisibility = null
                    } else {
                        _tmpObstructionsToVisibility = _cursor.getString(_cursorIndexOfObstructionsToVisibility)
                    }
                    _tmpCurrentCondition.setObstructionsToVisibility(_tmpObstructionsToVisibility)
                    _tmpCurrentCondition.setCloudCover(_cursor.getInt(_cursorIndexOfCloudCover))
                    val _tmpMobileLink: String?
                    if (_cursor.isNull(_cursorIndexOfMobileLink)) {
                        _tmpMobileLink = null
                    } else {
                        _tmpMobileLink = _cursor.getString(_cursorIndexOfMobileLink)
                    }
                    _tmpCurrentCondition.setMobileLink(_tmpMobileLink)
                    val _tmpLink: String?
                    if (_cursor.isNull(_cursorIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfLink)
                    }
                    _tmpCurrentCondition.setLink(_tmpLink)
                    // The groups are attached last, and any of them may be null.
                    _tmpCurrentCondition.setTemperature(_tmpTemperature)
                    _tmpCurrentCondition.setRealFeelTemperature(_tmpRealFeelTemperature)
                    _tmpCurrentCondition.setRealFeelTemperatureShade(_tmpRealFeelTemperatureShade)
                    _tmpCurrentCondition.setDewPoint(_tmpDewPoint)
                    _tmpCurrentCondition.setWind(_tmpWind)
                    _tmpCurrentCondition.setWindGust(_tmpWindGust)
                    _tmpCurrentCondition.setCeiling(_tmpCeiling)
                    _tmpCurrentCondition.setPressure(_tmpPressure)
                    _tmpCurrentCondition.setPressureTendency(_tmpPressureTendency)
                    _tmpCurrentCondition.setPast24HourTemperatureDeparture(_tmpPast24HourTemperatureDeparture)
                    _tmpCurrentCondition.setApparentTemperature(_tmpApparentTemperature)
                    _tmpCurrentCondition.setWindChillTemperature(_tmpWindChillTemperature)
                    _tmpCurrentCondition.setWetBulbTemperature(_tmpWetBulbTemperature)
                    _tmpCurrentCondition.setPrecip1hr(_tmpPrecip1hr)
                    _tmpCurrentCondition.setPrecipitationSummary(_tmpPrecipitationSummary)
                    _tmpCurrentCondition.setTemperatureSummary(_tmpTemperatureSummary)
                } else {
                    // All 55 columns were NULL, so the location was stored without a condition.
                    _tmpCurrentCondition = null
                }
                // The location object is created for every matching row, whether or not a
                // condition was found.
                _result = GeoLocation()
                val _tmpWeatherPrimaryKey: Long?
                if (_cursor.isNull(_cursorIndexOfWeatherPrimaryKey)) {
                    _tmpWeatherPrimaryKey = null
                } else {
                    _tmpWeatherPrimaryKey = _cursor.getLong(_cursorIndexOfWeatherPrimaryKey)
                }
                // A NULL weatherPrimaryKey stays null.
                _result.weatherPrimaryKey = _tmpWeatherPrimaryKey
                // Version and Rank are read with getInt and no NULL check.
                _result.setVersion(_cursor.getInt(_cursorIndexOfVersion))
                val _tmpKey: String?
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey)
                }
                // Key, Type and the two names are nullable strings, each copied as it was stored.
                _result.setKey(_tmpKey)
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                _result.setType(_tmpType)
                _result.setRank(_cursor.getInt(_cursorIndexOfRank))
                val _tmpLocalizedName: String?
                if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
                    _tmpLocalizedName = null
                } else {
                    _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName)
                }
                _result.setLocalizedName(_tmpLocalizedName)
                val _tmpEnglishName: String?
                if (_cursor.isNull(_cursorIndexOfEnglishName)) {
                    _tmpEnglishName = null
                } else {
                    _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName)
                }
                _result.setEnglishName(_tmpEnglishName)
                val _tmpPrimaryPostalCode: String?
                if (_cursor.isNull(_cursorIndexOfPrimaryPostalCode)) {
                    _tmpPrimaryPostalCode = null
                } else {
                    _tmpPrimaryPostalCode = _cursor.getString(_cursorIndexOfPrimaryPostalCode)
                }
                _result.PrimaryPostalCode = _tmpPrimaryPostalCode
                val _tmp_42: String?
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmp_42 = null
                } else {
                    _tmp_42 = _cursor.getString(_cursorIndexOfRegion)
                }
                // A NULL column reaches Gson as a null string and gives null, and a stored JSON
                // null also parses to null. The same holds for Country, AdministrativeArea,
                // TimeZone and GeoPosition below.
                _result.Region = Gson().fromJson(_tmp_42, Region::class.java)
                val _tmp_43: String?
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmp_43 = null
                } else {
                    _tmp_43 = _cursor.getString(_cursorIndexOfCountry)
                }
                _result.Country = Gson().fromJson(_tmp_43, Country::class.java)
                val _tmp_44: String?
                if (_cursor.isNull(_cursorIndexOfAdministrativeArea)) {
                    _tmp_44 = null
                } else {
                    _tmp_44 = _cursor.getString(_cursorIndexOfAdministrativeArea)
                }
                _result.AdministrativeArea = Gson().fromJson(_tmp_44, AdministrativeArea::class.java)
                val _tmp_45: String?
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _tmp_45 = null
                } else {
                    _tmp_45 = _cursor.getString(_cursorIndexOfTimeZone)
                }
                _result.TimeZone = Gson().fromJson(_tmp_45, TimeZone::class.java)
                val _tmp_46: String?
                if (_cursor.isNull(_cursorIndexOfGeoPosition)) {
                    _tmp_46 = null
                } else {
                    _tmp_46 = _cursor.getString(_cursorIndexOfGeoPosition)
                }
                _result.GeoPosition = Gson().fromJson(_tmp_46, GeoPosition::class.java)
                val _tmpIsAlias: Boolean
                val _tmp_47: Int
                _tmp_47 = _cursor.getInt(_cursorIndexOfIsAlias)
                _tmpIsAlias = _tmp_47 != 0
                // IsAlias becomes a boolean again from its 1 or 0.
                _result.setIsAlias(_tmpIsAlias)
                val _tmp_48: String?
                if (_cursor.isNull(_cursorIndexOfSupplementalAdminAreas)) {
                    _tmp_48 = null
                } else {
                    _tmp_48 = _cursor.getString(_cursorIndexOfSupplementalAdminAreas)
                }
                // Both list columns go back through Converters rather than Gson.
                _result.setSupplementalAdminAreas(converters.parseSupplementalAdminAreasList(_tmp_48))
                val _tmp_49: String?
                if (_cursor.isNull(_cursorIndexOfDataSets)) {
                    _tmp_49 = null
                } else {
                    _tmp_49 = _cursor.getString(_cursorIndexOfDataSets)
                }
                _result.setDataSets(converters.parseStringList(_tmp_49))
                val _tmp_50: String?
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmp_50 = null
                } else {
                    _tmp_50 = _cursor.getString(_cursorIndexOfDetails)
                }
                // Details is parsed with Gson into its class.
                _result.setDetails(Gson().fromJson(_tmp_50, Details::class.java))
                // Attaches the condition built above, or null.
                _result.setCurrentCondition(_tmpCurrentCondition)
            } else {
                // No row has this Key.
                _result = null
            }
            return _result
        } finally {
            // The cursor and query are released on every exit.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reads the same SQL and the same columns as DailyForecastsLoader and parses them the same
     * way, but blocks the caller. The query is released in this function's finally instead of when
     * a loader is finalized.
     */
    override fun getDailyForecasts(): ArrayList<DailyForecasts> {
        val _sql: String = "SELECT * FROM dailyforecast"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room throws here if this blocking read runs inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction()
        val _cursorIndexOfWeatherPrimaryKey: Int
        val _cursorIndexOfDate: Int
        val _cursorIndexOfEpochDate: Int
        val _cursorIndexOfSun: Int
        val _cursorIndexOfMoon: Int
        val _cursorIndexOfTemperature: Int
        val _cursorIndexOfRealFeelTemperature: Int
        val _cursorIndexOfRealFeelTemperatureShade: Int
        val _cursorIndexOfHoursOfSun: Int
        val _cursorIndexOfDegreeDaySummary: Int
        val _cursorIndexOfAirAndPollen: Int
        val _cursorIndexOfDay: Int
        val _cursorIndexOfNight: Int
        val _cursorIndexOfSources: Int
        val _cursorIndexOfMobileLink: Int
        val _cursorIndexOfLink: Int
        val _cursor: Cursor = __db.query(_statement)
        try {
            _cursorIndexOfWeatherPrimaryKey = getColumnIndexOrThrow(_cursor, "weatherPrimaryKey")
            _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "Date")
            _cursorIndexOfEpochDate = getColumnIndexOrThrow(_cursor, "EpochDate")
            _cursorIndexOfSun = getColumnIndexOrThrow(_cursor, "Sun")
            _cursorIndexOfMoon = getColumnIndexOrThrow(_cursor, "Moon")
            _cursorIndexOfTemperature = getColumnIndexOrThrow(_cursor, "Temperature")
            _cursorIndexOfRealFeelTemperature = getColumnIndexOrThrow(_cursor, "RealFeelTemperature")
            _cursorIndexOfRealFeelTemperatureShade = getColumnIndexOrThrow(_cursor,
                    "RealFeelTemperatureShade")
            _cursorIndexOfHoursOfSun = getColumnIndexOrThrow(_cursor, "HoursOfSun")
            _cursorIndexOfDegreeDaySummary = getColumnIndexOrThrow(_cursor, "DegreeDaySummary")
            _cursorIndexOfAirAndPollen = getColumnIndexOrThrow(_cursor, "AirAndPollen")
            _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "Day")
            _cursorIndexOfNight = getColumnIndexOrThrow(_cursor, "Night")
            _cursorIndexOfSources = getColumnIndexOrThrow(_cursor, "Sources")
            _cursorIndexOfMobileLink = getColumnIndexOrThrow(_cursor, "MobileLink")
            _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link")
            // Sized to the row count. An empty table returns an empty list.
            val _result: ArrayList<DailyForecasts> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DailyForecasts
                _item = DailyForecasts()
                // A NULL key stays null.
                val _tmpWeatherPrimaryKey: Long?
                if (_cursor.isNull(_cursorIndexOfWeatherPrimaryKey)) {
                    _tmpWeatherPrimaryKey = null
                } else {
                    _tmpWeatherPrimaryKey = _cursor.getLong(_cursorIndexOfWeatherPrimaryKey)
                }
                _item.weatherPrimaryKey = _tmpWeatherPrimaryKey
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                _item.Date = _tmpDate
                // EpochDate is read with getInt and no NULL check.
                _item.EpochDate = _cursor.getInt(_cursorIndexOfEpochDate)
                val _tmpSun: String?
                if (_cursor.isNull(_cursorIndexOfSun)) {
                    _tmpSun = null
                } else {
                    _tmpSun = _cursor.getString(_cursorIndexOfSun)
                }
                // Gson returns null both for a NULL column and for a stored JSON null.
                _item.setSun(Gson().fromJson(_tmpSun, Sun::class.java))
                val _tmpMoon: String?
                if (_cursor.isNull(_cursorIndexOfMoon)) {
                    _tmpMoon = null
                } else {
                    _tmpMoon = _cursor.getString(_cursorIndexOfMoon)
                }
                _item.setMoon(Gson().fromJson(_tmpMoon, Moon::class.java))
                val _tmpTemperature: String?
                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                    _tmpTemperature = null
                } else {
                    _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature)
                }
                // The fully qualified name selects the dailyforecast Temperature, because the
                // plain name Temperature in this file is imported from the currentcondition
                // package. The two real-feel classes below are written out for the same reason.
                _item.setTemperature(Gson().fromJson(_tmpTemperature,
                        weatherforecast.radar.widget.accuweather.dailyforecast.Temperature::class.java))
                val _tmpRealFeelTemperature: String?
                if (_cursor.isNull(_cursorIndexOfRealFeelTemperature)) {
                    _tmpRealFeelTemperature = null
                } else {
                    _tmpRealFeelTemperature = _cursor.getString(_cursorIndexOfRealFeelTemperature)
                }
                _item.setRealFeelTemperature(Gson().fromJson(_tmpRealFeelTemperature,
                        weatherforecast.radar.widget.accuweather.dailyforecast.RealFeelTemperature::class.java))
                val _tmpRealFeelTemperatureShade: String?
                if (_cursor.isNull(_cursorIndexOfRealFeelTemperatureShade)) {
                    _tmpRealFeelTemperatureShade = null
                } else {
                    _tmpRealFeelTemperatureShade = _cursor.getString(_cursorIndexOfRealFeelTemperatureShade)
                }
                _item.setRealFeelTemperatureShade(Gson().fromJson(_tmpRealFeelTemperatureShade,
                        weatherforecast.radar.widget.accuweather.dailyforecast.RealFeelTemperatureShade::class.java))
                // HoursOfSun is read with getDouble and no NULL check.
                _item.HoursOfSun = _cursor.getDouble(_cursorIndexOfHoursOfSun)
                val _tmpDegreeDaySummary: String?
                if (_cursor.isNull(_cursorIndexOfDegreeDaySummary)) {
                    _tmpDegreeDaySummary = null
                } else {
                    _tmpDegreeDaySummary = _cursor.getString(_cursorIndexOfDegreeDaySummary)
                }
                _item.setDegreeDaySummary(Gson().fromJson(_tmpDegreeDaySummary, DegreeDaySummary::class.java))
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfAirAndPollen)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAirAndPollen)
                }
                // The list column goes back through converters.parseAirAndPollenList.
                _item.setAirAndPollen(converters.parseAirAndPollenList(_tmp))
                val _tmpDay: String?
                if (_cursor.isNull(_cursorIndexOfDay)) {
                    _tmpDay = null
                } else {
                    _tmpDay = _cursor.getString(_cursorIndexOfDay)
                }
                // Day is written out in full because this file does not import it.
                _item.setDay(Gson().fromJson(_tmpDay,
                        weatherforecast.radar.widget.accuweather.dailyforecast.Day::class.java))
                val _tmpNight: String?
                if (_cursor.isNull(_cursorIndexOfNight)) {
                    _tmpNight = null
                } else {
                    _tmpNight = _cursor.getString(_cursorIndexOfNight)
                }
                _item.setNight(Gson().fromJson(_tmpNight, Night::class.java))
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfSources)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfSources)
                }
                // Sources goes back through converters.parseStringList.
                _item.setSources(converters.parseStringList(_tmp_1))
                val _tmpMobileLink: String?
                if (_cursor.isNull(_cursorIndexOfMobileLink)) {
                    _tmpMobileLink = null
                } else {
                    _tmpMobileLink = _cursor.getString(_cursorIndexOfMobileLink)
                }
                _item.setMobileLink(_tmpMobileLink)
                val _tmpLink: String?
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink)
                }
                _item.setLink(_tmpLink)
                // Rows are appended in cursor order, and the SQL sets no order.
                _result.add(_item)
            }
            return _result
        } finally {
            // Closes the cursor and releases the query whether the loop finishes or a parse
            // throws.
            _cursor.close()
            _statement.release()
        }
    }


    /**
     * Holds the same RoomDatabase as __db. DailyForecastsLoader queries through it as
     * database.database, and it is assigned only in the init block below.
     */
    val database: RoomDatabase

    private val insertionAdapterOfHourForecastAsObject: EntityInsertionAdapter<HourForecast>

    private val deletionAdapterOfSearchItemAsAny: EntityDeletionOrUpdateAdapter<SearchItem?>


    private val preparedStmtOfDeleteGeolocationByKey: SharedSQLiteStatement

    private val preparedStmtOfDeleteGeolocationByKeyPadded: SharedSQLiteStatement

    private val preparedStmtOfDeleteAllGeolocations: SharedSQLiteStatement

    private val preparedStmtOfDeleteHourForecasts: SharedSQLiteStatement

    private val preparedStmtOfDeleteDailyForecasts: SharedSQLiteStatement

    private val preparedStmtOfDeleteIndices: SharedSQLiteStatement

    /**
     * Runs last, after the first init block and every initializer above it, so database is set
     * only once this block has run.
     */
    init {
        this.database = __db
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
     * Deletes the city_weather row whose numb equals the entity's primaryKey. The base class binds
     * each entity in turn and runs the delete.
     */
    class DeleteCityWeather(database: RoomDatabase) :
        EntityDeletionOrUpdateAdapter<SearchItem?>(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM `city_weather` WHERE `numb` = ?"
        }

        /**
         * A null entity or a null primaryKey binds NULL, and numb = NULL matches no row in SQL, so
         * nothing is deleted in that case.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: SearchItem?) {
            entity?.primaryKey?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        }
    }

    /**
     * One placeholder for Key. Callers bind the key, run executeUpdateDelete and then release the
     * statement.
     */
    class DeleteGeolocationByKey(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM geolocation where `Key`=?"
        }
    }

    /**
     * Removes every hourforecast row. It has no placeholders.
     */
    class DeleteHourForecasts(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM hourforecast"
        }
    }

    /**
     * Removes every dailyforecast row. It has no placeholders.
     */
    class DeleteDailyForecasts(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM dailyforecast"
        }
    }

    /**
     * Removes every indices row. It has no placeholders.
     */
    class DeleteIndices(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM indices"
        }
    }

    /**
     * Runs the same delete as DeleteGeolocationByKey. The only difference is the trailing space in
     * the SQL, which SQLite ignores.
     */
    class DeleteGeolocationByKeyPadded(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "DELETE FROM geolocation where `Key`=? "
        }
    }

    /**
     * Removes every geolocation row.
     */
    class DeleteAllGeolocations(
        database: RoomDatabase
    ) : SharedSQLiteStatement(database) {
        override fun createQuery(): kotlin.String {
            return "Delete FROM geolocation"
        }
    }

    /**
     * Columns 1 to 19 take the flat fields. After that, each nested measurement takes a run of
     * value, unit and unit type. Two runs add a phrase, and Wind is split into a speed run and a
     * direction run.
     */
    class InsertHourForecast(database: RoomDatabase) :
        EntityInsertionAdapter<HourForecast>(database) {
        override fun createQuery(): kotlin.String {
            return "INSERT OR REPLACE INTO `hourforecast` (`weatherPrimaryKey`,`DateTime`,`EpochDateTime`,`WeatherIcon`,`IconPhrase`,`HasPrecipitation`,`IsDaylight`,`RelativeHumidity`,`IndoorRelativeHumidity`,`UVIndex`,`UVIndexText`,`PrecipitationProbability`,`ThunderstormProbability`,`RainProbability`,`SnowProbability`,`IceProbability`,`CloudCover`,`MobileLink`,`Link`,`TemperatureValue`,`TemperatureUnit`,`TemperatureUnitType`,`RealFeelTemperature_Value`,`RealFeelTemperature_Unit`,`RealFeelTemperature_UnitType`,`RealFeelTemperature_Phrase`,`RealFeelTemperatureShade_Value`,`RealFeelTemperatureShade_Unit`,`RealFeelTemperatureShade_UnitType`,`RealFeelTemperatureShade_Phrase`,`WetBulbTemperature_Value`,`WetBulbTemperature_Unit`,`WetBulbTemperature_UnitType`,`DewPoint_Value`,`DewPoint_Unit`,`DewPoint_UnitType`,`Speed_Value`,`Speed_Unit`,`Speed_UnitType`,`Degrees`,`Localized`,`English`,`Speed_Gust_Value`,`Speed_Gust_Unit`,`Speed_Gust_UnitType`,`Visibility_Value`,`Visibility_Unit`,`Visibility_UnitType`,`Ceiling_Value`,`Ceiling_Unit`,`Ceiling_UnitType`,`TotalLiquid_Value`,`TotalLiquid_Unit`,`TotalLiquid_UnitType`,`Rain_Value`,`Rain_Unit`,`Rain_UnitType`,`Snow_Value`,`Snow_Unit`,`Snow_UnitType`,`Ice_Value`,`Ice_Unit`,`Ice_UnitType`,`Evapotranspiration_Value`,`Evapotranspiration_Unit`,`Evapotranspiration_UnitType`,`SolarIrradiance_Value`,`SolarIrradiance_Unit`,`SolarIrradiance_UnitType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Nullable scalars bind NULL one by one, and integers are widened with toLong and always
         * bound.
         */
        override fun bind(statement: SupportSQLiteStatement, hourForecast: HourForecast) {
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

            statement.bindLong(3, hourForecast.EpochDateTime.toLong())
            statement.bindLong(4, hourForecast.WeatherIcon.toLong())
            val _iconPhrase = hourForecast.IconPhrase
            if (_iconPhrase == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _iconPhrase)
            }


            // The flags are compared with == true, so null and false both bind 0 and only true
            // binds 1.
            val _hasPrecipitation = if (hourForecast.HasPrecipitation == true) 1L else 0L
            statement.bindLong(6, _hasPrecipitation)
            val _isDaylight = if (hourForecast.IsDaylight == true) 1L else 0L
            statement.bindLong(7, _isDaylight)


            // Humidity, UV index, the five probabilities and cloud cover all go in with toLong, so
            // none of them is bound as NULL.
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
            // Once a Temperature is present, its value and unit type must be non-null, because !!
            // throws NullPointerException out of bind. The unit alone may be NULL.
            if (_temp != null) {
                statement.bindDouble(20, _temp.TemperatureValue!!.toDouble())

                val _temp_Unit = _temp.TemperatureUnit
                if (_temp_Unit == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _temp_Unit)
                }

                statement.bindLong(22, _temp.TemperatureUnitType!!.toLong())
            } else {
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
            }

            //REAL FEEL TEMPERATURE OBJECT
            val _realFeel = hourForecast.RealFeelTemperature
            // Real-feel adds a phrase at 26. As with temperature, value and unit type are required
            // once the object exists.
            if (_realFeel != null) {
                statement.bindDouble(23, _realFeel.RealFeelTemperature_Value!!.toDouble())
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
            // The shade variant takes 27 to 30 under the same rule.
            if (_realFeelShade != null) {
                statement.bindDouble(27, _realFeelShade.RealFeelTemperatureShade_Value!!.toDouble())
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
            val _wetBulb = hourForecast.WetBulbTemperature
            // Wet-bulb takes 31 to 33, value and unit type required when present.
            if (_wetBulb != null) {
                statement.bindDouble(31, _wetBulb.WetBulbTemperature_Value!!.toDouble())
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
            val _dewPoint = hourForecast.DewPoint
            // Dew point takes 34 to 36, value and unit type required when present.
            if (_dewPoint != null) {
                statement.bindDouble(34, _dewPoint.DewPoint_Value!!.toDouble())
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
            val _wind = hourForecast.Wind
            // Wind splits into Speed at 37 to 39 and Direction at 40 to 42. A null Wind binds NULL
            // to all six. A present Wind with a null Speed binds NULL to 37 to 39 only, and a null
            // Direction only to 40 to 42.
            if (_wind != null) {
                val _windSpeed = _wind.Speed
                if (_windSpeed != null) {
                    statement.bindDouble(37, _windSpeed.Speed_Value!!.toDouble())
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
                val _windDirection = _wind.Direction
                // When Direction exists, Degrees is required and is bound as a whole number
                // through toLong. Localized and English may each be NULL.
                if (_windDirection != null) {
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
            val _windGust = hourForecast.WindGust
            // Only the gust's Speed is stored. A null gust and a gust without Speed both give NULL
            // at 43 to 45.
            if (_windGust != null) {
                val _windSpeedGust = _windGust.Speed
                if (_windSpeedGust != null) {
                    statement.bindDouble(43, _windSpeedGust.Speed_Gust_Value!!.toDouble())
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
            val _visibility = hourForecast.Visibility
            // Visibility takes 46 to 48.
            if (_visibility != null) {
                statement.bindDouble(46, _visibility.Visibility_Value!!.toDouble())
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
            val _ceiling = hourForecast.Ceiling
            // Ceiling takes 49 to 51.
            if (_ceiling != null) {
                statement.bindDouble(49, _ceiling.Ceiling_Value!!.toDouble())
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
            val _totalLiquid = hourForecast.TotalLiquid
            // Total liquid takes 52 to 54.
            if (_totalLiquid != null) {
                statement.bindDouble(52, _totalLiquid.TotalLiquid_Value!!.toDouble())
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
            val _rain = hourForecast.Rain
            // Rain takes 55 to 57.
            if (_rain != null) {
                statement.bindDouble(55, _rain.Rain_Value!!.toDouble())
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
            val _snow = hourForecast.Snow
            // Snow takes 58 to 60.
            if (_snow != null) {
                statement.bindDouble(58, _snow.Snow_Value!!.toDouble())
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
            val _ice = hourForecast.Ice
            // Ice takes 61 to 63.
            if (_ice != null) {
                statement.bindDouble(61, _ice.Ice_Value!!.toDouble())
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
            val _evapo = hourForecast.Evapotranspiration
            // Evapotranspiration takes 64 to 66.
            if (_evapo != null) {
                statement.bindDouble(64, _evapo.Evapotranspiration_Value!!.toDouble())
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
            val _solar = hourForecast.SolarIrradiance
            // Solar irradiance takes the last run, 67 to 69, which must end at the 69th
            // placeholder of the INSERT.
            if (_solar != null) {
                statement.bindDouble(67, _solar.SolarIrradiance_Value!!.toDouble())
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

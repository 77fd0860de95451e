/*
 * Turns every row that its query returns into a DailyForecasts object. It is a Callable, and
 * WeatherDaoImpl.observeForecastDaily hands it to Room's invalidation tracker, so the LiveData
 * built there runs it again whenever dailyforecast changes. The loader keeps the DAO, whose
 * database property supplies the open RoomDatabase, and one RoomSQLiteQuery that it reuses on
 * every call. Plain columns are copied straight across. The JSON columns that the DAO's
 * DailyForecasts insert adapter wrote with Gson are parsed back with Gson, while the two list
 * columns go through Converters. The query goes back to Room's pool only in finalize, so call can
 * run any number of times first.
 */
package app.currentcondition.db

import com.google.gson.Gson
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.dailyforecast.Day
import weatherforecast.radar.widget.accuweather.dailyforecast.DegreeDaySummary
import weatherforecast.radar.widget.accuweather.dailyforecast.Moon
import weatherforecast.radar.widget.accuweather.dailyforecast.Night
import weatherforecast.radar.widget.accuweather.dailyforecast.RealFeelTemperature
import weatherforecast.radar.widget.accuweather.dailyforecast.RealFeelTemperatureShade
import weatherforecast.radar.widget.accuweather.dailyforecast.Sun
import weatherforecast.radar.widget.accuweather.dailyforecast.Temperature
import weatherforecast.radar.widget.networking.Converters

/**
 * sqlQuery must select every column looked up in call, as SELECT * FROM dailyforecast does. If a
 * named column is missing, getColumnIndexOrThrow throws IllegalArgumentException before any row is
 * read.
 */
class DailyForecastsLoader(val database: WeatherDaoImpl, val sqlQuery: RoomSQLiteQuery) :
    Callable<java.util.ArrayList<DailyForecasts>> {
    @Throws(java.lang.Exception::class)
    override fun call(): java.util.ArrayList<DailyForecasts> {

        val _sqliteStatement = sqlQuery
        // use closes the cursor when the block ends, whether it returns the list or throws, so
        // each run opens and closes its own cursor over the same statement. Column positions are
        // then looked up by name on every run rather than fixed, so they stay right whatever order
        // SELECT * gives the table's columns.
        database.database.query(_sqliteStatement).use { _cursor ->
            val _cursorIndexOfweatherPrimaryKey = getColumnIndexOrThrow(_cursor,
                "weatherPrimaryKey"
            )

            val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "Date")
            val _cursorIndexOfEpochDate = getColumnIndexOrThrow(_cursor, "EpochDate")
            val _cursorIndexOfSun = getColumnIndexOrThrow(_cursor, "Sun")
            val _cursorIndexOfMoon = getColumnIndexOrThrow(_cursor, "Moon")
            val _cursorIndexOfTemperature = getColumnIndexOrThrow(_cursor, "Temperature")

            val _cursorIndexOfRealFeelTemperature = getColumnIndexOrThrow(_cursor,
                "RealFeelTemperature"
            )
            val _cursorIndexOfRealFeelTemperatureShade = getColumnIndexOrThrow(_cursor,
                "RealFeelTemperatureShade"
            )

            val _cursorIndexOfHoursOfSun = getColumnIndexOrThrow(_cursor, "HoursOfSun")
            val _cursorIndexOfDegreeDaySummary = getColumnIndexOrThrow(_cursor, "DegreeDaySummary")
            val _cursorIndexOfAirAndPollen = getColumnIndexOrThrow(_cursor, "AirAndPollen")
            val _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "Day")
            val _cursorIndexOfNight = getColumnIndexOrThrow(_cursor, "Night")
            val _cursorIndexOfSources = getColumnIndexOrThrow(_cursor, "Sources")
            val _cursorIndexOfMobileLink = getColumnIndexOrThrow(_cursor, "MobileLink")
            val _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "Link")


            // Sized to the row count up front. An empty table skips the loop and returns an empty
            // list, never null.
            val _result = java.util.ArrayList<DailyForecasts>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = DailyForecasts()
                // A NULL key stays null instead of turning into 0. This matches the insert
                // adapter, which binds NULL when weatherPrimaryKey is null.
                val _tmpWeatherPrimaryKey: kotlin.Long?

                _tmpWeatherPrimaryKey = if (_cursor.isNull(_cursorIndexOfweatherPrimaryKey)) {
                    null


                } else {
                    _cursor.getLong(_cursorIndexOfweatherPrimaryKey)
                }
                _item.weatherPrimaryKey = _tmpWeatherPrimaryKey
                val _tmpDate: kotlin.String
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.Date = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                    _item.Date = _tmpDate
                }

                // EpochDate here, and HoursOfSun further down, are read with no isNull check, so
                // each takes whatever getInt or getDouble returns for that column.
                _item.EpochDate = _cursor.getInt(_cursorIndexOfEpochDate)

                //Parce Sun
                val _tmpSun: kotlin.String? = if (_cursor.isNull(_cursorIndexOfSun)) null else _cursor.getString(_cursorIndexOfSun)
                // The insert adapter stored Sun with gson.toJson(entity.getSun()). A NULL column
                // reaches Gson as a null string, and a stored JSON null is parsed, and both give
                // null back.
                Gson().fromJson(_tmpSun, Sun::class.java).apply {
                    _item.sun = this
                }


                //Parce Moon
                val _tmpMoon: kotlin.String? = if (_cursor.isNull(_cursorIndexOfMoon)) null else _cursor.getString(_cursorIndexOfMoon)
                Gson().fromJson(_tmpMoon, Moon::class.java).apply {
                    _item.moon = this
                }


                //Parce Temperature
                val _tmpTemperature: kotlin.String? = if (_cursor.isNull(_cursorIndexOfTemperature)) null else _cursor.getString(_cursorIndexOfTemperature)
                Gson().fromJson(_tmpTemperature, Temperature::class.java).apply {
                    _item.temperature = this
                }

                //Parce RealFeelTemperature
                val _tmpRealfeelTemperature: kotlin.String? = if (_cursor.isNull(_cursorIndexOfRealFeelTemperature)) null else _cursor.getString(_cursorIndexOfRealFeelTemperature)
                Gson().fromJson(_tmpRealfeelTemperature, RealFeelTemperature::class.java).apply {
                    _item.realFeelTemperature = this
                }


                //Parce RealFeelTemperatureShade
                val _tmpRealfeelShadeTemperature: kotlin.String? = if (_cursor.isNull(_cursorIndexOfRealFeelTemperatureShade)) null else _cursor.getString(_cursorIndexOfRealFeelTemperatureShade)
                Gson().fromJson(_tmpRealfeelShadeTemperature, RealFeelTemperatureShade::class.java).apply {
                    _item.realFeelTemperatureShade = this
                }

                //Parce HoursOfSun
                val _tmpHoursOfSun: kotlin.Double?
                _tmpHoursOfSun = _cursor.getDouble(_cursorIndexOfHoursOfSun)
                _item.HoursOfSun = _tmpHoursOfSun


                //Parce DegreeDaySummary
                val _tmpDegreeDaySummaryString: kotlin.String? = if (_cursor.isNull(_cursorIndexOfDegreeDaySummary)) null else _cursor.getString(_cursorIndexOfDegreeDaySummary)
                Gson().fromJson(_tmpDegreeDaySummaryString, DegreeDaySummary::class.java).apply {
                    _item.degreeDaySummary = this
                }


                //Parce AirandPollen
                val _tmpList: kotlin.String?
                _tmpList = if (_cursor.isNull(_cursorIndexOfAirAndPollen)) null else _cursor.getString(_cursorIndexOfAirAndPollen)
                // AirAndPollen, and Sources below, are lists that go through the Converters
                // parsers instead of a Gson class lookup, though the insert adapter wrote both
                // with gson.toJson.
                _item.airAndPollen = Converters.parseAirAndPollenList(_tmpList)


                //Parce Day
                val _tmpDayString: kotlin.String? = if (_cursor.isNull(_cursorIndexOfDay)) null else _cursor.getString(_cursorIndexOfDay)
                Gson().fromJson(_tmpDayString, Day::class.java).apply {
                    _item.day = this
                }


                //Parce Night
                val _tmpNightString: kotlin.String? = if (_cursor.isNull(_cursorIndexOfNight)) null else _cursor.getString(_cursorIndexOfNight)
                Gson().fromJson(_tmpNightString, Night::class.java).apply {
                    _item.night = this
                }

                //Parce Sources
                val _tmpListSources: kotlin.String?
                _tmpListSources = if (_cursor.isNull(_cursorIndexOfSources)) null else _cursor.getString(_cursorIndexOfSources)
                _item.sources = Converters.parseStringList(_tmpListSources)
                val _tmpMobileLink: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfMobileLink)) {
                    _tmpMobileLink = null
                } else {
                    _tmpMobileLink = _cursor.getString(_cursorIndexOfMobileLink)
                }
                _item.mobileLink = _tmpMobileLink
                val _tmpLink: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink)
                }
                _item.link = _tmpLink
                _result.add(_item)
            }
            return _result
        }
    }


    /**
     * call cannot release sqlQuery after a run, because LiveData may call it again for every later
     * change to dailyforecast. The query returns to Room's pool only when the garbage collector
     * finalizes this loader.
     */
    protected fun finalize() {
        sqlQuery.release()
    }
}

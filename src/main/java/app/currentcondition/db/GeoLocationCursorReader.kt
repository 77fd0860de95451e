/*
 * Runs one prepared Room query and turns every row of its result into a GeoLocation object, which
 * may carry an embedded CurrentCondition. call() first resolves all column indexes by name, then
 * walks the cursor row by row. Plain columns are copied straight across. JSON text columns are
 * parsed with Gson or with the static parsers on Converters. The CurrentCondition part and each of
 * its nested value groups are built only when at least one of their columns is non-null. The
 * cursor is closed on every exit from call(), and finalize() releases the query handle, so the
 * query stays usable for repeated calls until the reader is garbage collected.
 */
package app.currentcondition.db

import com.google.gson.Gson
import androidx.room.util.getColumnIndexOrThrow
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery as QueryHandle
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
import weatherforecast.radar.widget.accuweather.geolocation.AdministrativeArea
import weatherforecast.radar.widget.accuweather.geolocation.Country
import weatherforecast.radar.widget.accuweather.geolocation.Details
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.geolocation.GeoPosition
import weatherforecast.radar.widget.accuweather.geolocation.Region
import weatherforecast.radar.widget.accuweather.geolocation.TimeZone
import weatherforecast.radar.widget.networking.Converters

/**
 * Pairs the DAO implementation, whose database member executes the query, with one prepared query
 * handle. Each call() runs that same query again and builds a fresh list, so one instance can be
 * called more than once; nothing is cached between calls. Because it implements Callable, the work
 * happens only when call() is invoked, on whatever thread invokes it.
 */
class GeoLocationCursorReader(
    val database: WeatherDaoImpl,
    val query: QueryHandle
) : Callable<List<GeoLocation>> {
    /**
     * Returns a new ArrayList with one GeoLocation per result row, in the order the cursor yields
     * them. A query that matches nothing gives an empty list, not null. Any exception from the
     * lookup of a column index, a cursor read or JSON parsing leaves call() with no partial list
     * returned, but the finally block still closes the cursor first.
     */
    override fun call(): List<GeoLocation> {
        // The cursor is opened here, before the try, so a failure to open it has no cursor to
        // close; every step after this point is covered by the finally block.
        val cursor = database.database.query(query)
        // Everything that reads from the cursor sits inside this try, so the cursor is released
        // even when a column is missing or a JSON value fails to parse.
        try {
            // Every column index is resolved once, before the row loop, rather than once per row.
            // getColumnIndexOrThrow throws if the name is absent from the result, so a query that
            // does not select or alias a column with exactly this name fails here, before any row
            // is read or any object is built.
            val weatherPrimaryKeyCI =
                getColumnIndexOrThrow(cursor, "weatherPrimaryKey")
            // Version is read later with getInt and no null check, because the target field is a
            // non-null Int.
            val versionCI = getColumnIndexOrThrow(cursor, "Version")
            val keyCI = getColumnIndexOrThrow(cursor, "Key")
            val typeCI = getColumnIndexOrThrow(cursor, "Type")
            val rankCI = getColumnIndexOrThrow(cursor, "Rank")
            val localizedNameCI = getColumnIndexOrThrow(cursor, "LocalizedName")
            val englishNameCI = getColumnIndexOrThrow(cursor, "EnglishName")
            val primaryPostalCodeCI = getColumnIndexOrThrow(cursor, "PrimaryPostalCode")
            // Region through Details hold nested location objects stored as JSON text in a single
            // column each; their indexes are used later for the Gson and Converters parsing.
            val RegionCI = getColumnIndexOrThrow(cursor, "Region")
            val CountryCI = getColumnIndexOrThrow(cursor, "Country")
            val AdministrativeAreaCI = getColumnIndexOrThrow(cursor, "AdministrativeArea")
            val TimeZoneCI = getColumnIndexOrThrow(cursor, "TimeZone")
            val GeoPositionCI = getColumnIndexOrThrow(cursor, "GeoPosition")
            // IsAlias is stored as an integer and turned into a Boolean further down.
            val isAliasCI = getColumnIndexOrThrow(cursor, "IsAlias")
            val supplementalAdminAreasCI = getColumnIndexOrThrow(cursor, "SupplementalAdminAreas")
            val dataSetsCI = getColumnIndexOrThrow(cursor, "DataSets")
            val detailsCI = getColumnIndexOrThrow(cursor, "Details")
            // From numb onward, every column belongs to the embedded current condition. All of
            // them must be present in the result set, even when a row holds only nulls there,
            // because getColumnIndexOrThrow runs for each one regardless of the data.
            val numbCI = getColumnIndexOrThrow(cursor, "numb")
            val LocalObservationDateTimeCI = getColumnIndexOrThrow(cursor, "LocalObservationDateTime")
            val EpochTimeCI = getColumnIndexOrThrow(cursor, "EpochTime")
            val WeatherTextCI = getColumnIndexOrThrow(cursor, "WeatherText")
            val WeatherIconCI = getColumnIndexOrThrow(cursor, "WeatherIcon")
            val HasPrecipitationCI = getColumnIndexOrThrow(cursor, "HasPrecipitation")
            val PrecipitationTypeCI = getColumnIndexOrThrow(cursor, "PrecipitationType")
            val IsDayTimeCI = getColumnIndexOrThrow(cursor, "IsDayTime")
            val RelativeHumidityCI = getColumnIndexOrThrow(cursor, "RelativeHumidity")
            val IndoorRelativeHumidityCI = getColumnIndexOrThrow(cursor, "IndoorRelativeHumidity")
            val UVIndexCI = getColumnIndexOrThrow(cursor, "UVIndex")
            val UVIndexTextCI = getColumnIndexOrThrow(cursor, "UVIndexText")
            val VisibilityCI = getColumnIndexOrThrow(cursor, "Visibility")
            val ObstructionsToVisibilityCI = getColumnIndexOrThrow(cursor, "ObstructionsToVisibility")
            val CloudCoverCI = getColumnIndexOrThrow(cursor, "CloudCover")
            val MobileLinkCI = getColumnIndexOrThrow(cursor, "MobileLink")
            val LinkCI = getColumnIndexOrThrow(cursor, "Link")
            // The Metric and Imperial names come in pairs; each pair later fills one nested value
            // object, and that object stays null only when both columns of its pair are null.
            val MetrictempCI = getColumnIndexOrThrow(cursor, "Metrictemp")
            val ImperialtampCI = getColumnIndexOrThrow(cursor, "Imperialtamp")
            val Metric_rftCI = getColumnIndexOrThrow(cursor, "Metric_rft")
            val Imperial_rftCI = getColumnIndexOrThrow(cursor, "Imperial_rft")
            val Metric_rtsCI = getColumnIndexOrThrow(cursor, "Metric_rts")
            val Imperial_rtsCI = getColumnIndexOrThrow(cursor, "Imperial_rts")
            val Metric_dpCI = getColumnIndexOrThrow(cursor, "Metric_dp")
            val Imperial_dpCI = getColumnIndexOrThrow(cursor, "Imperial_dp")
            // Direction and Speed_wind together decide whether a Wind object is built;
            // Speed_windgust is checked on its own for WindGust.
            val DirectionCI = getColumnIndexOrThrow(cursor, "Direction")
            val Speed_windCI = getColumnIndexOrThrow(cursor, "Speed_wind")
            val Speed_windgustCI = getColumnIndexOrThrow(cursor, "Speed_windgust")
            val Metric_ceilCI = getColumnIndexOrThrow(cursor, "Metric_ceil")
            val Imperial_ceilCI = getColumnIndexOrThrow(cursor, "Imperial_ceil")
            val Metric_presCI = getColumnIndexOrThrow(cursor, "Metric_pres")
            val Imperial_presCI = getColumnIndexOrThrow(cursor, "Imperial_pres")
            // LocalizedText and Code are the two plain string columns behind the pressure
            // tendency; they need no converter.
            val LocalizedTextCI = getColumnIndexOrThrow(cursor, "LocalizedText")
            val codeCI = getColumnIndexOrThrow(cursor, "Code")
            val Metric_p24CI = getColumnIndexOrThrow(cursor, "Metric_p24")
            val Imperial_p24CI = getColumnIndexOrThrow(cursor, "Imperial_p24")
            val Metric_aptCI = getColumnIndexOrThrow(cursor, "Metric_apt")
            val Imperial_aptCI = getColumnIndexOrThrow(cursor, "Imperial_apt")
            val Metric_wctCI = getColumnIndexOrThrow(cursor, "Metric_wct")
            val Imperial_wctCI = getColumnIndexOrThrow(cursor, "Imperial_wct")
            val Metric_wbtCI = getColumnIndexOrThrow(cursor, "Metric_wbt")
            val Imperial_wbtCI = getColumnIndexOrThrow(cursor, "Imperial_wbt")
            val Metric_pr1CI = getColumnIndexOrThrow(cursor, "Metric_pr1")
            val Imperial_pr1CI = getColumnIndexOrThrow(cursor, "Imperial_pr1")
            // Precipitation through Past24Hours are the eight columns of the precipitation
            // summary, and the three range columns after them make up the temperature summary.
            val PrecipitationCI = getColumnIndexOrThrow(cursor, "Precipitation")
            val PastHourCI = getColumnIndexOrThrow(cursor, "PastHour")
            val past3HoursCI = getColumnIndexOrThrow(cursor, "Past3Hours")
            val past6HoursCI = getColumnIndexOrThrow(cursor, "Past6Hours")
            val past9HoursCI = getColumnIndexOrThrow(cursor, "Past9Hours")
            val past12HoursCI = getColumnIndexOrThrow(cursor, "Past12Hours")
            val past18HoursCI = getColumnIndexOrThrow(cursor, "Past18Hours")
            val past24HoursCI = getColumnIndexOrThrow(cursor, "Past24Hours")
            val Past6HourRangeCI = getColumnIndexOrThrow(cursor, "Past6HourRange")
            val Past12HourRangeCI = getColumnIndexOrThrow(cursor, "Past12HourRange")
            val Past24HourRangeCI = getColumnIndexOrThrow(cursor, "Past24HourRange")
            // getCount() only presizes the list; on an empty result the capacity is zero and the
            // loop below never runs.
            val result = ArrayList<GeoLocation>(cursor.getCount())
            // A fresh cursor sits before the first row, so moveToNext both advances and reports
            // whether a row exists; it returns false at the end and the loop stops.
            while (cursor.moveToNext()) {
                val _item: GeoLocation
                // The nullable columns all follow this pattern: isNull is checked first so that a
                // SQL NULL becomes Kotlin null instead of whatever getLong or getString would
                // produce for it.
                val _tmpWeatherPrimaryKey: Long?
                if (cursor.isNull(weatherPrimaryKeyCI)) {
                    _tmpWeatherPrimaryKey = null
                } else {
                    _tmpWeatherPrimaryKey = cursor.getLong(weatherPrimaryKeyCI)
                }
                // Read without a null check because the field is a non-null Int; what a NULL
                // column gives here is left to the cursor's getInt.
                val _tmpVersion: Int
                _tmpVersion = cursor.getInt(versionCI)
                val _tmpKey: String?
                if (cursor.isNull(keyCI)) {
                    _tmpKey = null
                } else {
                    _tmpKey = cursor.getString(keyCI)
                }
                val _tmpType: String?
                if (cursor.isNull(typeCI)) {
                    _tmpType = null
                } else {
                    _tmpType = cursor.getString(typeCI)
                }
                // Rank is read the same way as Version, with no null check.
                val _tmpRank: Int
                _tmpRank = cursor.getInt(rankCI)
                val _tmpLocalizedName: String?
                if (cursor.isNull(localizedNameCI)) {
                    _tmpLocalizedName = null
                } else {
                    _tmpLocalizedName = cursor.getString(localizedNameCI)
                }
                val _tmpEnglishName: String?
                if (cursor.isNull(englishNameCI)) {
                    _tmpEnglishName = null
                } else {
                    _tmpEnglishName = cursor.getString(englishNameCI)
                }
                val _tmpPrimaryPostalCode: String?
                if (cursor.isNull(primaryPostalCodeCI)) {
                    _tmpPrimaryPostalCode = null
                } else {
                    _tmpPrimaryPostalCode = cursor.getString(primaryPostalCodeCI)
                }
                // Raw JSON text for the Region object; null when the column is NULL.
                val _tmp: String?
                if (cursor.isNull(RegionCI)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getString(RegionCI)
                }
                this.database.converters
                // Gson returns null when given null text, so a NULL Region column yields a null
                // Region. Text that is not valid JSON for Region makes Gson throw, which ends
                // call() with that exception.
                val _tmpRegion: Region?
                _tmpRegion = Gson().fromJson(_tmp, Region::class.java)
                val _tmp_1: String?
                if (cursor.isNull(CountryCI)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(CountryCI)
                }
                this.database.converters
                // Country is parsed from its JSON column the same way as Region, with a new Gson
                // instance per field and per row.
                val _tmpCountry: Country?
                _tmpCountry = Gson().fromJson(_tmp_1, Country::class.java)
                val _tmp_2: String?
                if (cursor.isNull(AdministrativeAreaCI)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = cursor.getString(AdministrativeAreaCI)
                }
                this.database.converters
                // AdministrativeArea follows the same NULL-to-null rule as Region.
                val _tmpAdministrativeArea: AdministrativeArea?
                _tmpAdministrativeArea = Gson().fromJson(
                    _tmp_2,
                    AdministrativeArea::class.java
                )
                val _tmp_3: String?
                if (cursor.isNull(TimeZoneCI)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = cursor.getString(TimeZoneCI)
                }
                this.database.converters
                // TimeZone is decoded with Gson into the imported TimeZone type from the
                // geolocation package, not the JDK class of the same name.
                val _tmpTimeZone: TimeZone?
                _tmpTimeZone = Gson().fromJson(_tmp_3, TimeZone::class.java)
                val _tmp_4: String?
                if (cursor.isNull(GeoPositionCI)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = cursor.getString(GeoPositionCI)
                }
                this.database.converters
                // GeoPosition follows the same Gson parsing as the other nested location objects.
                val _tmpGeoPosition: GeoPosition?
                _tmpGeoPosition = Gson().fromJson(_tmp_4, GeoPosition::class.java)
                // Any non-zero stored integer counts as true, so 1 gives true, 0 gives false and a
                // value such as -1 also gives true.
                val _tmpIsAlias: Boolean
                val _tmp_5: Int
                _tmp_5 = cursor.getInt(isAliasCI)
                _tmpIsAlias = _tmp_5 != 0
                val _tmp_6: String?
                if (cursor.isNull(supplementalAdminAreasCI)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getString(supplementalAdminAreasCI)
                }
                this.database.converters
                // Unlike the Gson fields, the supplemental admin areas go through
                // Converters.parseSupplementalAdminAreasList, and the nullable string is passed in
                // unchanged, so how a NULL column is handled depends on that parser.
                val _tmpSupplementalAdminAreas = Converters.parseSupplementalAdminAreasList(_tmp_6)
                val _tmp_7: String?
                if (cursor.isNull(dataSetsCI)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = cursor.getString(dataSetsCI)
                }
                this.database.converters
                // DataSets is stored as one text column and turned back into a List<String> by
                // Converters.parseStringList.
                val _tmpDataSets: List<String>?
                _tmpDataSets = Converters.parseStringList(_tmp_7)
                val _tmp_8: String?
                if (cursor.isNull(detailsCI)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = cursor.getString(detailsCI)
                }
                this.database.converters
                // Details is parsed with Gson like Region, so a NULL column gives a null Details.
                val _tmpDetails: Details?
                _tmpDetails = Gson().fromJson(_tmp_8, Details::class.java)
                // The whole CurrentCondition is left null only when every one of its columns is
                // NULL in this row. If even one is set, for example only Metric_p24, a
                // CurrentCondition is built: its primaryKey stays null, its plain Int fields take
                // whatever getInt returns, and every nested group except the departure group is
                // null.
                val _tmpCurrentCondition: CurrentCondition?
                // The embedded current condition is only built when at least one of its columns is set
                if (!(cursor.isNull(numbCI) && cursor.isNull(LocalObservationDateTimeCI) && cursor.isNull(
                        EpochTimeCI
                    ) && cursor.isNull(WeatherTextCI) && cursor.isNull(
                        WeatherIconCI
                    ) && cursor.isNull(HasPrecipitationCI) && cursor.isNull(
                        PrecipitationTypeCI
                    ) && cursor.isNull(IsDayTimeCI) && cursor.isNull(
                        RelativeHumidityCI
                    ) && cursor.isNull(IndoorRelativeHumidityCI) && cursor.isNull(
                        UVIndexCI
                    ) && cursor.isNull(UVIndexTextCI) && cursor.isNull(
                        VisibilityCI
                    ) && cursor.isNull(ObstructionsToVisibilityCI) && cursor.isNull(
                        CloudCoverCI
                    ) && cursor.isNull(MobileLinkCI) && cursor.isNull(
                        LinkCI
                    ) && cursor.isNull(MetrictempCI) && cursor.isNull(ImperialtampCI) && cursor.isNull(
                        Metric_rftCI
                    ) && cursor.isNull(Imperial_rftCI) && cursor.isNull(
                        Metric_rtsCI
                    ) && cursor.isNull(Imperial_rtsCI) && cursor.isNull(
                        Metric_dpCI
                    ) && cursor.isNull(Imperial_dpCI) && cursor.isNull(
                        DirectionCI
                    ) && cursor.isNull(Speed_windCI) && cursor.isNull(
                        Speed_windgustCI
                    ) && cursor.isNull(Metric_ceilCI) && cursor.isNull(Imperial_ceilCI) && cursor.isNull(
                        Metric_presCI
                    ) && cursor.isNull(Imperial_presCI) && cursor.isNull(
                        LocalizedTextCI
                    ) && cursor.isNull(codeCI) && cursor.isNull(Metric_p24CI) && cursor.isNull(Imperial_p24CI) && cursor.isNull(
                        Metric_aptCI
                    ) && cursor.isNull(Imperial_aptCI) && cursor.isNull(
                        Metric_wctCI
                    ) && cursor.isNull(Imperial_wctCI) && cursor.isNull(
                        Metric_wbtCI
                    ) && cursor.isNull(Imperial_wbtCI) && cursor.isNull(
                        Metric_pr1CI
                    ) && cursor.isNull(Imperial_pr1CI) && cursor.isNull(
                        PrecipitationCI
                    ) && cursor.isNull(PastHourCI) && cursor.isNull(past3HoursCI) && cursor.isNull(
                        past6HoursCI
                    ) && cursor.isNull(past9HoursCI) && cursor.isNull(
                        past12HoursCI
                    ) && cursor.isNull(past18HoursCI) && cursor.isNull(
                        past24HoursCI
                    ) && cursor.isNull(Past6HourRangeCI) && cursor.isNull(
                        Past12HourRangeCI
                    ) && cursor.isNull(Past24HourRangeCI))
                ) {
                    // The object is filled field by field, some through property assignment and
                    // some through setter methods, before it is attached to the GeoLocation.
                    val _currentCondition = CurrentCondition()
                    // numb is the current condition's own key, kept separate from
                    // weatherPrimaryKey on the location; it stays null when the column is NULL.
                    val _tmpNumb: Long?
                    if (cursor.isNull(numbCI)) {
                        _tmpNumb = null
                    } else {
                        _tmpNumb = cursor.getLong(numbCI)
                    }
                    _currentCondition.primaryKey = _tmpNumb
                    val _tmp_11: String?
                    if (cursor.isNull(LocalObservationDateTimeCI)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = cursor.getString(LocalObservationDateTimeCI)
                    }
                    this.database.converters
                    // The observation time is stored as text and turned back into a date by
                    // Converters.parseDate; a NULL column passes null to that parser.
                    _currentCondition.LocalObservationDateTime = Converters.parseDate(_tmp_11)
                    // EpochTime, WeatherIcon, RelativeHumidity, IndoorRelativeHumidity, UVIndex
                    // and CloudCover are all read as plain Int without a null check.
                    val _tmpEpochTime: Int
                    _tmpEpochTime = cursor.getInt(EpochTimeCI)
                    _currentCondition.EpochTime = _tmpEpochTime
                    val _tmpWeatherText: String?
                    if (cursor.isNull(WeatherTextCI)) {
                        _tmpWeatherText = null
                    } else {
                        _tmpWeatherText = cursor.getString(WeatherTextCI)
                    }
                    _currentCondition.WeatherText = _tmpWeatherText
                    val _tmpWeatherIcon: Int
                    _tmpWeatherIcon = cursor.getInt(WeatherIconCI)
                    _currentCondition.WeatherIcon = _tmpWeatherIcon
                    // HasPrecipitation uses the same non-zero rule as IsAlias: 0 is false and any
                    // other stored value is true.
                    val _tmpHasPrecipitation: Boolean
                    val _tmp_14: Int
                    _tmp_14 = cursor.getInt(HasPrecipitationCI)
                    _tmpHasPrecipitation = _tmp_14 != 0
                    _currentCondition.HasPrecipitation = _tmpHasPrecipitation
                    val _tmpPrecipitationType: String?
                    if (cursor.isNull(PrecipitationTypeCI)) {
                        _tmpPrecipitationType = null
                    } else {
                        _tmpPrecipitationType = cursor.getString(PrecipitationTypeCI)
                    }
                    _currentCondition.PrecipitationType = _tmpPrecipitationType
                    // IsDayTime is decoded with the same non-zero rule before being passed to its
                    // setter.
                    val _tmpIsDayTime: Boolean
                    val _tmp_16: Int
                    _tmp_16 = cursor.getInt(IsDayTimeCI)
                    _tmpIsDayTime = _tmp_16 != 0
                    _currentCondition.setIsDayTime(_tmpIsDayTime)
                    val _tmpRelativeHumidity: Int
                    _tmpRelativeHumidity = cursor.getInt(RelativeHumidityCI)
                    _currentCondition.setRelativeHumidity(_tmpRelativeHumidity)
                    val _tmpIndoorRelativeHumidity: Int
                    _tmpIndoorRelativeHumidity = cursor.getInt(IndoorRelativeHumidityCI)
                    _currentCondition.setIndoorRelativeHumidity(_tmpIndoorRelativeHumidity)
                    val _tmpUVIndex: Int
                    _tmpUVIndex = cursor.getInt(UVIndexCI)
                    _currentCondition.setUVIndex(_tmpUVIndex)
                    val _tmpUVIndexText: String?
                    if (cursor.isNull(UVIndexTextCI)) {
                        _tmpUVIndexText = null
                    } else {
                        _tmpUVIndexText = cursor.getString(UVIndexTextCI)
                    }
                    _currentCondition.setUVIndexText(_tmpUVIndexText)
                    // Visibility is stored as text and rebuilt by Converters.parseVisibility; it
                    // has no Metric/Imperial pair check, so a NULL column still reaches the parser
                    // as null.
                    val _tmp_21: String?
                    if (cursor.isNull(VisibilityCI)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = cursor.getString(VisibilityCI)
                    }
                    this.database.converters
                    _currentCondition.setVisibility(Converters.parseVisibility(_tmp_21))
                    val _tmpObstructionsToVisibility: String?
                    if (cursor.isNull(ObstructionsToVisibilityCI)) {
                        _tmpObstructionsToVisibility = null
                    } else {
                        _tmpObstructionsToVisibility = cursor.getString(ObstructionsToVisibilityCI)
                    }
                    _currentCondition.setObstructionsToVisibility(_tmpObstructionsToVisibility)
                    val _tmpCloudCover: Int
                    _tmpCloudCover = cursor.getInt(CloudCoverCI)
                    _currentCondition.setCloudCover(_tmpCloudCover)
                    val _tmpMobileLink: String?
                    if (cursor.isNull(MobileLinkCI)) {
                        _tmpMobileLink = null
                    } else {
                        _tmpMobileLink = cursor.getString(MobileLinkCI)
                    }
                    _currentCondition.setMobileLink(_tmpMobileLink)
                    val _tmpLink: String?
                    if (cursor.isNull(LinkCI)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = cursor.getString(LinkCI)
                    }
                    _currentCondition.setLink(_tmpLink)
                    // Temperature is built when either Metrictemp or Imperialtamp is set. With
                    // only Metrictemp present, a Temperature is created, its metric part is
                    // parsed, and parseImperialCurrent receives null for the imperial part.
                    val _tmpTemperature: Temperature?
                    if (cursor.isNull(MetrictempCI) && cursor.isNull(ImperialtampCI)) {
                        _tmpTemperature = null
                    } else {
                        _tmpTemperature = Temperature()
                        val _tmp_30: String?
                        if (cursor.isNull(MetrictempCI)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = cursor.getString(MetrictempCI)
                        }
                        this.database.converters
                        _tmpTemperature.Metrictemp = Converters.parseMetricCurrent(_tmp_30)
                        val _tmp_32: String?
                        if (cursor.isNull(ImperialtampCI)) {
                            _tmp_32 = null
                        } else {
                            _tmp_32 = cursor.getString(ImperialtampCI)
                        }
                        this.database.converters
                        _tmpTemperature.Imperialtamp = Converters.parseImperialCurrent(_tmp_32)
                    }
                    _currentCondition.setTemperature(_tmpTemperature)
                    // RealFeelTemperature, the shade variant, dew point, ceiling, pressure and the
                    // remaining paired groups below all use the same either-column-set rule and
                    // the same metric and imperial parsers.
                    val _tmpRealFeelTemperature: RealFeelTemperature?
                    if (cursor.isNull(Metric_rftCI) && cursor.isNull(Imperial_rftCI)) {
                        _tmpRealFeelTemperature = null
                    } else {
                        _tmpRealFeelTemperature = RealFeelTemperature()
                        val _tmp_34: String?
                        if (cursor.isNull(Metric_rftCI)) {
                            _tmp_34 = null
                        } else {
                            _tmp_34 = cursor.getString(Metric_rftCI)
                        }
                        this.database.converters
                        _tmpRealFeelTemperature.Metric_rft = Converters.parseMetricCurrent(_tmp_34)
                        val _tmp_36: String?
                        if (cursor.isNull(Imperial_rftCI)) {
                            _tmp_36 = null
                        } else {
                            _tmp_36 = cursor.getString(Imperial_rftCI)
                        }
                        this.database.converters
                        _tmpRealFeelTemperature.Imperial_rft = Converters.parseImperialCurrent(_tmp_36)
                    }
                    _currentCondition.setRealFeelTemperature(_tmpRealFeelTemperature)
                    val _tmpRealFeelTemperatureShade: RealFeelTemperatureShade?
                    if (cursor.isNull(Metric_rtsCI) && cursor.isNull(Imperial_rtsCI)) {
                        _tmpRealFeelTemperatureShade = null
                    } else {
                        _tmpRealFeelTemperatureShade = RealFeelTemperatureShade()
                        val _tmp_38: String?
                        if (cursor.isNull(Metric_rtsCI)) {
                            _tmp_38 = null
                        } else {
                            _tmp_38 = cursor.getString(Metric_rtsCI)
                        }
                        this.database.converters
                        _tmpRealFeelTemperatureShade.Metric_rts = Converters.parseMetricCurrent(_tmp_38)
                        val _tmp_40: String?
                        if (cursor.isNull(Imperial_rtsCI)) {
                            _tmp_40 = null
                        } else {
                            _tmp_40 = cursor.getString(Imperial_rtsCI)
                        }
                        this.database.converters
                        _tmpRealFeelTemperatureShade.Imperial_rts = Converters.parseImperialCurrent(_tmp_40)
                    }
                    _currentCondition.setRealFeelTemperatureShade(_tmpRealFeelTemperatureShade)
                    val _tmpDewPoint: DewPoint?
                    if (cursor.isNull(Metric_dpCI) && cursor.isNull(Imperial_dpCI)) {
                        _tmpDewPoint = null
                    } else {
                        _tmpDewPoint = DewPoint()
                        val _tmp_42: String?
                        if (cursor.isNull(Metric_dpCI)) {
                            _tmp_42 = null
                        } else {
                            _tmp_42 = cursor.getString(Metric_dpCI)
                        }
                        this.database.converters
                        _tmpDewPoint.Metric_dp = Converters.parseMetricCurrent(_tmp_42)
                        val _tmp_44: String?
                        if (cursor.isNull(Imperial_dpCI)) {
                            _tmp_44 = null
                        } else {
                            _tmp_44 = cursor.getString(Imperial_dpCI)
                        }
                        this.database.converters
                        _tmpDewPoint.Imperial_dp = Converters.parseImperialCurrent(_tmp_44)
                    }
                    _currentCondition.setDewPoint(_tmpDewPoint)
                    // Wind depends only on Direction and Speed_wind, so a row with a gust speed
                    // but no direction or speed gets a null Wind and still gets a WindGust.
                    val _tmpWind: Wind?
                    if (cursor.isNull(DirectionCI) && cursor.isNull(Speed_windCI)) {
                        _tmpWind = null
                    } else {
                        // Direction and speed use their own parsers, parseDirection and
                        // parseSpeed, rather than the metric and imperial ones.
                        _tmpWind = Wind()
                        val _tmp_46: String?
                        if (cursor.isNull(DirectionCI)) {
                            _tmp_46 = null
                        } else {
                            _tmp_46 = cursor.getString(DirectionCI)
                        }
                        this.database.converters
                        _tmpWind.Direction = Converters.parseDirection(_tmp_46)
                        val _tmp_48: String?
                        if (cursor.isNull(Speed_windCI)) {
                            _tmp_48 = null
                        } else {
                            _tmp_48 = cursor.getString(Speed_windCI)
                        }
                        this.database.converters
                        _tmpWind.Speed_wind = Converters.parseSpeed(_tmp_48)
                    }
                    _currentCondition.setWind(_tmpWind)
                    // WindGust rests on a single column, so it is created exactly when
                    // Speed_windgust is non-null and its speed is parsed with parseSpeed.
                    val _tmpWindGust: WindGust?
                    if (!cursor.isNull(Speed_windgustCI)) {
                        _tmpWindGust = WindGust()
                        val _tmp_51: String?
                        if (cursor.isNull(Speed_windgustCI)) {
                            _tmp_51 = null
                        } else {
                            _tmp_51 = cursor.getString(Speed_windgustCI)
                        }
                        this.database.converters
                        _tmpWindGust.Speed_windgust = Converters.parseSpeed(_tmp_51)
                    } else {
                        _tmpWindGust = null
                    }
                    _currentCondition.setWindGust(_tmpWindGust)
                    // Ceiling follows the paired rule; only when both Metric_ceil and
                    // Imperial_ceil are NULL does it stay null.
                    val _tmpCeiling: Ceiling?
                    if (cursor.isNull(Metric_ceilCI) && cursor.isNull(Imperial_ceilCI)) {
                        _tmpCeiling = null
                    } else {
                        _tmpCeiling = Ceiling()
                        val _tmp_53: String?
                        if (cursor.isNull(Metric_ceilCI)) {
                            _tmp_53 = null
                        } else {
                            _tmp_53 = cursor.getString(Metric_ceilCI)
                        }
                        this.database.converters
                        _tmpCeiling.Metric_ceil = Converters.parseMetricCurrent(_tmp_53)
                        val _tmp_55: String?
                        if (cursor.isNull(Imperial_ceilCI)) {
                            _tmp_55 = null
                        } else {
                            _tmp_55 = cursor.getString(Imperial_ceilCI)
                        }
                        this.database.converters
                        _tmpCeiling.Imperial_ceil = Converters.parseImperialCurrent(_tmp_55)
                    }
                    _currentCondition.setCeiling(_tmpCeiling)
                    // Pressure follows the same paired rule with Metric_pres and Imperial_pres.
                    val _tmpPressure: Pressure?
                    if (cursor.isNull(Metric_presCI) && cursor.isNull(Imperial_presCI)) {
                        _tmpPressure = null
                    } else {
                        _tmpPressure = Pressure()
                        val _tmp_57: String?
                        if (cursor.isNull(Metric_presCI)) {
                            _tmp_57 = null
                        } else {
                            _tmp_57 = cursor.getString(Metric_presCI)
                        }
                        this.database.converters
                        _tmpPressure.Metric_pres = Converters.parseMetricCurrent(_tmp_57)
                        val _tmp_59: String?
                        if (cursor.isNull(Imperial_presCI)) {
                            _tmp_59 = null
                        } else {
                            _tmp_59 = cursor.getString(Imperial_presCI)
                        }
                        this.database.converters
                        _tmpPressure.Imperial_pres = Converters.parseImperialCurrent(_tmp_59)
                    }
                    _currentCondition.setPressure(_tmpPressure)
                    // The pressure tendency holds two plain strings, so they are copied straight
                    // from the cursor with no converter; either one being set is enough to create
                    // the object.
                    val _tmpPressureTendency: PressureTendency?
                    if (cursor.isNull(LocalizedTextCI) && cursor.isNull(codeCI)) {
                        _tmpPressureTendency = null
                    } else {
                        _tmpPressureTendency = PressureTendency()
                        val _tmpLocalizedText: String?
                        if (cursor.isNull(LocalizedTextCI)) {
                            _tmpLocalizedText = null
                        } else {
                            _tmpLocalizedText = cursor.getString(LocalizedTextCI)
                        }
                        _tmpPressureTendency.setLocalizedText(_tmpLocalizedText)
                        val _tmpCode: String?
                        if (cursor.isNull(codeCI)) {
                            _tmpCode = null
                        } else {
                            _tmpCode = cursor.getString(codeCI)
                        }
                        _tmpPressureTendency.setCode(_tmpCode)
                    }
                    _currentCondition.setPressureTendency(_tmpPressureTendency)
                    // The past-24-hour temperature departure is built from its own Metric_p24 and
                    // Imperial_p24 pair, parsed with the shared metric and imperial parsers.
                    val _tmpPast24HourTemperatureDeparture: Past24HourTemperatureDeparture?
                    if (cursor.isNull(Metric_p24CI) && cursor.isNull(Imperial_p24CI)) {
                        _tmpPast24HourTemperatureDeparture = null
                    } else {
                        _tmpPast24HourTemperatureDeparture = Past24HourTemperatureDeparture()
                        val _tmp_62: String?
                        if (cursor.isNull(Metric_p24CI)) {
                            _tmp_62 = null
                        } else {
                            _tmp_62 = cursor.getString(Metric_p24CI)
                        }
                        this.database.converters
                        _tmpPast24HourTemperatureDeparture.Metric_p24 =
                            Converters.parseMetricCurrent(
                                _tmp_62
                            )
                        val _tmp_64: String?
                        if (cursor.isNull(Imperial_p24CI)) {
                            _tmp_64 = null
                        } else {
                            _tmp_64 = cursor.getString(Imperial_p24CI)
                        }
                        this.database.converters
                        _tmpPast24HourTemperatureDeparture.Imperial_p24 =
                            Converters.parseImperialCurrent(
                                _tmp_64
                            )
                    }
                    _currentCondition.setPast24HourTemperatureDeparture(
                        _tmpPast24HourTemperatureDeparture
                    )
                    // ApparentTemperature, WindChillTemperature, WetBulbTemperature and Precip1hr
                    // each repeat the paired pattern with their own two columns.
                    val _tmpApparentTemperature: ApparentTemperature?
                    if (cursor.isNull(Metric_aptCI) && cursor.isNull(Imperial_aptCI)) {
                        _tmpApparentTemperature = null
                    } else {
                        _tmpApparentTemperature = ApparentTemperature()
                        val _tmp_66: String?
                        if (cursor.isNull(Metric_aptCI)) {
                            _tmp_66 = null
                        } else {
                            _tmp_66 = cursor.getString(Metric_aptCI)
                        }
                        this.database.converters
                        _tmpApparentTemperature.Metric_apt = Converters.parseMetricCurrent(_tmp_66)
                        val _tmp_68: String?
                        if (cursor.isNull(Imperial_aptCI)) {
                            _tmp_68 = null
                        } else {
                            _tmp_68 = cursor.getString(Imperial_aptCI)
                        }
                        this.database.converters
                        _tmpApparentTemperature.Imperial_apt = Converters.parseImperialCurrent(_tmp_68)
                    }
                    _currentCondition.setApparentTemperature(_tmpApparentTemperature)
                    val _tmpWindChillTemperature: WindChillTemperature?
                    if (cursor.isNull(Metric_wctCI) && cursor.isNull(Imperial_wctCI)) {
                        _tmpWindChillTemperature = null
                    } else {
                        _tmpWindChillTemperature = WindChillTemperature()
                        val _tmp_70: String?
                        if (cursor.isNull(Metric_wctCI)) {
                            _tmp_70 = null
                        } else {
                            _tmp_70 = cursor.getString(Metric_wctCI)
                        }
                        this.database.converters
                        _tmpWindChillTemperature.Metric_wct = Converters.parseMetricCurrent(_tmp_70)
                        val _tmp_72: String?
                        if (cursor.isNull(Imperial_wctCI)) {
                            _tmp_72 = null
                        } else {
                            _tmp_72 = cursor.getString(Imperial_wctCI)
                        }
                        this.database.converters
                        _tmpWindChillTemperature.Imperial_wct = Converters.parseImperialCurrent(_tmp_72)
                    }
                    _currentCondition.setWindChillTemperature(_tmpWindChillTemperature)
                    val _tmpWetBulbTemperature: WetBulbTemperature?
                    if (cursor.isNull(Metric_wbtCI) && cursor.isNull(Imperial_wbtCI)) {
                        _tmpWetBulbTemperature = null
                    } else {
                        _tmpWetBulbTemperature = WetBulbTemperature()
                        val _tmp_74: String?
                        if (cursor.isNull(Metric_wbtCI)) {
                            _tmp_74 = null
                        } else {
                            _tmp_74 = cursor.getString(Metric_wbtCI)
                        }
                        this.database.converters
                        _tmpWetBulbTemperature.Metric_wbt = Converters.parseMetricCurrent(_tmp_74)
                        val _tmp_76: String?
                        if (cursor.isNull(Imperial_wbtCI)) {
                            _tmp_76 = null
                        } else {
                            _tmp_76 = cursor.getString(Imperial_wbtCI)
                        }
                        this.database.converters
                        _tmpWetBulbTemperature.Imperial_wbt = Converters.parseImperialCurrent(_tmp_76)
                    }
                    _currentCondition.setWetBulbTemperature(_tmpWetBulbTemperature)
                    val _tmpPrecip1hr: Precip1hr?
                    if (cursor.isNull(Metric_pr1CI) && cursor.isNull(Imperial_pr1CI)) {
                        _tmpPrecip1hr = null
                    } else {
                        _tmpPrecip1hr = Precip1hr()
                        val _tmp_78: String?
                        if (cursor.isNull(Metric_pr1CI)) {
                            _tmp_78 = null
                        } else {
                            _tmp_78 = cursor.getString(Metric_pr1CI)
                        }
                        this.database.converters
                        _tmpPrecip1hr.Metric_pr1 = Converters.parseMetricCurrent(_tmp_78)
                        val _tmp_80: String?
                        if (cursor.isNull(Imperial_pr1CI)) {
                            _tmp_80 = null
                        } else {
                            _tmp_80 = cursor.getString(Imperial_pr1CI)
                        }
                        this.database.converters
                        _tmpPrecip1hr.Imperial_pr1 = Converters.parseImperialCurrent(_tmp_80)
                    }
                    _currentCondition.setPrecip1hr(_tmpPrecip1hr)
                    // The precipitation summary is null only when all eight of its columns are
                    // NULL. If just Past6Hours is set, the summary is created, Past6Hours is
                    // parsed from its text and each of the other seven parsers receives null.
                    val _tmpPrecipitationSummary: PrecipitationSummary?
                    if (cursor.isNull(PrecipitationCI) && cursor.isNull(PastHourCI) && cursor.isNull(
                            past3HoursCI
                        ) && cursor.isNull(past6HoursCI) && cursor.isNull(past9HoursCI) && cursor.isNull(
                            past12HoursCI
                        ) && cursor.isNull(past18HoursCI) && cursor.isNull(
                            past24HoursCI
                        )
                    ) {
                        _tmpPrecipitationSummary = null
                    } else {
                        _tmpPrecipitationSummary = PrecipitationSummary()
                        val _tmp_82: String?
                        if (cursor.isNull(PrecipitationCI)) {
                            _tmp_82 = null
                        } else {
                            _tmp_82 = cursor.getString(PrecipitationCI)
                        }
                        this.database.converters
                        // Each period has its own parser on Converters, so every column is decoded
                        // into its own type.
                        _tmpPrecipitationSummary.Precipitation = Converters.parsePrecipitation(_tmp_82)
                        val _tmp_84: String?
                        if (cursor.isNull(PastHourCI)) {
                            _tmp_84 = null
                        } else {
                            _tmp_84 = cursor.getString(PastHourCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.PastHour = Converters.parsePastHour(_tmp_84)
                        val _tmp_86: String?
                        if (cursor.isNull(past3HoursCI)) {
                            _tmp_86 = null
                        } else {
                            _tmp_86 = cursor.getString(past3HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast3Hours(Converters.parsePast3Hours(_tmp_86))
                        val _tmp_88: String?
                        if (cursor.isNull(past6HoursCI)) {
                            _tmp_88 = null
                        } else {
                            _tmp_88 = cursor.getString(past6HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast6Hours(Converters.parsePast6Hours(_tmp_88))
                        val _tmp_90: String?
                        if (cursor.isNull(past9HoursCI)) {
                            _tmp_90 = null
                        } else {
                            _tmp_90 = cursor.getString(past9HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast9Hours(Converters.parsePast9Hours(_tmp_90))
                        val _tmp_92: String?
                        if (cursor.isNull(past12HoursCI)) {
                            _tmp_92 = null
                        } else {
                            _tmp_92 = cursor.getString(past12HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast12Hours(Converters.parsePast12Hours(_tmp_92))
                        val _tmp_94: String?
                        if (cursor.isNull(past18HoursCI)) {
                            _tmp_94 = null
                        } else {
                            _tmp_94 = cursor.getString(past18HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast18Hours(Converters.parsePast18Hours(_tmp_94))
                        val _tmp_96: String?
                        if (cursor.isNull(past24HoursCI)) {
                            _tmp_96 = null
                        } else {
                            _tmp_96 = cursor.getString(past24HoursCI)
                        }
                        this.database.converters
                        _tmpPrecipitationSummary.setPast24Hours(Converters.parsePast24Hours(_tmp_96))
                    }
                    _currentCondition.setPrecipitationSummary(_tmpPrecipitationSummary)
                    // The temperature summary follows the same rule over its three range columns:
                    // one non-null range is enough to build it, and the other two are parsed from
                    // null.
                    val _tmpTemperatureSummary: TemperatureSummary?
                    if (cursor.isNull(Past6HourRangeCI) && cursor.isNull(Past12HourRangeCI) && cursor.isNull(
                            Past24HourRangeCI
                        )
                    ) {
                        _tmpTemperatureSummary = null
                    } else {
                        _tmpTemperatureSummary = TemperatureSummary()
                        val _tmp_98: String?
                        if (cursor.isNull(Past6HourRangeCI)) {
                            _tmp_98 = null
                        } else {
                            _tmp_98 = cursor.getString(Past6HourRangeCI)
                        }
                        this.database.converters
                        _tmpTemperatureSummary.Past6HourRange =
                            Converters.parsePast6HourRange(
                                _tmp_98
                            )
                        val _tmp_100: String?
                        if (cursor.isNull(Past12HourRangeCI)) {
                            _tmp_100 = null
                        } else {
                            _tmp_100 = cursor.getString(Past12HourRangeCI)
                        }
                        this.database.converters
                        _tmpTemperatureSummary.Past12HourRange =
                            Converters.parsePast12HourRange(
                                _tmp_100
                            )
                        val _tmp_102: String?
                        if (cursor.isNull(Past24HourRangeCI)) {
                            _tmp_102 = null
                        } else {
                            _tmp_102 = cursor.getString(Past24HourRangeCI)
                        }
                        this.database.converters
                        _tmpTemperatureSummary.Past24HourRange =
                            Converters.parsePast24HourRange(
                                _tmp_102
                            )
                    }
                    _currentCondition.setTemperatureSummary(_tmpTemperatureSummary)
                    // The finished condition is assigned only after all of its nested groups have
                    // been set.
                    _tmpCurrentCondition = _currentCondition
                } else {
                    _tmpCurrentCondition = null
                }
                // The GeoLocation is created only after every column of the row has been read and
                // parsed, so a parse failure in any field stops before a partly filled item is
                // added.
                _item = GeoLocation()
                _item.weatherPrimaryKey = _tmpWeatherPrimaryKey
                _item.version = _tmpVersion
                _item.key = _tmpKey
                _item.type = _tmpType
                _item.rank = _tmpRank
                _item.localizedName = _tmpLocalizedName
                _item.englishName = _tmpEnglishName
                _item.PrimaryPostalCode = _tmpPrimaryPostalCode
                _item.Region = _tmpRegion
                _item.Country = _tmpCountry
                _item.AdministrativeArea = _tmpAdministrativeArea
                _item.TimeZone = _tmpTimeZone
                _item.GeoPosition = _tmpGeoPosition
                // IsAlias, the supplemental admin areas and the data sets are set through setter
                // methods, while the other fields are set as properties.
                _item.setIsAlias(_tmpIsAlias)
                _item.setSupplementalAdminAreas(_tmpSupplementalAdminAreas)
                _item.setDataSets(_tmpDataSets)
                _item.details = _tmpDetails
                // Null here means all current-condition columns in this row were NULL, not that
                // the current condition failed to parse.
                _item.currentCondition = _tmpCurrentCondition
                // Items are appended in cursor order, so the list keeps the ordering of the query.
                result.add(_item)
            }
            // The finally block runs before this value reaches the caller, so the returned list
            // never depends on the open cursor.
            return result
        } finally {
            // Closing here covers normal completion and every exception thrown after the cursor
            // was opened.
            cursor.close()
        }
    }

    /**
     * Runs when the reader is garbage collected, so the query handle is not given up while this
     * object can still be called.
     */
    fun finalize() {
        // After release the query handle must not be run again; call() can only use it while this
        // reader is still reachable.
        this.query.release()
    }
}

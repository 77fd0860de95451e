/*
 * Turns one stored row of current weather data into a CurrentCondition object graph. The
 * constructor captures a DAO and a prepared Room query. call runs that query against the DAO's
 * database and looks up every column by name. If a first row exists, it builds each nested
 * measurement object and then assembles the top-level condition. Serialized column text goes
 * through the DAO's Converters instance, while plain numbers, flags and strings are read directly.
 * The cursor is closed on every exit from call, but the query is released only in finalize, so it
 * stays usable for repeated calls until the loader is collected.
 */
package app.currentcondition.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import weatherforecast.radar.widget.accuweather.currentcondition.ApparentTemperature;
import weatherforecast.radar.widget.accuweather.currentcondition.Ceiling;
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition;
import weatherforecast.radar.widget.accuweather.currentcondition.DewPoint;
import weatherforecast.radar.widget.accuweather.currentcondition.Past24HourTemperatureDeparture;
import weatherforecast.radar.widget.accuweather.currentcondition.Precip1hr;
import weatherforecast.radar.widget.accuweather.currentcondition.PrecipitationSummary;
import weatherforecast.radar.widget.accuweather.currentcondition.Pressure;
import weatherforecast.radar.widget.accuweather.currentcondition.PressureTendency;
import weatherforecast.radar.widget.accuweather.currentcondition.RealFeelTemperature;
import weatherforecast.radar.widget.accuweather.currentcondition.RealFeelTemperatureShade;
import weatherforecast.radar.widget.accuweather.currentcondition.Temperature;
import weatherforecast.radar.widget.accuweather.currentcondition.TemperatureSummary;
import weatherforecast.radar.widget.accuweather.currentcondition.WetBulbTemperature;
import weatherforecast.radar.widget.accuweather.currentcondition.Wind;
import weatherforecast.radar.widget.accuweather.currentcondition.WindChillTemperature;
import weatherforecast.radar.widget.accuweather.currentcondition.WindGust;
import weatherforecast.radar.widget.networking.Converters;

/**
 * Implements Callable so the lookup can be handed to code that runs it later and receives its
 * result or its exception. Nothing is cached between calls, so each call reads the database afresh
 * and builds a new object.
 */
public final class CurrentConditionLoader implements Callable<CurrentCondition> {
    /**
     * Prepared query whose first result row is read. Every call on this loader shares it, and it
     * is released only in finalize, never in call.
     */
    public final RoomSQLiteQuery query;

    /**
     * DAO that supplies, through its static accessors, both the database the query runs on and the
     * Converters used for serialized columns.
     */
    public final WeatherDaoImpl database;

    /**
     * Stores both references without checks, so a null argument surfaces only later, when call or
     * finalize dereferences it.
     */
    public CurrentConditionLoader(final WeatherDaoImpl database, final RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /** Reads the first row of the query into a CurrentCondition, or returns null when there is no row. */
    @Override
    public final CurrentCondition call() throws Exception {
        // The query runs first, and the cursor it returns must be closed. The finally block below
        // guarantees that even when a column read or a converter throws.
        final Cursor cursor = WeatherDaoImpl.getDatabase(this.database).query(this.query);
        try {
            // Columns are resolved by name rather than by position, so the query may list them in
            // any order. The names are matched literally and must equal the stored column names
            // character for character. Each index is computed once and reused for the single row
            // read below.
            final int numbColumn = CursorUtil.getColumnIndex(cursor, "numb");
            final int localObservationDateTimeColumn = CursorUtil.getColumnIndex(cursor, "LocalObservationDateTime");
            final int epochTimeColumn = CursorUtil.getColumnIndex(cursor, "EpochTime");
            final int weatherTextColumn = CursorUtil.getColumnIndex(cursor, "WeatherText");
            final int weatherIconColumn = CursorUtil.getColumnIndex(cursor, "WeatherIcon");
            final int hasPrecipitationColumn = CursorUtil.getColumnIndex(cursor, "HasPrecipitation");
            final int precipitationTypeColumn = CursorUtil.getColumnIndex(cursor, "PrecipitationType");
            final int isDayTimeColumn = CursorUtil.getColumnIndex(cursor, "IsDayTime");
            final int relativeHumidityColumn = CursorUtil.getColumnIndex(cursor, "RelativeHumidity");
            final int indoorRelativeHumidityColumn = CursorUtil.getColumnIndex(cursor, "IndoorRelativeHumidity");
            final int uvIndexColumn = CursorUtil.getColumnIndex(cursor, "UVIndex");
            final int uvIndexTextColumn = CursorUtil.getColumnIndex(cursor, "UVIndexText");
            final int visibilityColumn = CursorUtil.getColumnIndex(cursor, "Visibility");
            final int obstructionsToVisibilityColumn = CursorUtil.getColumnIndex(cursor, "ObstructionsToVisibility");
            final int cloudCoverColumn = CursorUtil.getColumnIndex(cursor, "CloudCover");
            final int mobileLinkColumn = CursorUtil.getColumnIndex(cursor, "MobileLink");
            final int linkColumn = CursorUtil.getColumnIndex(cursor, "Link");
            final int metricTempColumn = CursorUtil.getColumnIndex(cursor, "Metrictemp");
            final int imperialTempColumn = CursorUtil.getColumnIndex(cursor, "Imperialtamp");
            final int metricRealFeelColumn = CursorUtil.getColumnIndex(cursor, "Metric_rft");
            final int imperialRealFeelColumn = CursorUtil.getColumnIndex(cursor, "Imperial_rft");
            final int metricRealFeelShadeColumn = CursorUtil.getColumnIndex(cursor, "Metric_rts");
            final int imperialRealFeelShadeColumn = CursorUtil.getColumnIndex(cursor, "Imperial_rts");
            final int metricDewPointColumn = CursorUtil.getColumnIndex(cursor, "Metric_dp");
            final int imperialDewPointColumn = CursorUtil.getColumnIndex(cursor, "Imperial_dp");
            // Direction and Speed_wind feed Wind, Speed_windgust alone feeds WindGust, and
            // LocalizedText and Code feed PressureTendency.
            final int directionColumn = CursorUtil.getColumnIndex(cursor, "Direction");
            final int windSpeedColumn = CursorUtil.getColumnIndex(cursor, "Speed_wind");
            final int windGustSpeedColumn = CursorUtil.getColumnIndex(cursor, "Speed_windgust");
            final int metricCeilingColumn = CursorUtil.getColumnIndex(cursor, "Metric_ceil");
            final int imperialCeilingColumn = CursorUtil.getColumnIndex(cursor, "Imperial_ceil");
            final int metricPressureColumn = CursorUtil.getColumnIndex(cursor, "Metric_pres");
            final int imperialPressureColumn = CursorUtil.getColumnIndex(cursor, "Imperial_pres");
            final int localizedTextColumn = CursorUtil.getColumnIndex(cursor, "LocalizedText");
            final int codeColumn = CursorUtil.getColumnIndex(cursor, "Code");
            final int metricDepartureColumn = CursorUtil.getColumnIndex(cursor, "Metric_p24");
            final int imperialDepartureColumn = CursorUtil.getColumnIndex(cursor, "Imperial_p24");
            final int metricApparentColumn = CursorUtil.getColumnIndex(cursor, "Metric_apt");
            final int imperialApparentColumn = CursorUtil.getColumnIndex(cursor, "Imperial_apt");
            final int metricWindChillColumn = CursorUtil.getColumnIndex(cursor, "Metric_wct");
            final int imperialWindChillColumn = CursorUtil.getColumnIndex(cursor, "Imperial_wct");
            final int metricWetBulbColumn = CursorUtil.getColumnIndex(cursor, "Metric_wbt");
            final int imperialWetBulbColumn = CursorUtil.getColumnIndex(cursor, "Imperial_wbt");
            final int metricPrecip1hrColumn = CursorUtil.getColumnIndex(cursor, "Metric_pr1");
            final int imperialPrecip1hrColumn = CursorUtil.getColumnIndex(cursor, "Imperial_pr1");
            // The eight columns from Precipitation through Past24Hours feed PrecipitationSummary,
            // and the three range columns after them feed TemperatureSummary.
            final int precipitationColumn = CursorUtil.getColumnIndex(cursor, "Precipitation");
            final int pastHourColumn = CursorUtil.getColumnIndex(cursor, "PastHour");
            final int past3HoursColumn = CursorUtil.getColumnIndex(cursor, "Past3Hours");
            final int past6HoursColumn = CursorUtil.getColumnIndex(cursor, "Past6Hours");
            final int past9HoursColumn = CursorUtil.getColumnIndex(cursor, "Past9Hours");
            final int past12HoursColumn = CursorUtil.getColumnIndex(cursor, "Past12Hours");
            final int past18HoursColumn = CursorUtil.getColumnIndex(cursor, "Past18Hours");
            final int past24HoursColumn = CursorUtil.getColumnIndex(cursor, "Past24Hours");
            final int past6HourRangeColumn = CursorUtil.getColumnIndex(cursor, "Past6HourRange");
            final int past12HourRangeColumn = CursorUtil.getColumnIndex(cursor, "Past12HourRange");
            final int past24HourRangeColumn = CursorUtil.getColumnIndex(cursor, "Past24HourRange");
            // result is assigned exactly once on each branch, so the single return below stays
            // inside the try.
            final CurrentCondition result;
	        // moveToFirst is false for an empty result, and call then returns null. With several
	        // rows, only the first is read and the rest are ignored.
	        if(cursor.moveToFirst()) {
	            String value;
	            final Temperature temperature;
	            // Every nested object follows one rule: it stays null only when all the columns it
	            // owns are null. If at least one column is set, the object is created and any null
	            // column is passed to its converter as a null string. For example, a row with
	            // metric text and a NULL imperial column yields a Temperature whose metric field
	            // comes from parseMetricCurrent of that text and whose imperial field comes from
	            // parseImperialCurrent(null).
	            if(cursor.isNull(metricTempColumn) && cursor.isNull(imperialTempColumn)) {
	                temperature = null;
	            }
	            else {
	                temperature = new Temperature();
	                // Checking isNull before getString makes the converter receive an explicit
	                // null for an absent half, so the converter alone decides how that half is
	                // represented.
	                value = (cursor.isNull(metricTempColumn) ? null : cursor.getString(metricTempColumn));
	                // The converter is fetched from the DAO on each use rather than held in a
	                // local, so every serialized value passes through the DAO's accessor.
	                temperature.Metrictemp = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialTempColumn) ? null : cursor.getString(imperialTempColumn));
	                temperature.Imperialtamp = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final RealFeelTemperature realFeelTemperature;
	            if(cursor.isNull(metricRealFeelColumn) && cursor.isNull(imperialRealFeelColumn)) {
	                realFeelTemperature = null;
	            }
	            else {
	                realFeelTemperature = new RealFeelTemperature();
	                value = (cursor.isNull(metricRealFeelColumn) ? null : cursor.getString(metricRealFeelColumn));
	                realFeelTemperature.Metric_rft = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialRealFeelColumn) ? null : cursor.getString(imperialRealFeelColumn));
	                realFeelTemperature.Imperial_rft = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final RealFeelTemperatureShade realFeelTemperatureShade;
	            if(cursor.isNull(metricRealFeelShadeColumn) && cursor.isNull(imperialRealFeelShadeColumn)) {
	                realFeelTemperatureShade = null;
	            }
	            else {
	                realFeelTemperatureShade = new RealFeelTemperatureShade();
	                value = (cursor.isNull(metricRealFeelShadeColumn) ? null : cursor.getString(metricRealFeelShadeColumn));
	                realFeelTemperatureShade.Metric_rts = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialRealFeelShadeColumn) ? null : cursor.getString(imperialRealFeelShadeColumn));
	                realFeelTemperatureShade.Imperial_rts = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final DewPoint dewPoint;
            	if(cursor.isNull(metricDewPointColumn) && cursor.isNull(imperialDewPointColumn)) {
		            dewPoint = null;
	            }
	            else {
		            dewPoint = new DewPoint();
		            value = (cursor.isNull(metricDewPointColumn) ? null : cursor.getString(metricDewPointColumn));
		            dewPoint.Metric_dp = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
		            value = (cursor.isNull(imperialDewPointColumn) ? null : cursor.getString(imperialDewPointColumn));
		            dewPoint.Imperial_dp = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final Wind wind;
	            // Wind is built from a direction column and a speed column of different kinds, so
	            // they go through parseDirection and parseSpeed instead of the metric and imperial
	            // parsers.
	            if(cursor.isNull(directionColumn) && cursor.isNull(windSpeedColumn)) {
	                wind = null;
	            }
	            else {
	                wind = new Wind();
	                value = (cursor.isNull(directionColumn) ? null : cursor.getString(directionColumn));
	                wind.Direction = WeatherDaoImpl.getConverters(this.database).parseDirection(value);
	                value = (cursor.isNull(windSpeedColumn) ? null : cursor.getString(windSpeedColumn));
	                wind.Speed_wind = WeatherDaoImpl.getConverters(this.database).parseSpeed(value);
	            }
	            final WindGust windGust;
	            // Only the gust speed column decides whether WindGust exists. A NULL gust speed
	            // leaves the whole object null even when Wind itself was built.
	            if(cursor.isNull(windGustSpeedColumn)) {
	                windGust = null;
	            }
	            else {
	                windGust = new WindGust();
	                value = (cursor.isNull(windGustSpeedColumn) ? null : cursor.getString(windGustSpeedColumn));
	                windGust.Speed_windgust = WeatherDaoImpl.getConverters(this.database).parseSpeed(value);
	            }
	            final Ceiling ceiling;
	            if(cursor.isNull(metricCeilingColumn) && cursor.isNull(imperialCeilingColumn)) {
	                ceiling = null;
	            }
	            else {
	                ceiling = new Ceiling();
	                value = (cursor.isNull(metricCeilingColumn) ? null : cursor.getString(metricCeilingColumn));
	                ceiling.Metric_ceil = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialCeilingColumn) ? null : cursor.getString(imperialCeilingColumn));
	                ceiling.Imperial_ceil = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final Pressure pressure;
	            if(cursor.isNull(metricPressureColumn) && cursor.isNull(imperialPressureColumn)) {
	                pressure = null;
	            }
	            else {
	                pressure = new Pressure();
	                value = (cursor.isNull(metricPressureColumn) ? null : cursor.getString(metricPressureColumn));
	                pressure.Metric_pres = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialPressureColumn) ? null : cursor.getString(imperialPressureColumn));
	                pressure.Imperial_pres = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final PressureTendency pressureTendency;
	            // The pressure tendency text and code are copied as plain strings through the
	            // setters, with no converter involved.
	            if(cursor.isNull(localizedTextColumn) && cursor.isNull(codeColumn)) {
	                pressureTendency = null;
	            }
	            else {
	                pressureTendency = new PressureTendency();
	                value = (cursor.isNull(localizedTextColumn) ? null : cursor.getString(localizedTextColumn));
	                pressureTendency.setLocalizedText(value);
	                value = (cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn));
	                pressureTendency.setCode(value);
	            }
	            final Past24HourTemperatureDeparture departure;
	            if(cursor.isNull(metricDepartureColumn) && cursor.isNull(imperialDepartureColumn)) {
	                departure = null;
	            }
	            else {
	                departure = new Past24HourTemperatureDeparture();
	                value = (cursor.isNull(metricDepartureColumn) ? null : cursor.getString(metricDepartureColumn));
	                departure.Metric_p24 = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialDepartureColumn) ? null : cursor.getString(imperialDepartureColumn));
	                departure.Imperial_p24 = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final ApparentTemperature apparentTemperature;
	            if(cursor.isNull(metricApparentColumn) && cursor.isNull(imperialApparentColumn)) {
	                apparentTemperature = null;
	            }
	            else {
	                apparentTemperature = new ApparentTemperature();
	                value = (cursor.isNull(metricApparentColumn) ? null : cursor.getString(metricApparentColumn));
	                apparentTemperature.Metric_apt = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialApparentColumn) ? null : cursor.getString(imperialApparentColumn));
	                apparentTemperature.Imperial_apt = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final WindChillTemperature windChillTemperature;
	            if(cursor.isNull(metricWindChillColumn) && cursor.isNull(imperialWindChillColumn)) {
	                windChillTemperature = null;
	            }
	            else {
	                windChillTemperature = new WindChillTemperature();
	                value = (cursor.isNull(metricWindChillColumn) ? null : cursor.getString(metricWindChillColumn));
	                windChillTemperature.Metric_wct = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialWindChillColumn) ? null : cursor.getString(imperialWindChillColumn));
	                windChillTemperature.Imperial_wct = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final WetBulbTemperature wetBulbTemperature;
	            if(cursor.isNull(metricWetBulbColumn) && cursor.isNull(imperialWetBulbColumn)) {
	                wetBulbTemperature = null;
	            }
	            else {
	                wetBulbTemperature = new WetBulbTemperature();
	                value = (cursor.isNull(metricWetBulbColumn) ? null : cursor.getString(metricWetBulbColumn));
	                wetBulbTemperature.Metric_wbt = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialWetBulbColumn) ? null : cursor.getString(imperialWetBulbColumn));
	                wetBulbTemperature.Imperial_wbt = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final Precip1hr precip1hr;
	            if(cursor.isNull(metricPrecip1hrColumn) && cursor.isNull(imperialPrecip1hrColumn)) {
	                precip1hr = null;
	            }
	            else {
	                precip1hr = new Precip1hr();
	                value = (cursor.isNull(metricPrecip1hrColumn) ? null : cursor.getString(metricPrecip1hrColumn));
	                precip1hr.Metric_pr1 = WeatherDaoImpl.getConverters(this.database).parseMetricCurrent(value);
	                value = (cursor.isNull(imperialPrecip1hrColumn) ? null : cursor.getString(imperialPrecip1hrColumn));
	                precip1hr.Imperial_pr1 = WeatherDaoImpl.getConverters(this.database).parseImperialCurrent(value);
	            }
	            final PrecipitationSummary precipitationSummary;
	            // PrecipitationSummary spans eight columns and is null only when all eight are
	            // null. A single non-null column, such as Past24Hours alone, is enough to build
	            // it, and the other seven are then parsed from null.
	            if(cursor.isNull(precipitationColumn) && (cursor.isNull(pastHourColumn) && (cursor.isNull(past3HoursColumn) && (cursor.isNull(past6HoursColumn) && (cursor.isNull(past9HoursColumn) && (cursor.isNull(past12HoursColumn) && (cursor.isNull(past18HoursColumn) && cursor.isNull(past24HoursColumn)))))))) {
			            precipitationSummary = null;
	            }
	            else {
	                precipitationSummary = new PrecipitationSummary();
		            value = (cursor.isNull(precipitationColumn) ? null : cursor.getString(precipitationColumn));
	                // Precipitation and PastHour are assigned as fields, while the longer windows
	                // go through setters. Each window has its own parse method, so a stored value
	                // must be read back by the parser for its own column.
	                precipitationSummary.Precipitation = WeatherDaoImpl.getConverters(this.database).parsePrecipitation(value);
		            value = (cursor.isNull(pastHourColumn) ? null : cursor.getString(pastHourColumn));
		            precipitationSummary.PastHour = WeatherDaoImpl.getConverters(this.database).parsePastHour(value);
		            value = (cursor.isNull(past3HoursColumn) ? null : cursor.getString(past3HoursColumn));
		            precipitationSummary.setPast3Hours(WeatherDaoImpl.getConverters(this.database).parsePast3Hours(value));
		            value = (cursor.isNull(past6HoursColumn) ? null : cursor.getString(past6HoursColumn));
		            precipitationSummary.setPast6Hours(WeatherDaoImpl.getConverters(this.database).parsePast6Hours(value));
		            value = (cursor.isNull(past9HoursColumn) ? null : cursor.getString(past9HoursColumn));
		            precipitationSummary.setPast9Hours(WeatherDaoImpl.getConverters(this.database).parsePast9Hours(value));
		            value = (cursor.isNull(past12HoursColumn) ? null : cursor.getString(past12HoursColumn));
		            precipitationSummary.setPast12Hours(WeatherDaoImpl.getConverters(this.database).parsePast12Hours(value));
		            value = (cursor.isNull(past18HoursColumn) ? null : cursor.getString(past18HoursColumn));
		            precipitationSummary.setPast18Hours(WeatherDaoImpl.getConverters(this.database).parsePast18Hours(value));
		            value = (cursor.isNull(past24HoursColumn) ? null : cursor.getString(past24HoursColumn));
		            precipitationSummary.setPast24Hours(WeatherDaoImpl.getConverters(this.database).parsePast24Hours(value));
	            }
	            final TemperatureSummary temperatureSummary;
	            // TemperatureSummary is created as soon as any one of the three range columns is
	            // non-null. The missing ranges are then parsed from null.
	            if(cursor.isNull(past6HourRangeColumn) && (cursor.isNull(past12HourRangeColumn) && cursor.isNull(past24HourRangeColumn))) {
		            temperatureSummary = null;
	            }
	            else {
		            temperatureSummary = new TemperatureSummary();
		            value = (cursor.isNull(past6HourRangeColumn) ? null : cursor.getString(past6HourRangeColumn));
		            temperatureSummary.Past6HourRange = WeatherDaoImpl.getConverters(this.database).parsePast6HourRange(value);
		            value = (cursor.isNull(past12HourRangeColumn) ? null : cursor.getString(past12HourRangeColumn));
		            temperatureSummary.Past12HourRange = WeatherDaoImpl.getConverters(this.database).parsePast12HourRange(value);
		            value = (cursor.isNull(past24HourRangeColumn) ? null : cursor.getString(past24HourRangeColumn));
		            temperatureSummary.Past24HourRange = WeatherDaoImpl.getConverters(this.database).parsePast24HourRange(value);
	            }
	            // The top-level object is filled only after every nested part exists, so the
	            // setters further down receive finished objects or null.
	            final CurrentCondition condition = new CurrentCondition();
	            // primaryKey holds a boxed value here, so a NULL numb column stays null instead of
	            // being read as a number.
	            if(cursor.isNull(numbColumn)) {
	                condition.primaryKey = null;
	            }
	            else {
	                condition.primaryKey = cursor.getLong(numbColumn);
	            }
	            // LocalObservationDateTime and Visibility are the only top-level columns stored in
	            // serialized form. They are parsed through parseDate and parseVisibility
	            // respectively.
	            value = (cursor.isNull(localObservationDateTimeColumn) ? null : cursor.getString(localObservationDateTimeColumn));
	            condition.LocalObservationDateTime = WeatherDaoImpl.getConverters(this.database).parseDate(value);
	            // Integer columns such as EpochTime, WeatherIcon, RelativeHumidity, UVIndex and
	            // CloudCover are read with getInt and no isNull check, so their fields always
	            // receive a plain int.
	            condition.EpochTime = cursor.getInt(epochTimeColumn);
	            if(cursor.isNull(weatherTextColumn)) {
	                condition.WeatherText = null;
	            }
	            else {
	                condition.WeatherText = cursor.getString(weatherTextColumn);
	            }
	            condition.WeatherIcon = cursor.getInt(weatherIconColumn);
	            // Booleans are stored as integers: any nonzero value, such as 1, reads as true,
	            // and 0 reads as false. IsDayTime below follows the same mapping.
	            condition.HasPrecipitation = cursor.getInt(hasPrecipitationColumn) != 0;
	            if(cursor.isNull(precipitationTypeColumn)) {
	                condition.PrecipitationType = null;
	            }
	            else {
	                condition.PrecipitationType = cursor.getString(precipitationTypeColumn);
	            }
	            condition.setIsDayTime(cursor.getInt(isDayTimeColumn) != 0);
	            condition.setRelativeHumidity(cursor.getInt(relativeHumidityColumn));
	            condition.setIndoorRelativeHumidity(cursor.getInt(indoorRelativeHumidityColumn));
	            condition.setUVIndex(cursor.getInt(uvIndexColumn));
	            // Text columns are read through an isNull check, so a missing value is stored on
	            // the condition as null rather than being parsed.
	            condition.setUVIndexText(cursor.isNull(uvIndexTextColumn) ? null : cursor.getString(uvIndexTextColumn));
	            value = (cursor.isNull(visibilityColumn) ? null : cursor.getString(visibilityColumn));
	            condition.setVisibility(WeatherDaoImpl.getConverters(this.database).parseVisibility(value));
	            condition.setObstructionsToVisibility(cursor.isNull(obstructionsToVisibilityColumn) ? null : cursor.getString(obstructionsToVisibilityColumn));
	            condition.setCloudCover(cursor.getInt(cloudCoverColumn));
	            condition.setMobileLink(cursor.isNull(mobileLinkColumn) ? null : cursor.getString(mobileLinkColumn));
	            condition.setLink(cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn));
	            // Nested objects are attached last. Any object left null above is stored as null,
	            // so readers of the condition must expect each of these parts to be absent.
	            condition.setTemperature(temperature);
	            condition.setRealFeelTemperature(realFeelTemperature);
	            condition.setRealFeelTemperatureShade(realFeelTemperatureShade);
	            condition.setDewPoint(dewPoint);
	            condition.setWind(wind);
	            condition.setWindGust(windGust);
	            condition.setCeiling(ceiling);
	            condition.setPressure(pressure);
	            condition.setPressureTendency(pressureTendency);
	            condition.setPast24HourTemperatureDeparture(departure);
	            condition.setApparentTemperature(apparentTemperature);
	            condition.setWindChillTemperature(windChillTemperature);
	            condition.setWetBulbTemperature(wetBulbTemperature);
	            condition.setPrecip1hr(precip1hr);
	            condition.setPrecipitationSummary(precipitationSummary);
	            condition.setTemperatureSummary(temperatureSummary);
            	// The finished condition becomes the result only after every setter has run, so a
            	// failure partway through propagates as an exception rather than returning a
            	// half-filled object.
            	result = condition;
            }
            else {
	            result = null;
            }
            return result;
        }
        finally {
            // Closing here frees the cursor on both the normal and the exceptional path. The
            // cursor itself is never handed to the converters or stored on the condition, so the
            // returned object stays usable after the close.
            cursor.close();
        }
    }

    /**
     * Releasing the query here rather than in call lets call run the same query any number of
     * times. The release happens only when the runtime finalizes the loader, and the runtime does
     * not guarantee when that is.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}

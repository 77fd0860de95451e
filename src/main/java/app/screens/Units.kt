package app.screens

import android.content.Context
import android.widget.TextView
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import java.util.Locale

/**
 * The five unit preferences. Each stores one of two values under its AppPreferences key: index 0
 * is the metric unit the weather data arrives in (the default), index 1 the imperial one.
 */
enum class UnitType(val key: String, val values: Array<String>, val labels: Array<String>) {
    TEMPERATURE("temperature_unit", arrayOf("centigrade", "fahrenheit"), arrayOf("C", "F")),
    WIND("wind_unit", arrayOf("kph", "mph"), arrayOf("km/h", "mph")),
    PRESSURE("pressure_unit", arrayOf("mbar", "inhg"), arrayOf("mb", "inHg")),
    VISIBILITY("visibility_unit", arrayOf("km", "miles"), arrayOf("km", "mi")),
    RAIN("rain_unit", arrayOf("mm", "inch"), arrayOf("mm", "in"))
}

/** True when the stored unit of [type] is its imperial value; anything else reads as metric. */
private fun isImperial(context: Context, type: UnitType): Boolean =
    AppPreferences.getInstance(context).getString(type.key) == type.values[1]

fun getTemperatureUnit(context: Context): String? = AppPreferences.getInstance(context).getString(UnitType.TEMPERATURE.key)

/** The label of the stored unit of [type], e.g. "C" or "km/h". */
fun getUnitLabel(context: Context, type: UnitType): String = type.labels[if (isImperial(context, type)) 1 else 0]

/** Stores value [index] (0 or 1) of [type] and shows its label in [subText]. */
fun saveUnitSelection(context: Context, type: UnitType, index: Int, subText: TextView) {
    AppPreferences.getInstance(context).putString2(type.key, type.values[index])
    subText.text = type.labels[index]
}

fun appendDegree(value: String?): String = "$value\u00b0"

private fun rounded(value: Double?): String = Math.round(value ?: 0.0).toString()

/** A Celsius value in the stored temperature unit, rounded: 21.6 gives "22", or "71" in Fahrenheit. */
private fun temperature(context: Context, celsius: Double?, fahrenheit: Double?): String =
    rounded(if (isImperial(context, UnitType.TEMPERATURE)) fahrenheit else celsius)

fun getTempHigh(context: Context, day: DailyForecasts?): String =
    day?.temperature?.maximum.let { temperature(context, it?.value, it?.temperatureValue_F) }

fun getTempLow(context: Context, day: DailyForecasts?): String =
    day?.temperature?.minimum.let { temperature(context, it?.value, it?.temperatureValue_F) }

fun getRealFeelHigh(context: Context, day: DailyForecasts?): String =
    day?.realFeelTemperature?.maximum.let { temperature(context, it?.value, it?.temperatureValue_F) }

/**
 * The day's wind speed in the stored wind unit. The models' imperial values are read through
 * their getters: the fields of the same name hold only what the last getter call cached.
 */
fun formatDailyWindSpeed(context: Context, day: DailyForecasts?): String =
    day?.day?.wind?.speed.let { rounded(if (isImperial(context, UnitType.WIND)) it?.getSpeed_value_mph() else it?.value) }

fun getHourlyTemperatureValue(context: Context, hour: HourForecast): String =
    hour.temperature.let { temperature(context, it?.value, it?.temperatureValue_F) }

/** The hour's RealFeel temperature, shown in the hour's details beside the temperature itself. */
fun getHourlyTemperatureText(context: Context, hour: HourForecast): String =
    hour.realFeelTemperature.let { temperature(context, it?.value, it?.temperatureValue_F) }

fun formatHourlyWindSpeed(context: Context, hour: HourForecast): String =
    hour.wind?.speed.let { rounded(if (isImperial(context, UnitType.WIND)) it?.getSpeed_value_mph() else it?.value) }

/** The current condition's value for [type] in its stored unit; inches keep two decimals. */
fun formatConditionValue(context: Context, condition: CurrentCondition, type: UnitType): String {
    val imperial = isImperial(context, type)
    return when (type) {
        UnitType.TEMPERATURE -> condition.temperature?.metric.let { temperature(context, it?.value, it?.temperatureValue_F) }
        UnitType.WIND -> condition.wind?.speed?.metric.let { rounded(if (imperial) it?.getSpeed_value_mph() else it?.value) }
        UnitType.PRESSURE -> condition.pressure?.metric.let {
            if (imperial) String.format(Locale.US, "%.2f", it?.getPressure_hg() ?: 0.0) else rounded(it?.value)
        }
        UnitType.VISIBILITY -> condition.visibility?.metric.let { rounded(if (imperial) it?.getVisibility_miles() else it?.value) }
        UnitType.RAIN -> condition.precipitationSummary?.precipitation?.metric?.value.let {
            if (imperial) String.format(Locale.US, "%.2f", (it ?: 0.0) / 25.4) else String.format(Locale.US, "%.1f", it ?: 0.0)
        }
    }
}

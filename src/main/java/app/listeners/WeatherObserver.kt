/*
 * Routes LiveData emissions to one of four screens chosen by kind, casting both the activity and
 * the emitted value to the types that screen expects. For the main screen an Int counter decides
 * when refreshing stops. At every nonzero multiple of three, it also renders the current
 * conditions, hourly charts and daily list from fields the activity already holds. For search, a
 * settled location state picks the first location, persists it, starts a weather fetch and shows a
 * full-screen ad. The days and hourly branches hand forecast lists to coroutines once loading has
 * finished.
 */
package app.listeners

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.screens.UnitType
import app.screens.appendDegree
import app.screens.bindHourlyRainChart
import app.screens.bindHourlyTempChart
import app.screens.bindHourlyWindChart
import app.screens.fetchWeatherData
import app.screens.formatConditionValue
import app.screens.getUnitLabel
import app.screens.scheduleRefreshAlarm
import app.screens.scheduleAlarm as setAlarm
import app.alnorio.ObserveForecastCoroutine
import ads.core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DailyForecastState
import model.GeoLocationState
import weather.indices.addDailyForecast
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.SearchActivity
import weatherforecast.radar.widget.days.DaysActivity
import weatherforecast.radar.widget.hourly.HourlyActivity
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

// kind selects the screen this observer serves: 0 main, 1 search, 2 days, otherwise hourly
class WeatherObserver(val activity: AppCompatActivity, val kind: Int) : Observer<Any?> {
/**
 * Each branch casts with as, so a kind paired with the wrong activity or value type throws
 * ClassCastException at the first cast; run lets a branch leave early with return@run.
 */
override fun onChanged(newValue: Any?) {
    when (kind) {
        0 -> {
            run {
                val activity = activity as MainActivity
                // The main screen emits an Int; any value above 2 stops the pull-to-refresh
                // spinner and hides alertLayout, independently of the rendering check below.
                val currentSize = newValue as Int
                if (currentSize > 2) {
                    activity.binding?.content?.refreshLayout?.isRefreshing = false
                    activity.binding?.content?.alertLayout?.visibility = View.GONE
                }
                // Rendering fires only on nonzero multiples of three, e.g. 3 and 6 but not 0, 4 or
                // 5; each of the three sections below is skipped when its activity field is null.
                if (currentSize != 0 && currentSize % 3 == 0) {
                    val conditionData = activity.currentCondition
                    if (conditionData != null) {
                        Log.e("TAG", "permlog: putCurrentConditionData:")
                        activity.selectedIndex = conditionData.epochTime
                        // The selected epoch time is also stored in the shared location state (c_2) so
                        // code outside this activity can read it.
                        com.google.gson.internal.c_2.epochTime = activity.selectedIndex
                        conditionData.wind?.direction?.english
                        val direction1 = activity.binding?.content?.footerValue1
                        if (direction1 != null) {
                            val beforePart = activity.getString(R.string.direction)
                            // Degrees map to eight 45-degree sectors centred on the compass
                            // points: 30 lies in 22.5..67.5 and gives northeast, 350 is at least
                            // 337.5 and gives north. Any value under 22.5, negatives included,
                            // also gives north, so the unknown branch is reached only by a value
                            // that no comparison holds.
                            val afterPart = run {
                                val direction = conditionData.wind?.direction
                                if (direction != null) {
                                    var windCode1 = direction.degrees
                                    if (windCode1 >= 337.5 || windCode1 < 22.5) {
                                        activity.getString(R.string.north)
                                    } else if (windCode1 >= 22.5 && windCode1 < 67.5) {
                                        activity.getString(R.string.northeast)
                                    } else if (windCode1 >= 67.5 && windCode1 < 112.5) {
                                        activity.getString(R.string.east)
                                    } else if (windCode1 >= 112.5 && windCode1 < 157.5) {
                                        activity.getString(R.string.souteast)
                                    } else if (windCode1 >= 157.5 && windCode1 < 202.5) {
                                        activity.getString(R.string.south)
                                    } else if (windCode1 >= 202.5 && windCode1 < 247.5) {
                                        activity.getString(R.string.southwest)
                                    } else if (windCode1 >= 247.5 && windCode1 < 292.5) {
                                        activity.getString(R.string.west)
                                    } else if (windCode1 >= 292.5 && windCode1 < 337.5) {
                                        activity.getString(R.string.northwest)
                                    } else {
                                        activity.getString(R.string.unknown)
                                    }
                                } else {
                                    null
                                }
                            }
                            // The footer shows the direction label, then the sector name,
                            // separated by a space.
                            direction1.text = "$beforePart $afterPart"
                        }
                        val rain1 = conditionData.precipitationSummary?.precipitation?.metric
                        if (rain1 != null) {
                            // The gauge receives half the metric precipitation value, e.g. 4.0
                            // becomes progress 2.0.
                            @Suppress("DEPRECATION") val progressValue =
                                (rain1.value / 2).toFloat()
                            activity.binding?.content?.windGauge?.setProgress(progressValue)
                        }
                        // The same path is read again to write the raw metric value as text into
                        // statusText6.
                        val rain2 = conditionData.precipitationSummary?.precipitation?.metric
                        if (rain2 != null) {
                            val rainValue = rain2.value
                            activity.binding?.content?.statusText6?.text = rainValue.toString()
                        }
                        // footerValue2 gets only the wind unit label; the formatted wind number
                        // goes to footerValue3 below, and only when a metric wind speed exists.
                        activity.binding?.content?.footerValue2?.text =
                            getUnitLabel(
                                activity,
                                UnitType.WIND
                            )
                        // indoorRelativeHumidity is written to alertTitle through toString with no
                        // formatting.
                        val weatherText = conditionData.indoorRelativeHumidity
                        activity.binding?.content?.alertTitle?.text = weatherText.toString()
                        val drawable = conditionData.uvIndex
                        // The UV index picks a card colour from five bands: [0,3), [3,6), [6,8),
                        // [8,11) and everything else. So 7 takes the third colour, while 11 or a
                        // negative index takes the last.
                        val color = if (drawable >= 0 && drawable < 3) {
                            Color.parseColor("#22dc30")
                        } else if (3 <= drawable && drawable < 6) {
                            Color.parseColor("#ffc400")
                        } else if (6 <= drawable && drawable < 8) {
                            Color.parseColor("#FFA500")
                        } else if (8 <= drawable && drawable < 11) {
                            Color.parseColor("#f63838")
                        } else {
                            Color.parseColor("#8B0000")
                        }
                        activity.binding?.content?.sideCard?.setCardBackgroundColor(color)
                        activity.binding?.content?.infoText1?.text = drawable.toString()
                        val uvChip = conditionData.uvIndexText
                        // When uvIndexText is null, infoText8 keeps whatever text it had before.
                        if (uvChip != null) {
                            activity.binding?.content?.infoText8?.text = uvChip
                        }
                        val wind1 = conditionData.wind?.speed?.metric
                        // The metric speed only gates the update; the text itself comes from
                        // formatConditionValue, which receives the whole condition and the WIND
                        // unit type.
                        if (wind1 != null) {
                            val windValue = wind1.value
                            val value = formatConditionValue(
                                activity,
                                conditionData,
                                UnitType.WIND
                            )
                            activity.binding?.content?.footerValue3?.text = value
                        }
                        val dewDropLayout = conditionData.dewPoint?.metric
                        if (dewDropLayout != null) {
                            val dewValue = dewDropLayout.value
                            // The dew point is rounded to a whole number, e.g. 12.6 becomes 13,
                            // before appendDegree and the dew_point label are applied.
                            @Suppress("DEPRECATION") val decDew =
                                Math.round(dewValue).toString()
                            val dewVisibility =
                                activity.getString(R.string.dew_point) + " " + appendDegree(decDew)
                            activity.binding?.content?.cloudText?.text = dewVisibility
                        }
                        val bunWindSpeed = conditionData.pressure
                        // Pressure text reaches cityName only when both pressure and its metric
                        // part exist, formatted with the PRESSURE unit type; its unit label goes
                        // to windSpeedText regardless.
                        if (bunWindSpeed != null) {
                            val bunwindSpeedValue = bunWindSpeed.metric
                            if (bunwindSpeedValue != null) {
                                val startTime = bunwindSpeedValue.value
                                val buntemp =
                                    formatConditionValue(
                                        activity,
                                        conditionData,
                                        UnitType.PRESSURE
                                    )
                                activity.binding?.content?.cityName?.text = buntemp.toString()
                            }
                        }
                        val bunwindSpeeKph =
                            getUnitLabel(
                                activity,
                                UnitType.PRESSURE
                            )
                        activity.binding?.content?.windSpeedText?.text = bunwindSpeeKph
                        // The notification is refreshed with the activity's current condition and
                        // view model each time this section renders.
                        activity.showWeatherNotification(
                            activity.currentCondition,
                            activity.viewModel
                        )
                        // First-run alarm setup: while isAlarmSet is false, alarms are scheduled
                        // at 6:00 and 18:00 along with the refresh alarm. The hours, minutes and
                        // off flags are stored, and isAlarmSet is written true so later renders
                        // skip this block.
                        val prefs = AppPreferences.Factory.getInstance(activity)
                        val isSet = prefs.getBoolean("isAlarmSet")
                        if (isSet == false) {
                            setAlarm(activity, 6, 0, 1)
                            setAlarm(activity, 18, 0, 0)
                            scheduleRefreshAlarm(activity)
                            AppPreferences.Factory.getInstance(activity)
                                .putInt2("hourday", 6)
                            AppPreferences.Factory.getInstance(activity)
                                .putInt2("minutday", 0)
                            AppPreferences.Factory.getInstance(activity)
                                .putInt2("hournight", 18)
                            AppPreferences.Factory.getInstance(activity)
                                .putInt2("minutnight", 0)
                            AppPreferences.Factory.getInstance(activity)
                                .putBoolean2("isDayoff", false)
                            AppPreferences.Factory.getInstance(activity)
                                .putBoolean2("isNightoff", false)
                            AppPreferences.Factory.getInstance(activity)
                                .putBoolean2("isAlarmSet", true)
                            AppPreferences.Factory.getInstance(activity)
                                .putBoolean2("isdaynightoff", false)
                        }
                        // incrementForecastCount runs once after the current conditions are drawn
                        // and once more after the hourly section below.
                        activity.viewModel?.incrementForecastCount()

                    }
                    val hourlyList = activity.hourForecasts
                    if (hourlyList != null) {
                        Log.e("TAG", "permlog: setHourlyData:")
                        // Null entries are dropped first, so the six-item cap counts only real
                        // forecasts: 10 entries with 2 nulls leave 8, of which the first 6 go to
                        // the charts.
                        val validItems = mutableListOf<HourForecast>()
                        if (!hourlyList.isEmpty()) {
                            for (i in 0 until hourlyList.size) {
                                val item = hourlyList[i]
                                if (item != null) {
                                    validItems.add(item)
                                }
                            }
                            val cappedList = mutableListOf<HourForecast>()
                            // Charts are bound only with at least six valid items, and the same
                            // six-item list feeds the temperature, wind and rain charts. With five
                            // or fewer, or an empty list, pollenLayout is shown instead and no
                            // chart is bound.
                            if (validItems.size > 5) {
                                val min = minOf(validItems.size, 6)
                                cappedList.addAll(validItems.subList(0, min))
                                if (cappedList.size == 0) {
                                    activity.binding?.content?.pollenLayout?.visibility = View.VISIBLE
                                } else {
                                    activity.binding?.content?.pollenLayout?.visibility = View.GONE
                                }
                                bindHourlyTempChart(
                                    activity, activity.binding?.content?.temperatureChart, cappedList
                                )
                                bindHourlyWindChart(
                                    activity, activity.binding?.content?.pressureChart, cappedList
                                )
                                bindHourlyRainChart(
                                    activity, activity.binding?.content?.rainChart, cappedList
                                )
                            } else {
                                activity.binding?.content?.pollenLayout?.visibility = View.VISIBLE
                            }
                        } else {
                            activity.binding?.content?.pollenLayout?.visibility = View.VISIBLE
                        }
                        activity.viewModel?.incrementForecastCount()
                    }
                    val dailyList = activity.dailyForecasts
                    if (dailyList != null) {
                        Log.e("TAG", "permlog: setDaysData:")
                        // DaysDataCoroutine processes the daily list on the IO dispatcher inside
                        // lifecycleScope, so the work is cancelled when the activity's lifecycle
                        // is destroyed.
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { DaysDataCoroutine(activity, dailyList).run() }
                        )
                    }
                }
            }
        }

        1 -> {
            run {
                // Search emits a GeoLocationState; loading states are ignored entirely.
                val activity = activity as SearchActivity
                val result = newValue as GeoLocationState
                if (result.loading) return@run
                when {
                    // The error is checked before locations, so a state carrying both only reports
                    // the error.
                    result.error != null -> {
                        activity.showError()

                    }

                    result.locations != null -> {

                        // The list is read from the view model's hourlyForecastState rather than
                        // from result, and only its first entry is used; a null first entry leaves
                        // the screen unchanged with no error shown.
                        val locations = activity.viewModel?.hourlyForecastState?.value?.locations
                        if (locations != null && locations.size > 0) {
                            val firstLocation = locations[0]
                            if (firstLocation != null) {
                                Log.e(
                                    "TAG",
                                    "permlog:s_act   weatherState7Observer ")
                                activity.selectedLocation = firstLocation
                                // This stops activity.weatherState7Observer from receiving later
                                // hourlyForecastState values before the save, fetch and ad run.
                                activity.viewModel?.hourlyForecastState?.removeObserver(
                                    activity.weatherState7Observer
                                )

                                val lat =
                                    firstLocation.geoPosition.latitude
                                val lon =
                                    firstLocation.geoPosition.longitude
                                // The location key, time zone, city and country are persisted to
                                // preferences. The key and time zone are also put in
                                // c_2.
                                AppPreferences.Factory.getInstance(activity).putString2("locationkey", firstLocation.key)
                                AppPreferences.Factory.getInstance(activity).putString2("timezone", firstLocation.timeZone?.name)
                                AppPreferences.Factory.getInstance(activity).putString2("city", firstLocation.englishName)
                                AppPreferences.Factory.getInstance(activity).putString2("country", firstLocation.country?.englishName)
                                com.google.gson.internal.c_2.locationKey = firstLocation.key
                                com.google.gson.internal.c_2.timeZone = firstLocation.timeZone?.name
                                // The fetch, hiding loadingView and the full-screen ad all require
                                // a non-null location key. The fetch also needs a repository, but
                                // without one the loading view is still hidden and the ad still
                                // shown.
                                if (com.google.gson.internal.c_2.locationKey != null) {
                                    activity.repository?.let {
                                        // Passes the first location's coordinates and the
                                        // application context rather than the activity itself.
                                        fetchWeatherData(
                                            lat,
                                            lon,
                                            it,
                                            false,
                                            firstLocation,
                                            true,
                                            context = activity.applicationContext
                                        )
                                    }
                                    activity.binding?.loadingView?.visibility = View.GONE
                                    // The ad uses the activity's fullAdsId and fullAdsKey with an
                                    // AdCallback built around the same activity.
                                    CoreController.getInstance()
                                        .showFullAds(
                                            activity,
                                            activity.fullAdsId,
                                            activity.fullAdsKey,
                                            AdCallback(activity)
                                        )
                                }
                            }
                        } else {
                            // No city has that name.
                            activity.showError()
                        }
                    }
                }

            }
        }

        2 -> {
            run {
                val activity = activity as DaysActivity
                // Days screen: loading states return early, and a non-null forecast in the emitted
                // state only acts as the trigger; the list itself is read from
                // viewModel.airQualityState.
                val result = newValue as DailyForecastState
                if (result.loading) return@run
                if (result.forecast != null) {
                    val forecastResponse = activity.viewModel?.airQualityState?.value?.forecast
                    if (forecastResponse != null) {
                        val dailyForecasts = forecastResponse.dailyForecasts
                        if (dailyForecasts != null && dailyForecasts.size > 0) {
                            val dailyList = forecastResponse.dailyForecasts
                            if (dailyList != null) {
                                val viewModel = activity.viewModel
                                if (viewModel != null) {
                                    // addDailyForecast runs in viewModelScope, so it survives
                                    // activity recreation and is cancelled when the view model is
                                    // cleared; the list is cast to ArrayList before the call.
                                    viewModel.viewModelScope.launch(
                                        block = { viewModel.addDailyForecast(dailyList as ArrayList<DailyForecasts>) }
                                    )
                                }

                            }
                        }

                    }
                }
            }
        }


        else -> {
            run {
                val activity = activity as HourlyActivity
                // Hourly screen: only an emitted value of exactly 2 reveals containerOne. The
                // forecast coroutine starts only when more than five daily forecasts are held,
                // e.g. six or more.
                val result = newValue as Int?
                if (result != null) {
                    if (result == 2) {
                        activity.binding?.containerOne?.visibility = View.VISIBLE
                        val dailyList3 = activity.dailyForecasts
                        if (dailyList3?.size!! > 5) {
                            // ObserveForecastCoroutine is launched on the Default dispatcher
                            // within the activity's lifecycleScope, so it is cancelled along with
                            // that lifecycle.
                            activity.lifecycleScope.launch(
                                Dispatchers.Default,
                                block = { activity.ObserveForecastCoroutine(activity) }
                            )
                        }
                    }
                }
            }

        }

    }
}
}

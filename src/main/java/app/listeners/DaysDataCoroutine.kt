/*
 * Fills the main screen's daily section on the main thread from a list of daily forecasts: sunrise
 * and sunset, today's rain chance and high/low, moon-phase labels and up to seven day rows in the
 * ad container. Most views read the constructor list, but widgets, the two-page forecast pager and
 * the notification read the activity's own dailyForecasts and currentCondition. The view model's
 * forecast count goes up once per run, even when the list is empty.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.adsession.AdUtils
import app.screens.DayPagerAdapter
import app.screens.appendDegree
import app.screens.formatDateTime
import app.screens.formatEpoch
import app.screens.formatWeekdayLong
import app.screens.getDayIcon
import app.screens.getTempHigh
import app.screens.getTempLow
import app.screens.loadSavedLocation
import widgetutils.updateAllWidgets
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class DaysDataCoroutine(private val activity: MainActivity, private val dailyForecasts: List<DailyForecasts>) {
    /**
     * Must be called from a coroutine; it switches to Dispatchers.Main because every step below
     * touches views.
     */
    suspend fun run() {
        withContext(Dispatchers.Main) {
            val adContainer = activity.binding?.content?.adContainer
            if (dailyForecasts.isNotEmpty()) {
                var listOfDescription: ViewPager2? = null
                // Clears rows from an earlier run so repeated calls do not stack duplicate days.
                adContainer?.removeAllViews()
                // A null timezone skips the sunrise and sunset update below.
                val timezone = com.google.gson.internal.c_2.timeZone
                val selectedItemPosition = activity.selectedIndex

                selectedItemPosition
                // Only the first day's sun data feeds the sunrise and sunset display.
                val epochRise = dailyForecasts[0]?.sun?.epochRise
                val epochSet = dailyForecasts[0]?.sun?.epochSet
                if (epochRise != null && epochSet != null) {
                    try {
                        // Each epoch is formatted to an hour or minute string and parsed to Int; a
                        // rise at 06:45 local gives 6 and 45. A parse failure is caught below and
                        // leaves the sun display unchanged.
                        val formatCity = timezone?.let { formatEpoch(epochRise, "HH", it) }?.toInt()
                        Log.e("TAG", "initSun:$formatCity", )
                        val formatCity1 = timezone?.let { formatEpoch(epochRise, "mm", it) }?.toInt()
                        val formatCity2 = timezone?.let { formatEpoch(epochSet, "HH", it) }?.toInt()
                        val formatCity3 = timezone?.let { formatEpoch(epochSet, "mm", it) }?.toInt()
                        // All four parts and the timezone must be present before the activity gets
                        // them.
                        if ( formatCity != null && formatCity2 != null && formatCity1!= null && formatCity3!= null && timezone !=null) {
                            activity.setSunriseSunset(timezone, formatCity, formatCity1,formatCity2,formatCity3)
                        }

                    } catch (ex: Exception) {
                        Log.d("TAG", "initSun: ${ex.message}")

                    }
                }
                // The first day's rain chance is rounded; if it is null the template prints
                // "null".
                activity.binding?.content?.percentText?.text = "${dailyForecasts[0]?.day?.rainProbability?.let { Math.round(it) }}"
                activity.binding?.content?.statusText3?.text = "${dailyForecasts[0]?.day?.rainProbability?.let { Math.round(it) }}%"
                activity.binding?.content?.lastUpdatedText?.text = "H: ${(appendDegree(getTempHigh(activity, dailyForecasts[0])))}"
                activity.binding?.content?.alertMessage?.text = "L: ${appendDegree(getTempLow(activity, dailyForecasts[0]))}"
                // Every day is scanned and later matches overwrite earlier ones, so the last Full
                // or New day fills one label pair and the last First or Last quarter fills the
                // other; with no match those labels keep their old text.
                repeat(dailyForecasts.size) { i ->
                    if (dailyForecasts[i]?.moon?.phase == "Full") {
                        activity.binding?.content?.sunriseText?.text = "Full Moon"
                        activity.binding?.content?.precipitationText?.text =
                            dailyForecasts[i]?.date.formatDateTime(outPattern = "dd MMM")
                    } else if (dailyForecasts[i]?.moon?.phase == "New") {
                        activity.binding?.content?.sunriseText?.text = "New Moon"
                        activity.binding?.content?.precipitationText?.text =
                            dailyForecasts[i]?.date.formatDateTime(outPattern = "dd MMM")
                    }
                    if (dailyForecasts[i]?.moon?.phase == "First") {
                        activity.binding?.content?.tempLowText?.text = "First Quarter"
                        activity.binding?.content?.tempHighText?.text =
                            dailyForecasts[i]?.date.formatDateTime(outPattern = "dd MMM")
                    } else if (dailyForecasts[i]?.moon?.phase == "Last") {
                        activity.binding?.content?.tempLowText?.text = "Last Quarter"
                        activity.binding?.content?.tempHighText?.text =
                            dailyForecasts[i]?.date.formatDateTime(outPattern = "dd MMM")
                    }
                }

                // Rows are added in list order and the break below stops after index 6, so at most
                // seven rows appear.
                for (index4 in dailyForecasts.indices) {
                    val inflate = activity.layoutInflater.inflate(R.layout.dayweatherlayout,null)
                    // The divider is hidden on index 6, the last row that can be shown.
                    if (index4 >= 6) {
                        inflate.findViewById<View>(R.id.viewLine)?.setVisibility(
                            View.GONE)
                    }

                    // Each row passes its own index to DayClickListener, so a click acts on that
                    // day.
                    inflate.findViewById<ConstraintLayout>(R.id.mainLayout)?.setOnClickListener(
                        DayClickListener(index4,dailyForecasts,activity))
                    inflate.findViewById<TextView>(R.id.tvTemperatureLow)?.setText(appendDegree(getTempHigh(activity, dailyForecasts[index4])))
                        inflate.findViewById<TextView>(R.id.tvTemperatureHigh)
                        ?.setText(appendDegree(getTempLow(activity, dailyForecasts[index4]))
                        )
                        inflate.findViewById<TextView>(R.id.description)?.setText(
                            dailyForecasts[index4]?.day?.iconPhrase
                    )
                    // The icon loads only when the day has data; the !! throws if the row layout
                    // has no weatherCondition view.
                    dailyForecasts[index4]?.day?.let { day ->
                        Glide.with(activity).load(getDayIcon(day.icon)).into(inflate.findViewById<ImageView>(R.id.weatherCondition)!!)
                        }
                    // A null probability is not equal to 0, so it takes the else branch and shows
                    // "null%".
                    val rainProbability = dailyForecasts[index4]?.day?.rainProbability?.toInt()
                    if (rainProbability ==0) {
                        inflate.findViewById<Group>(R.id.loc2)?.setVisibility( View.GONE)
                        inflate.findViewById<TextView>(R.id.mPercentageRainfall)?.setVisibility(View.GONE)
                    } else {
                        // The loc2 group is hidden in both branches; only the percentage text
                        // depends on the value.
                        inflate.findViewById<Group>(R.id.loc2)?.setVisibility(View.GONE)
                        inflate.findViewById<TextView>(R.id.mPercentageRainfall)?.setVisibility( View.VISIBLE)
                        inflate.findViewById<TextView>(R.id.mPercentageRainfall)?.setText("${rainProbability}%")
                    }
                    // Row 0 is labeled with the today string; every other row uses the long
                    // weekday name of its date.
                    val string =
                        if (index4 == 0) {
                            activity.getString(R.string.today)
                        } else {
                            dailyForecasts[index4]?.date.formatWeekdayLong().toString()
                        }


                    inflate.findViewById<TextView>(R.id.tvDay)?.setText(string)
                    inflate.findViewById<TextView>(R.id.tvDate)?.setText("${dailyForecasts[index4]?.date}".formatDateTime("yyyy-MM-dd'T'HH:mm:ssXXX"))
                    adContainer?.addView(inflate)
                    // Checked after addView so that the row at index 6 is still shown.
                    if (index4 >= 6) {
                            break
                    }
                }

                // Reads the activity's list rather than the constructor's; it must be non-null
                // here or the !! throws.
                if (activity.dailyForecasts?.size!! > 0) {
                    activity.dailyForecasts?.get(0)?.let { dailyForecast ->
                        activity.currentCondition?.let { currentCondition ->
                            updateAllWidgets(activity, currentCondition, dailyForecast, activity.dailyForecasts?.toList() ?: emptyList(),"activity")
                            try {
                                // The pager gets an adapter only when a saved location loads;
                                // otherwise its adapter is set to null.
                                val dailyPagerAdapter = loadSavedLocation(activity, activity.viewModel)?.let { savedLocation ->
                                    DayPagerAdapter(listOf("item1", "item2"), currentCondition, dailyForecast, savedLocation)
                                }
                                listOfDescription = activity.binding?.content?.forecastPager
                                listOfDescription?.adapter = dailyPagerAdapter
                                val forecastPager = activity.binding?.content?.forecastPager
                                // The indicator is attached only when the pager has an adapter;
                                // any exception in this block is swallowed, leaving the pager as
                                // far as it got.
                                if (forecastPager?.adapter != null) {
                                    activity.binding?.content?.pageIndicator?.setViewPager2(forecastPager)
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                // The notification is shown whenever a current condition exists, independent of
                // the pager outcome.
                activity.currentCondition?.let { currentCondition ->
                    activity.showWeatherNotification(currentCondition, activity.viewModel)
                }

            }
            // Outside the emptiness check, so an empty list still counts as a forecast pass.
            activity.viewModel?.incrementForecastCount()
        }
    }
}

/*
 * Selects the day tab whose date matches a given date string. It formats the input and each daily
 * forecast date with the same pattern and compares the two strings, so only the formatted form has
 * to match.
 */
package weatherforecast.radar.widget

import com.google.android.material.tabs.TabLayout
import app.screens.formatDateTime
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class MainActivityDateTabSelector(
    private val dailyForecasts: List<DailyForecasts?>,
    private val activity: MainActivity
) : (String) -> Unit {

        override fun invoke(dategeto: String) {
            val selectedTabDate: String =
                dategeto.formatDateTime(("yyyy-MM-dd'T'HH:mm:ssXXX"))


            activity.binding?.content?.tabs?.let { selecteTab ->


                for (i in 0..(dailyForecasts.size - 1)) {
                    val dailyForecast: String = dailyForecasts?.get(i)?.date.toString().formatDateTime(
                        ("yyyy-MM-dd'T'HH:mm:ssXXX")
                    )
                    // getTabAt returns null when there are fewer tabs than forecasts.
                    val tab: TabLayout.Tab? = selecteTab?.getTabAt(i)



                    if (selectedTabDate == dailyForecast) {
                        tab?.select()

                        break
                    }
                }
            }


        }
    }

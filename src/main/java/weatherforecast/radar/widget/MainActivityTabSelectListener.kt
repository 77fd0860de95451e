/*
 * When a day tab is selected, scrolls the hourly list to that day. It finds the first hourly entry
 * whose formatted time equals the tab's formatted daily date.
 */
package weatherforecast.radar.widget

import com.google.android.material.tabs.TabLayout
import ads.helpers.AdUtils
import app.screens.formatDateTime
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class MainActivityTabSelectListener constructor(
    private val dailyForecasts: List<DailyForecasts?>?,
    private val activity: MainActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {

        val currentTabPosition = tab.position
        AdUtils.logError("setDayscardData: ", currentTabPosition, "TAG")
        // The tab position is used directly as an index into dailyForecasts, so tabs and daily
        // forecasts must share one order.
        val tabDate: String =
            dailyForecasts?.get(currentTabPosition)?.date.toString().formatDateTime("yyyy-MM-dd'T'HH:mm:ssXXX")


        // These are the adapter's current items, which are the every-third-hour list set by
        // MainActivityHourlyAdapterUpdate. So pos indexes that thinned list, not the raw hours.
        val forecasdatttdfa: List<HourForecast?>? = activity.hourAdapter?.forecasts

        /* <<  change in rv          ----------------------------------------*/

        if (forecasdatttdfa?.size!! > 0) {

            // Only the first matching hour is used. With no match, the list does not scroll.
            for (pos in forecasdatttdfa?.indices!!) {
                if (forecasdatttdfa?.get(pos)?.dateTime.formatDateTime(
                        "yyyy-MM-dd'T'HH:mm:ssXXX"
                    ) == tabDate
                ) {

                    // The first tab always scrolls to the top and the last tab to the final item.
                    // A middle tab scrolls three items past the match, so a match at pos 4 on tab
                    // 1 scrolls to 7.
                    if (currentTabPosition == 0) {


                        activity.binding?.content?.hourlyList?.layoutManager?.scrollToPosition(0)//fixed position


                    } else if (currentTabPosition == activity.binding?.content?.tabs?.tabCount!! - 1) {

                        activity.binding?.content?.hourlyList?.layoutManager?.scrollToPosition(
                            forecasdatttdfa?.size!! - 1
                        )

                    } else {
                        activity.binding?.content?.hourlyList?.layoutManager?.scrollToPosition(
                            pos + 3
                        )
                    }


                    break

                }
            }
        }


    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

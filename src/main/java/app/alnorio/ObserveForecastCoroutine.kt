/*
 * Builds the hourly screen's five day pages and then wires the pager, tabs and tab styling to
 * them. The loop groups hourlyForecasts under each of the first five dailyForecasts by comparing
 * formatted dates. Each day's list starts with a chart entry, and the loop fills in that day's
 * dateconverted and dayname. The result is appended to listItems as a ForecastKeyValue. It then
 * switches to the main dispatcher, builds an HourlyPagerAdapter over listItems, attaches it to the
 * ViewPager and TabLayout, and gives each tab a custom view read from the adapter's forecastDays.
 * Fields such as dailyForecasts, hourlyForecasts, listItems and binding come from the receiver,
 * while the activity parameter goes to the adapter and supplies the selected tab colors.
 */
package app.alnorio

import ads.helpers.AdUtils
import app.screens.ForecastKeyValue
import app.screens.formatDateTime
import app.screens.formatWeekdayShort
import app.screens.getDayIcon
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.hourly.HourlyActivity

/**
 * dailyForecasts must hold at least five entries, or the indexing below throws. listItems is only
 * appended to, so each call adds five more pages after any already there.
 */
suspend fun HourlyActivity.ObserveForecastCoroutine(activity: HourlyActivity) {


    android.util.Log.e("TAG", "observeForeCastFromDB:background thread")


    for (i in 0 until 5) {


        // Each day's list starts with an entry flagged to show the charts
        val listsub: ArrayList<HourForecast> = ArrayList<HourForecast>()

        // This flagged entry sits at index 0 of every day's list; HourlyForecastAdapter draws it
        // as the chart row and leaves it out of the chart data.
        val example = HourForecast()
        example.isGraph = true
        listsub.add(example)

        val date = dailyForecasts[i].date
        val formatted_date = date.formatDateTime()


        // Every hourly entry is checked for every day. An hour joins a day when both dates format
        // the same way by default. Null entries are skipped, and the hours keep their original
        // order.
        for (item in hourlyForecasts) {


val itemsDate = item?.dateTime.formatDateTime()


if (formatted_date == itemsDate) {
    if (item != null) listsub.add(item)

} else {
    continue
}

        }


        // The timestamp is parsed as ISO 8601 with a zone offset and rewritten as an abbreviated
        // month and two-digit day; the tab views read it back later.
        dailyForecasts[i].dateconverted = dailyForecasts[i]?.date.formatDateTime(
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "MMM dd"
        )
        dailyForecasts[i].dayname = formatWeekdayShort(dailyForecasts[i]?.date)

// Pages are appended in day order, so the page at index i and tab i describe the same day.
listItems.add(

            ForecastKeyValue(

                dailyForecasts[i],listsub
            )

)

    }




    // Everything from here on touches views, so it runs on the main dispatcher.
    withContext(Dispatchers.Main)
    {

        android.util.Log.e("TAG", "observeForeCastFromDB:mainthread")

        binding?.containerOne?.visibility = View.GONE


// The adapter is null when binding or containerFour is null; then the pager gets no adapter and
// the tab loop skips every custom view.
val pagerAdapter =
    binding?.containerFour?.let {
        HourlyPagerAdapter(
            activity,
            activity,
            listItems,
            it
        )
    }

        binding?.viewPager?.setOffscreenPageLimit(1)

        binding?.viewPager?.adapter = pagerAdapter

        // setupWithViewPager creates the tabs from the adapter's pages, which is why the
        // custom-view loop must come after it.
        binding?.let { it.tabLayout?.setupWithViewPager(it.viewPager) }

        // The tab indicator is set up only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val indicatorTabs = binding?.tabLayout
            if (indicatorTabs != null) {
                val indicator = x9.c_2::class.java.newInstance()
                indicator.tabLayout = indicatorTabs
                indicator.context = indicatorTabs.context
                // 5dp, converted to pixels
                indicator.gap = Resources.getSystem().displayMetrics.density.times(5).toInt()
                indicator.height = -1
                indicator.width = -1
                indicator.tabLayout?.post(x9.b_2(indicator))
            }
        }


        val tabs = binding?.tabLayout
        if (tabs != null) {
        for (i in 0 until tabs.getTabCount()) {
            val tab = tabs.getTabAt(i)!!



            var view: View? = null

            if (pagerAdapter != null) {
                val context = pagerAdapter.context

                // A null parent is passed because setCustomView attaches the view to the tab
                // afterwards.
                view = android.view.LayoutInflater.from(context)
                    .inflate(2131558486, null)


//tab content items

                val time = view.findViewById<TextView>(

                    weatherforecast.radar.widget.R.id.time
                )

                val precip = view.findViewById<TextView>(2131363092)



                val day_name = view.findViewById<TextView>(2131363328)


                val day_icon = view.findViewById<ImageView>(2131362558)



                val dayArray =
                    pagerAdapter.forecastDays


                val formattedTime = dayArray?.get(i)?.dailyForecast?.dateconverted
                val dayName = dayArray?.get(i)?.dailyForecast?.dayname



                val precipProbability = dayArray?.get(i)?.dailyForecast?.day?.rainProbability?.toInt()


                // A probability of 0 makes the text INVISIBLE, which keeps its space so tabs stay
                // aligned; a missing day gives null, which is not 0, so the text shows "null%".
                if (precipProbability != 0) {
                    precip?.visibility = View.VISIBLE
                } else {
                    precip?.visibility = View.INVISIBLE
                }
                precip.text = "$precipProbability%"


                val dayIcon = dayArray?.get(i)?.dailyForecast?.day

                if (dayIcon != null) {

                    val getIcon = getDayIcon(dayIcon.icon)

                    day_icon?.let {
                        AdUtils.loadImageResource(
                            getIcon,
                            Glide.with(context),
                            it
                        )
                    }


                }


                time.text = formattedTime
                day_name.text = dayName
            }
            // When there is no adapter, view stays null and the tab keeps its default content.
            tab.setCustomView(view)
        }
        }






        binding?.viewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change asks the adapter to initialize the page now in view.
            override fun onPageSelected(position: Int) {
                android.util.Log.e("Price_PagerAdapter", "onPageSelected: " + "")


                if (pagerAdapter != null) {
                    pagerAdapter.initializeItem(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        // Selected and reselected tabs get the card fill and stroke from color resources;
        // unselected tabs go back to fixed colors that Color.parseColor reads as #AARRGGBB, so
        // both carry partial alpha.
        binding?.tabLayout?.addOnTabSelectedListener(
            object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: com.google.android.material.tabs.TabLayout.Tab?) {
                    android.util.Log.e("TAG", "tablog: " + "onTabSelected")


                    if (p0 != null) {
                        val background = p0.customView?.findViewById(
                            2131362696
                        ) as com.google.android.material.card.MaterialCardView?
                        if (background != null) {
                            background.setCardBackgroundColor(activity.resources.getColor(2131099726))
                        }
                    }
                    if (p0 != null) {
                        val background = p0.customView?.findViewById(
                            2131362696
                        ) as com.google.android.material.card.MaterialCardView?
                        if (background != null) {
                            background.setStrokeColor(activity.resources.getColor(2131100510))
                        }
                    }

                }

                override fun onTabUnselected(p0: com.google.android.material.tabs.TabLayout.Tab?) {
                    android.util.Log.e("TAG", "tablog: " + "onTabUnselected")

                    // This assumes the TabLayout never passes a null tab when unselecting.
                    val background = p0!!.customView?.findViewById(
                        2131362696
                    ) as com.google.android.material.card.MaterialCardView?
                    if (background != null) {
                        background.setCardBackgroundColor(android.graphics.Color.parseColor("#332943ae"))
                    }
                    val border =
                        p0.customView?.findViewById(2131362696) as com.google.android.material.card.MaterialCardView?
                    if (border != null) {
                        border.setStrokeColor(android.graphics.Color.parseColor("#80ffffff"))
                    }

                }

                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                    android.util.Log.e("TAG", "tablog: " + "onTabReselected")

                    if (tab != null) {
                        val background = tab.customView?.findViewById(
                            2131362696
                        ) as com.google.android.material.card.MaterialCardView?
                        if (background != null) {
                            background.setCardBackgroundColor(activity.resources.getColor(2131099726))
                        }
                    }
                    if (tab != null) {
                        val border = tab.customView?.findViewById(
                            2131362696
                        ) as com.google.android.material.card.MaterialCardView?
                        if (border != null) {
                            border.setStrokeColor(activity.resources.getColor(2131100510))
                        }
                    }
                }
            }
        )

        // If tab 0 is already selected after setupWithViewPager, this reaches onTabReselected,
        // which paints the same colors as onTabSelected, so the first tab gets the selected look
        // either way.
        binding?.tabLayout?.getTabAt(0)?.select()


    }

}

/*
 * Pages a list of days through a ViewPager, with one inflated hourly layout per day, each filled
 * by a HourlyForecastAdapter over that day's hour forecasts. instantiateItem only inflates the
 * page, records it and marks it ready. Filling the page and adding it to its container happens in
 * initializeItem, which runs at once for page 0 and must be called from outside for other pages.
 * The per-position ready and initialized flags let each page be filled once, until destroyItem
 * clears initialized.
 */
package app.alnorio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.screens.ForecastKeyValue
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.hourly.HourlyActivity
import java.util.ArrayList

class HourlyPagerAdapter(
    val context: HourlyActivity,
    private val activity: HourlyActivity,
    stringList: ArrayList<ForecastKeyValue>,
    rootView: ConstraintLayout
) : PagerAdapter() {
    val forecastDays: List<ForecastKeyValue?>?
    private val rootView: ViewGroup
    private var inflater: LayoutInflater? = null
    /**
     * initialized means the page has been filled, and ready means its view has been inflated. Both
     * are sized by the day list, so positions must stay below its size.
     */
    private var initialized: BooleanArray? = null
    private var ready: BooleanArray? = null
    /**
     * Indexed by page position and capped at MAX_PAGES, so more than 16 days would index past
     * them. init fills them with empty LinearLayouts so no entry is null before instantiateItem
     * stores the real ones.
     */
    private var containers: Array<ViewGroup?>? = null
    private var views: Array<View?>? = null

    init {
        this.forecastDays = stringList
        this.rootView = rootView
        inflater = LayoutInflater.from(context)
        initialized = BooleanArray(stringList.size)
        ready = BooleanArray(stringList.size)
        containers = arrayOfNulls(MAX_PAGES)
        for (i in containers!!.indices) {
            containers!![i] = LinearLayout(this.context)
        }
        views = arrayOfNulls(MAX_PAGES)
        for (i in views!!.indices) {
            views!![i] = LinearLayout(this.context)
        }
        util.ArrayUtils.reset(initialized!!)
        util.ArrayUtils.reset(ready!!)
    }

    /**
     * Removes the page and clears its initialized flag, so a revisited page is filled again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        initialized!![position] = false
    }

    override fun getCount(): Int {
        return forecastDays!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            inflater!!.inflate(R.layout.hourly_forecast_fragment, container, false)

        // The inflated view is not added to container here, so for pages after 0 it stays detached
        // until initializeItem adds it.
        containers!![position] = container
        views!![position] = view
        ready!![position] = true
        if (position == 0) {
            initializeItem(position)
        }
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun initializeItem(index: Int) {
        var view: View
        var rv: RecyclerView?
        if (ready!![index]) {
            if (!initialized!![index]) {

                initialized!![index] = true

                a1.a_2.w("initializeItem:", index, "Price_PagerAdapter")
                if (views!![index] != null) {
                    view = views!![index]!!
                    rv = view.findViewById(R.id.rv)
                    val llTemp = view.findViewById<LinearLayout>(R.id.ll_temp)
                    val hourlyForecastAdapter =
                        HourlyForecastAdapter(activity, rootView)
                    // A null day or hour list makes this cast throw, after initialized has already
                    // been set.
                    hourlyForecastAdapter.items = forecastDays!![index]?.hourForecasts as MutableList<HourForecast>
                    rv?.adapter = hourlyForecastAdapter

                    if (forecastDays!![index]?.hourForecasts != null && llTemp != null) {
                        llTemp.removeAllViews()
                    }

                    // addView throws if the view already has a parent, and that exception is
                    // swallowed here.
                    try {
                        containers!![index]?.addView(view)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    companion object {
        private const val MAX_PAGES = 16
    }
}

/*
 * Finds which day the activity was opened for, then builds the day pager and its tabs on the main
 * thread. The loop matches each entry of dayList against the intent's "date" extra to get a tab
 * index. The UI block then wires a DayPagerAdapter over the non-null pagerForecasts into the
 * activity's view pager and links the tab layout to it. A tab listener recolors card views and
 * reports the chosen position back to the adapter. Finally each tab gets a custom view, the
 * matched tab is selected and containerOne is hidden.
 */
package weatherforecast.radar.widget.days

import ads.helpers.AdUtils
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import app.dayforecast.DayPagerAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import x9.b_2
import x9.c_2

/**
 * The activity is used both as context and as shared state, since the pager adapter is stored on
 * it and read back later.
 */
class DayIndexFinder(
    private val dayList: List<DailyForecasts?>,
    private val activity: DayDetailActivity,
    private val pagerForecasts: List<DailyForecasts?>
) {


    /**
     * The search runs in the caller's coroutine context, while all view work is switched to
     * Dispatchers.Main, so this must be called from a coroutine.
     */
    suspend fun load() {

        Log.e("TAG", "ddt: io")
        var index = -1  // To store the found index, or -1 if not found

        for ((i, day) in dayList.withIndex()) {
            // A null entry becomes the string "null", so it never matches a real date, and a
            // missing extra matches nothing. The first match wins because of the break.
            if (day?.date.toString() == activity.intent.getStringExtra("date")) {
                index = i  // Found the day, store the index
                break
            }
        }

        withContext(Dispatchers.Main) {
            Log.e("TAG", "ddt: main")

            // If binding or containerThree is null, pagerAdapter becomes null and the pager
            // receives a null adapter below.
            activity.pagerAdapter =
                activity.binding?.containerThree?.let {
                    DayPagerAdapter(
                        activity,
                        pagerForecasts.filterNotNull(), it,
                        activity,
                        activity.indices
                    )
                }
            activity.binding?.viewPager?.offscreenPageLimit = 1
            activity.binding?.viewPager?.setAdapter(activity.pagerAdapter)
            // Clearing listeners first keeps repeated calls to load from stacking several
            // selection listeners on the same tabs.
            activity.binding?.tabLayout?.clearOnTabSelectedListeners()

            Log.e("TAG", "onCreate: dispaturemain")
            // This must come after setAdapter, because the tabs are rebuilt from the adapter's
            // pages.
            activity.binding?.let { it.tabLayout?.setupWithViewPager(it.viewPager) }
            Log.e("TAG", "onCreate: dispaturemain")
            val version = Build.VERSION.SDK_INT
            if (version >= 23) {
                try {
                    // Custom tab indicator bound to the tab layout
                    activity.binding?.tabLayout?.let {
                        c_2::class.java.newInstance()
                            .apply {
                                tabLayout = it
                                context = it.context
                                // Converts 5 dp to pixels with the system density, for example 5 ×
                                // 3.0 = 15 px. Any exception from this setup is swallowed, so tab
                                // wiring continues without it.
                                gap = (5 * Resources.getSystem().displayMetrics.density).toInt()
                                height = -1
                                width = -1
                                tabLayout?.post(b_2(this))
                            }
                    }
                } catch (_: Exception) {
                }
            }


            activity.binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val tabLayout = it.customView
                        tabLayout?.let { inside ->
                            val rel = inside.findViewById<MaterialCardView>(R.id.cardView)
                            rel?.setCardBackgroundColor(activity.resources.getColor(R.color.darkPurple))
                        }
                    }
                    tab?.let {
                        val tabLayout = it.customView
                        tabLayout?.let { inside ->
                            val rel =
                                inside.findViewById<MaterialCardView>(R.id.cardView)
                            rel?.setStrokeColor(activity.resources.getColor(R.color.middleWhite))
                        }
                    }
                    if (tab != null) {
                        val pos = tab.position
                        // The adapter is kept in step with the tab the user picks.
                        activity.pagerAdapter?.currentPosition = pos
                        AdUtils.logError(
                            "Price_PagerAdapter: onTabSelected",
                            pos,
                            "TAG"
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Log.e("TAG", "onCreate: onTabUnselected")
                    val rel =
                        tab.customView?.findViewById<MaterialCardView>(R.id.cardView)
                    // Unselected tabs go back to fixed color literals instead of resource colors.
                    rel?.setCardBackgroundColor(Color.parseColor("#332943ae"))
                    tab.customView?.findViewById<MaterialCardView>(R.id.cardView)?.setStrokeColor(
                        Color.parseColor("#80ffffff")
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    Log.e("TAG", "onCreate: onTabReselected")
                }
            })
            activity.binding?.tabLayout?.let {
                // Custom views are set after the listener is added, so later selection changes
                // restyle these views.
                for (i in 0 until it.getTabCount()) {
                    var tab = it.getTabAt(i)
                    tab!!.setCustomView(activity.pagerAdapter?.createTabView(i))
                }
                // With no match, index stays at -1 and getTabAt returns null, so no tab is
                // selected.
                it.getTabAt(index)?.select()

            }
            Log.e("TAG", "onCreate: dispaturemain")


            // containerOne is hidden only once the pager and tabs are ready.
            activity.binding?.containerOne?.visibility = View.GONE


        }

    }
}

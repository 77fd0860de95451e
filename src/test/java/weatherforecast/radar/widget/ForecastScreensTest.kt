/*
 * Opens the screens the main screen's drawer leads to (hourly, days, day detail, air quality and
 * radar) with the extras the drawer sends. Before each test, @Before fills the database from the
 * local WeatherServer for one fixed position. Each test builds an activity through Robolectric and
 * waits with idleUntil for its asynchronous data. It then compares what the views show with rows
 * read back from the DAO. The recursive all helper finds views of one type anywhere under a pager,
 * which the hourly test uses to see which day's hours are on screen.
 */
package weatherforecast.radar.widget

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.alnorio.HourlyForecastAdapter
import app.alnorio.HourlyPagerAdapter
import app.dayforecast.DayPagerAdapter
import app.screens.fetchWeatherData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.indices.WeatherDataTest
import weather.indices.idleUntil
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.days.DayDetailActivity
import weatherforecast.radar.widget.days.DaysActivity
import weatherforecast.radar.widget.hourly.HourlyActivity
import weatherforecast.radar.widget.radarmap.RadarMapActivity

/** The forecast screens the main screen's drawer opens, on data fetched from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ForecastScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun fetchStoredLocation() {
        // Reading the property forces the shared server to start and set weather.server before the
        // fetch below.
        WeatherDataTest.server
        WeatherDatabase.instance = null
        AppPreferences.instance = null
        val prefs = AppPreferences.getInstance(context)
        prefs.putString("lat", "52.52")
        prefs.putString("lon", "13.405")
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        // Joined so that every screen opens on a filled database rather than racing its own load.
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, false, context).join() }
    }

    /** The Intent MainActivity's drawer sends. */
    private fun fromDrawer(screen: Class<*>) =
        Intent(context, screen).putExtra("lat", 52.52).putExtra("lon", 13.405)

    /**
     * A pre-order search below the receiver: each child is checked, then its subtree, so nested
     * matches are found too. The receiver itself is never included.
     */
    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) +
            ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun hourlyShowsTheHoursOfTheSelectedDay() {
        val activity = Robolectric.buildActivity(HourlyActivity::class.java, fromDrawer(HourlyActivity::class.java)).setup().get()
        val pager = activity.binding!!.viewPager
        idleUntil { pager.adapter != null }
        val days = (pager.adapter as HourlyPagerAdapter).forecastDays!!
        // Graph items are skipped and only the first ten characters of DateTime are kept. Each
        // shown hour thus reduces to its day, and the set holds one entry per day on screen.
        fun shownDays() = pager.all(RecyclerView::class.java).mapNotNull { it.adapter as? HourlyForecastAdapter }
            .flatMap { it.items.filter { it.isGraph != true }.map { it.DateTime.take(10) } }.toSet()
        // The pager starts on the first day, and only that day's hours may be shown.
        assertEquals(setOf(days[0]!!.dailyForecast.date.take(10)), shownDays())

        // Tab index 2 is the third day. The wait ends once that day's hours appear.
        activity.binding!!.tabLayout.getTabAt(2)!!.select()
        idleUntil { shownDays().contains(days[2]!!.dailyForecast.date.take(10)) }
        assertEquals(2, pager.currentItem)

        // Back on the first day its page is filled again, and the page left behind is gone
        activity.binding!!.tabLayout.getTabAt(0)!!.select()
        // Exact set equality proves the third day's page no longer contributes any hours.
        idleUntil { shownDays() == setOf(days[0]!!.dailyForecast.date.take(10)) }
    }

    @Test
    fun daysListsSevenDaysGatesMoreAndOpensTheTappedDay() {
        val activity = Robolectric.buildActivity(DaysActivity::class.java, fromDrawer(DaysActivity::class.java)).setup().get()
        val list = activity.binding!!.recyclerView
        // Elvis binds tighter than the comparison, so a container not yet inflated counts as 0
        // rows and the wait goes on.
        idleUntil { list.findViewById<ViewGroup>(R.id.daily_container)?.childCount ?: 0 > 0 }
        val rows = list.findViewById<ViewGroup>(R.id.daily_container)
        // Only seven rows are listed, though fifteen days are stored.
        assertEquals(7, rows.childCount)

        // The card leads to Premiumactivity, which gates the remaining days.
        activity.binding!!.cardView.performClick()
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(Premiumactivity::class.java.name, premium.component!!.className)

        // The fourth row must carry the date of the fourth stored forecast, so the list keeps the
        // DAO's order.
        rows.getChildAt(3).findViewById<View>(R.id.daily_item_layout).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DayDetailActivity::class.java.name, detail.component!!.className)
        val date = WeatherDatabase.getInstance(context).weatherDao().getDailyForecasts()[3].date
        assertEquals(date, detail.getStringExtra("date"))

        val screen = Robolectric.buildActivity(DayDetailActivity::class.java, detail).setup().get()
        val pager = screen.binding!!.viewPager
        idleUntil { pager.adapter != null }
        val pages = pager.adapter as DayPagerAdapter
        // The detail pager must open on the page of the tapped date.
        assertEquals(date, pages.forecasts[pager.currentItem].date)
    }

    @Test
    fun airQualityShowsTheStoredLocationsAqiAndTabsSwitchThePollutant() {
        val activity = Robolectric.buildActivity(AirQualityActivity::class.java, fromDrawer(AirQualityActivity::class.java)).setup().get()
        val binding = activity.binding!!
        // Waits until the screen has written its PM2.5 value.
        idleUntil { binding.pm25Value?.text?.isNotEmpty() == true }
        // The empty observer makes the LiveData active. Its value is then polled rather than read
        // in the callback.
        val stored = WeatherDatabase.getInstance(context).weatherDao().observeAirQualities().apply { observeForever {} }
        idleUntil { stored.value != null }
        val aqi = stored.value!!.data!!.iaqi!!.pm25!!.value!!
        // The shown value is the stored AQI rounded, e.g. 12.6 becomes "13".
        assertEquals(Math.round(aqi).toString(), binding.pm25Value!!.text.toString())
        assertEquals(app.screens.getAqiLabel(aqi, activity), binding.pm25Status!!.text.toString())

        binding.pm10Tab!!.performClick()
        // The first data set's y values are read after each tab click. Lists that differ show the
        // tab changed the plotted pollutant.
        val pm10 = binding.chart!!.data!!.dataSets[0].entries.map { it.y }
        binding.o3Tab!!.performClick()
        val o3 = binding.chart!!.data!!.dataSets[0].entries.map { it.y }
        assertTrue(pm10.isNotEmpty() && pm10 != o3)
    }

    @Test
    fun radarLoadsTheRadarPageForTheGivenPosition() {
        val activity = Robolectric.buildActivity(RadarMapActivity::class.java, fromDrawer(RadarMapActivity::class.java)).setup().get()
        // The page loaded in the WebView must be built from the drawer's latitude and longitude.
        assertEquals("https://www.windy.com/?52.52,13.405,5", shadowOf(activity.webView!! as WebView).lastLoadedUrl)
    }
}

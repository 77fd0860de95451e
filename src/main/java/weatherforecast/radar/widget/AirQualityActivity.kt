/*
 * Shows an air quality screen: it inflates a layout, checks that every required view is present,
 * wires a bottom banner ad, subscribes to stored air quality data and charts one pollutant's daily
 * averages. onCreate must run first, because it builds the binding that every later method reads
 * through the nullable binding field. The three tabs call selectTab, which restyles the tabs and,
 * when asked, calls showChart with whatever table is held in airQualityTable. showChart turns that
 * table's daily list into rounded chart entries, day labels and a padded y-range. The info buttons
 * open one dialog each through showInfoDialog.
 */
package weatherforecast.radar.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.Entry
import app.listeners.AirQualityTableHandler
import app.airquality.O3Item
import app.airquality.Pm10Item
import app.airquality.Pm25Item
import app.ui.binding.AirQualityBinding
import ads.core.CoreController
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import v3.AdLoadCallback
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.customviews.LineChartCustom
import app.screens.ChartValueFormatter
import app.screens.applyStatusBarTopMargin
import app.screens.buildSmallSpan
import app.screens.defaultIconRes
import app.screens.formatDateMonthDay
import app.screens.setTransparentStatusBar

/**
 * This activity is the click listener for all of its buttons, and its companion holds the tab
 * switcher, so the binding and airQualityTable fields are the state those pieces share.
 */
@Suppress("DEPRECATION")
class AirQualityActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * showChart reads this table only when selectTab runs with flag 4; a null table gives no
     * entries and no labels.
     */
    var airQualityTable: AirQualityTable? = null
    /**
     * This field is set in onCreate and set to null in onDestroy, and every later use goes through
     * ?. so calls that arrive after destroy do nothing.
     */
    var binding: AirQualityBinding? = null

    /**
     * The placement name and the placement id hold the same string; both are passed to the banner
     * call in onCreate.
     */
    val adPlacementName: String = "air_screen_bottom"
    val adPlacementId: String = "air_screen_bottom"

    /**
     * The base context is replaced by the result of MainApplication.appConfig's
     * wrapWithSavedLocale, so this runs before any resource of the activity is read.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val rootView = inflater.inflate(2131558429, null, false)
        // Every required view is looked up; the first missing one is reported
        var missingId = 2131361900
        // The block stops at the first lookup that returns null and makes binding null, while
        // missingId still holds that ID; views that are only checked with if are required to exist
        // but are not stored in the binding.
        val binding = run bind@{
            if (a2.a_2.a<CardView>(2131361900, rootView) == null) return@bind null
            missingId = 2131361901
            if (a2.a_2.a<ImageView>(2131361901, rootView) == null) return@bind null
            missingId = 2131361902
            if (a2.a_2.a<TextView>(2131361902, rootView) == null) return@bind null
            missingId = 2131361996
            val textView1 = a2.a_2.a<TextView>(2131361996, rootView) ?: return@bind null
            missingId = 2131361999
            val seekBar = a2.a_2.a<SeekBar>(2131361999, rootView) ?: return@bind null
            missingId = 2131362000
            val textView2 = a2.a_2.a<TextView>(2131362000, rootView) ?: return@bind null
            missingId = 2131362001
            val cardView1 = a2.a_2.a<CardView>(2131362001, rootView) ?: return@bind null
            missingId = 2131362002
            val textView3 = a2.a_2.a<TextView>(2131362002, rootView) ?: return@bind null
            missingId = 2131362077
            val cardView2 = a2.a_2.a<CardView>(2131362077, rootView) ?: return@bind null
            missingId = 2131362080
            val cardView3 = a2.a_2.a<CardView>(2131362080, rootView) ?: return@bind null
            missingId = 2131362091
            if (a2.a_2.a<CardView>(2131362091, rootView) == null) return@bind null
            missingId = 2131362094
            val cardView4 = a2.a_2.a<CardView>(2131362094, rootView) ?: return@bind null
            missingId = 2131362095
            val cardView5 = a2.a_2.a<CardView>(2131362095, rootView) ?: return@bind null
            missingId = 2131362096
            val cardView6 = a2.a_2.a<CardView>(2131362096, rootView) ?: return@bind null
            missingId = 2131362098
            val cardView7 = a2.a_2.a<CardView>(2131362098, rootView) ?: return@bind null
            missingId = 2131362126
            val chart = a2.a_2.a<LineChartCustom>(2131362126, rootView) ?: return@bind null
            missingId = 2131362133
            if (a2.a_2.a<LinearLayoutCompat>(2131362133, rootView) == null) return@bind null
            missingId = 2131362175
            if (a2.a_2.a<ConstraintLayout>(2131362175, rootView) == null) return@bind null
            missingId = 2131362176
            if (a2.a_2.a<ConstraintLayout>(2131362176, rootView) == null) return@bind null
            missingId = 2131362177
            if (a2.a_2.a<ConstraintLayout>(2131362177, rootView) == null) return@bind null
            missingId = 2131362182
            if (a2.a_2.a<ConstraintLayout>(2131362182, rootView) == null) return@bind null
            missingId = 2131362183
            if (a2.a_2.a<ConstraintLayout>(2131362183, rootView) == null) return@bind null
            missingId = 2131362184
            if (a2.a_2.a<ConstraintLayout>(2131362184, rootView) == null) return@bind null
            missingId = 2131362378
            if (a2.a_2.a<CardView>(2131362378, rootView) == null) return@bind null
            missingId = 2131362379
            if (a2.a_2.a<CardView>(2131362379, rootView) == null) return@bind null
            missingId = 2131362380
            if (a2.a_2.a<CardView>(2131362380, rootView) == null) return@bind null
            missingId = 2131362381
            if (a2.a_2.a<CardView>(2131362381, rootView) == null) return@bind null
            missingId = 2131362382
            if (a2.a_2.a<CardView>(2131362382, rootView) == null) return@bind null
            missingId = 2131362383
            if (a2.a_2.a<CardView>(2131362383, rootView) == null) return@bind null
            missingId = 2131362384
            if (a2.a_2.a<ConstraintLayout>(2131362384, rootView) == null) return@bind null
            missingId = 2131362385
            if (a2.a_2.a<ImageView>(2131362385, rootView) == null) return@bind null
            missingId = 2131362386
            if (a2.a_2.a<ImageView>(2131362386, rootView) == null) return@bind null
            missingId = 2131362387
            if (a2.a_2.a<ImageView>(2131362387, rootView) == null) return@bind null
            missingId = 2131362388
            if (a2.a_2.a<ImageView>(2131362388, rootView) == null) return@bind null
            missingId = 2131362389
            if (a2.a_2.a<ImageView>(2131362389, rootView) == null) return@bind null
            missingId = 2131362390
            if (a2.a_2.a<ImageView>(2131362390, rootView) == null) return@bind null
            missingId = 2131362391
            if (a2.a_2.a<TextView>(2131362391, rootView) == null) return@bind null
            missingId = 2131362392
            if (a2.a_2.a<TextView>(2131362392, rootView) == null) return@bind null
            missingId = 2131362393
            if (a2.a_2.a<TextView>(2131362393, rootView) == null) return@bind null
            missingId = 2131362394
            if (a2.a_2.a<TextView>(2131362394, rootView) == null) return@bind null
            missingId = 2131362395
            if (a2.a_2.a<TextView>(2131362395, rootView) == null) return@bind null
            missingId = 2131362396
            if (a2.a_2.a<TextView>(2131362396, rootView) == null) return@bind null
            missingId = 2131362422
            if (a2.a_2.a<Guideline>(2131362422, rootView) == null) return@bind null
            missingId = 2131362426
            if (a2.a_2.a<Guideline>(2131362426, rootView) == null) return@bind null
            missingId = 2131362427
            if (a2.a_2.a<Guideline>(2131362427, rootView) == null) return@bind null
            missingId = 2131362456
            if (a2.a_2.a<TextView>(2131362456, rootView) == null) return@bind null
            missingId = 2131362458
            if (a2.a_2.a<TextView>(2131362458, rootView) == null) return@bind null
            missingId = 2131362463
            if (a2.a_2.a<TextView>(2131362463, rootView) == null) return@bind null
            missingId = 2131362464
            if (a2.a_2.a<TextView>(2131362464, rootView) == null) return@bind null
            missingId = 2131362465
            if (a2.a_2.a<TextView>(2131362465, rootView) == null) return@bind null
            missingId = 2131362466
            if (a2.a_2.a<TextView>(2131362466, rootView) == null) return@bind null
            missingId = 2131362467
            if (a2.a_2.a<ConstraintLayout>(2131362467, rootView) == null) return@bind null
            missingId = 2131362520
            if (a2.a_2.a<ImageView>(2131362520, rootView) == null) return@bind null
            missingId = 2131362522
            if (a2.a_2.a<ImageView>(2131362522, rootView) == null) return@bind null
            missingId = 2131362527
            if (a2.a_2.a<ImageView>(2131362527, rootView) == null) return@bind null
            missingId = 2131362528
            if (a2.a_2.a<ImageView>(2131362528, rootView) == null) return@bind null
            missingId = 2131362529
            if (a2.a_2.a<ImageView>(2131362529, rootView) == null) return@bind null
            missingId = 2131362530
            if (a2.a_2.a<ImageView>(2131362530, rootView) == null) return@bind null
            missingId = 2131362576
            val imageView1 = a2.a_2.a<ImageView>(2131362576, rootView) ?: return@bind null
            missingId = 2131362579
            if (a2.a_2.a<ImageView>(2131362579, rootView) == null) return@bind null
            missingId = 2131362581
            if (a2.a_2.a<ImageView>(2131362581, rootView) == null) return@bind null
            missingId = 2131362586
            if (a2.a_2.a<ImageView>(2131362586, rootView) == null) return@bind null
            missingId = 2131362587
            if (a2.a_2.a<ImageView>(2131362587, rootView) == null) return@bind null
            missingId = 2131362588
            if (a2.a_2.a<ImageView>(2131362588, rootView) == null) return@bind null
            missingId = 2131362589
            if (a2.a_2.a<ImageView>(2131362589, rootView) == null) return@bind null
            missingId = 2131362611
            val appCompatImageView = a2.a_2.a<AppCompatImageView>(2131362611, rootView) ?: return@bind null
            missingId = 2131362683
            val bannerContainer = a2.a_2.a<View>(2131362683, rootView) ?: return@bind null
            // The root is cast as ConstraintLayout, so a layout whose root is some other type
            // throws here; the same object is passed as both the first and the sixteenth
            // constructor argument.
            val layout = rootView as ConstraintLayout
            missingId = 2131363211
            val childView = a2.a_2.a<View>(2131363211, rootView) ?: return@bind null
            missingId = 2131363371
            if (a2.a_2.a<TextView>(2131363371, rootView) == null) return@bind null
            // This is the only lookup that uses a named R.id constant instead of a numeric ID.
            missingId = R.id.toolbar
            val toolbar = a2.a_2.a<ConstraintLayout>(R.id.toolbar, rootView) ?: return@bind null
            missingId = 2131363458
            val textView4 = a2.a_2.a<TextView>(2131363458, rootView) ?: return@bind null
            missingId = 2131363459
            val textView5 = a2.a_2.a<TextView>(2131363459, rootView) ?: return@bind null
            missingId = 2131363460
            val textView6 = a2.a_2.a<TextView>(2131363460, rootView) ?: return@bind null
            missingId = 2131363512
            if (a2.a_2.a<TextView>(2131363512, rootView) == null) return@bind null
            missingId = 2131363521
            val cardView8 = a2.a_2.a<CardView>(2131363521, rootView) ?: return@bind null
            missingId = 2131363522
            val cardView9 = a2.a_2.a<CardView>(2131363522, rootView) ?: return@bind null
            missingId = 2131363523
            val cardView10 = a2.a_2.a<CardView>(2131363523, rootView) ?: return@bind null
            missingId = 2131363524
            val cardView11 = a2.a_2.a<CardView>(2131363524, rootView) ?: return@bind null
            missingId = 2131363525
            val cardView12 = a2.a_2.a<CardView>(2131363525, rootView) ?: return@bind null
            missingId = 2131363526
            val cardView13 = a2.a_2.a<CardView>(2131363526, rootView) ?: return@bind null
            missingId = 2131363528
            val textView7 = a2.a_2.a<TextView>(2131363528, rootView) ?: return@bind null
            missingId = 2131363529
            val textView8 = a2.a_2.a<TextView>(2131363529, rootView) ?: return@bind null
            missingId = 2131363530
            val textView9 = a2.a_2.a<TextView>(2131363530, rootView) ?: return@bind null
            missingId = 2131363531
            val textView10 = a2.a_2.a<TextView>(2131363531, rootView) ?: return@bind null
            missingId = 2131363532
            val textView11 = a2.a_2.a<TextView>(2131363532, rootView) ?: return@bind null
            missingId = 2131363533
            val textView12 = a2.a_2.a<TextView>(2131363533, rootView) ?: return@bind null
            missingId = 2131363535
            val textView13 = a2.a_2.a<TextView>(2131363535, rootView) ?: return@bind null
            missingId = 2131363536
            val textView14 = a2.a_2.a<TextView>(2131363536, rootView) ?: return@bind null
            missingId = 2131363537
            val textView15 = a2.a_2.a<TextView>(2131363537, rootView) ?: return@bind null
            missingId = 2131363538
            val textView16 = a2.a_2.a<TextView>(2131363538, rootView) ?: return@bind null
            missingId = 2131363539
            val textView17 = a2.a_2.a<TextView>(2131363539, rootView) ?: return@bind null
            missingId = 2131363540
            val textView18 = a2.a_2.a<TextView>(2131363540, rootView) ?: return@bind null
            AirQualityBinding(
                layout, textView1, seekBar, textView2, cardView1,
                textView3, cardView2, cardView3, cardView4, cardView5,
                cardView6, cardView7, chart, imageView1, appCompatImageView,
                bannerContainer, layout, childView, toolbar, textView4,
                textView5, textView6, cardView8, cardView9, cardView10,
                cardView11, cardView12, cardView13, textView7, textView8,
                textView9, textView10, textView11, textView12, textView13,
                textView14, textView15, textView16, textView17, textView18
            )
        }
        // getResourceName returns the full package:type/name form, so the exception message names
        // the first view that failed.
        if (binding == null) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        this.binding = binding
        // The content view is set only after every lookup has passed, so the screen never shows a
        // tree with a required view missing.
        setContentView(rootView)

        setTransparentStatusBar(this)

        // applyStatusBarTopMargin runs only when rootLayout is non-null, pairing with the
        // transparent status bar set just above.
        binding.rootLayout?.let { applyStatusBarTopMargin(this, it) }

        // The container is cast with as?, so a non-ViewGroup container is passed as null; the
        // callback hides the container when loading fails and shows it once an ad loads, and it
        // reaches the view through the binding field, so after onDestroy it changes nothing.
        CoreController.instanceHolder.getInstance().handleShowBannerAds(
            this,
            binding.adContainer as? ViewGroup,
            adPlacementName,
            adPlacementId,
            object : AdLoadCallback() {
                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    this@AirQualityActivity.binding?.adContainer?.visibility = View.GONE
                }

                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    this@AirQualityActivity.binding?.adContainer?.visibility = View.VISIBLE
                }
            }
        )
        // With the two-argument ViewModelProvider, ForecastRepository acts as the factory,
        // wrapping WeatherRepository over the database's DAO; the provider returns the same
        // WeatherViewModel for this owner on later calls.
        val viewModel = ViewModelProvider(
            this,
            ForecastRepository(WeatherRepository(WeatherDatabase.getInstance(this).weatherDao()))
        )[WeatherViewModel::class.java]

        // The observation is tied to this activity as the lifecycle owner, and each update goes to
        // an AirQualityTableHandler built with this activity; if observeAirQualities returns null,
        // no handler is registered.
        viewModel.repository.dao.observeAirQualities()?.observe(this, Observer(AirQualityTableHandler(this)))
        binding.refreshButton?.setEnabled(false)
        binding.chartBackground?.setBackgroundResource(defaultIconRes)
        // Each button listed here uses the activity as its listener, and onClick tells them apart
        // by comparing the clicked view against each binding field.
        binding.backButton?.setOnClickListener(this)
        binding.closeButton?.setOnClickListener(this)

        binding.pm25Tab?.setOnClickListener(this)
        binding.pm10Tab?.setOnClickListener(this)
        binding.o3Tab?.setOnClickListener(this)
        binding.pm25Info?.setOnClickListener(this)

        binding.pm10Info?.setOnClickListener(this)

        binding.coInfo?.setOnClickListener(this)

        binding.no2Info?.setOnClickListener(this)

        binding.o3Info?.setOnClickListener(this)

        binding.so2Info?.setOnClickListener(this)

        // Flag 2 sets the column to 0 and flag 4 is clear, so this call only highlights the PM2.5
        // tab and draws no chart.
        selectTab(this,binding.pm25Tab,0,2)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding turns the ad callbacks and any later selectTab call into no-ops
        // once the views are gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The shared AppPreferences instance is created on first use and stored, so later calls
        // reuse the same object.
        var preferences = AppPreferences.instance
        if (preferences == null) {
            preferences = AppPreferences(this)
            AppPreferences.instance = preferences
        }
        // This check runs on every resume, so the ad container is hidden again each time the
        // screen comes back for a premium user.
        val isPremium: Boolean = preferences.getBoolean("is_premium")
        if (isPremium) {
            binding?.adContainer?.visibility = View.GONE

        }
    }

    /**
     * Column 0 charts pm25, column 1 charts pm10, and any other value takes its count from o3,
     * although only column 2 fills values from it. Each day's average is rounded to a whole
     * number, each day gets a label, and the y-range is the smallest and largest value padded by
     * 10.
     */
    fun showChart(airQualityTable: AirQualityTable?, column: Int) {
        val yValues1: ArrayList<Entry> = ArrayList()
        val xAxisValues1 = ArrayList<String>()
        // mListItems is 0 when the table, the forecast or the chosen list is missing, so the loop
        // is skipped and the chart gets no entries and no labels.
        val mListItems = when (column) {
            0 -> {
                airQualityTable?.data?.forecast?.daily?.pm25?.size ?: 0
            }

            1 -> {
                airQualityTable?.data?.forecast?.daily?.pm10?.size ?: 0
            }

            else -> {
                airQualityTable?.data?.forecast?.daily?.o3?.size ?: 0
            }
        }

        // These defaults survive only when day 0 has no average, because the index 0 branch
        // overwrites both values.
        var minValue = 0
        var maxValue = 50

        for (index in 0..<mListItems) {
            var myValue: Long? = 0

            // Each pass copies the chosen list into a fresh list, which is then used only to read
            // that day's day field for the label.
            var pm25List: List<Pm25Item?> = arrayListOf()
            var pm10List: List<Pm10Item?> = arrayListOf()
            var o3List: List<O3Item?> = arrayListOf()

            when (column) {
                0 -> {
                    pm25List = listOf(
                        airQualityTable?.data?.forecast?.daily?.pm25
                            ?: emptyList()
                    ).flatten()
                    // Math.round on the average gives a Long, so 12.5 becomes 13 and 12.4 becomes
                    // 12; a null average leaves myValue null, and that day gets a label but no
                    // point.
                    myValue =
                        airQualityTable?.data?.forecast?.daily?.pm25
                            ?.get(index)?.avg?.let {
                                Math.round(
                                    it.toDouble()
                                )
                            }
                    // The first day sets the range to its value plus and minus 10, and later days
                    // only widen it. For averages 30, 55 and 12, day 0 gives 20 to 40, day 1
                    // raises the maximum to 65, and day 2 lowers the minimum to 2.
                    if (index!=0){
                        // A label is added for every day, even one without an average, and orEmpty
                        // turns a null from formatDateMonthDay into an empty label.
                        xAxisValues1.add(pm25List[index]?.day.let { formatDateMonthDay(it) }.orEmpty()
                        )
                        if (myValue != null) {
                            if (myValue-10< minValue){
                                minValue= (myValue-10).toInt()
                            }
                        }
                        if (myValue != null) {
                            if (myValue.plus(10)> maxValue){
                                maxValue= (myValue+10).toInt()
                            }
                        }
                    }else {
                        xAxisValues1.add(pm25List[index]?.day.let { formatDateMonthDay(it) }
                            .orEmpty()
                        )
                        // Without padding to 0 first, a low first value can push the minimum below
                        // 0; a first average of 4 gives a minimum of -6.
                        if (myValue != null) {
                            minValue= (myValue-10).toInt()
                        }
                        if (myValue != null) {
                            maxValue= (myValue.plus(10)).toInt()
                        }
                    }

                }

                // PM10 follows the same rounding, labelling and range steps as the PM2.5 branch,
                // reading from the pm10 list.
                1 -> {
                    pm10List = listOf(
                        airQualityTable?.data?.forecast?.daily?.pm10
                            ?: emptyList()
                    ).flatten()
                    myValue =
                        airQualityTable?.data?.forecast?.daily?.pm10
                            ?.get(index)?.avg?.let {
                                Math.round(
                                    it.toDouble()
                                )
                            }
                    if (index!=0){
                        xAxisValues1.add(pm10List[index]?.day.let { formatDateMonthDay(it) }.orEmpty()
                        )
                        if (myValue != null) {
                            if (myValue-10< minValue){
                                minValue= (myValue-10).toInt()
                            }
                        }
                        if (myValue != null) {
                            if (myValue.plus(10)> maxValue){
                                maxValue= (myValue+10).toInt()
                            }
                        }
                    }else {
                        xAxisValues1.add(pm10List[index]?.day.let { formatDateMonthDay(it) }
                            .orEmpty()
                        )
                        if (myValue != null) {
                            minValue= (myValue-10).toInt()
                        }
                        if (myValue != null) {
                            maxValue= (myValue.plus(10)).toInt()
                        }
                    }
                }

                // O3 follows the same rounding, labelling and range steps as the PM2.5 branch,
                // reading from the o3 list.
                2 -> {
                    o3List = listOf(
                        airQualityTable?.data?.forecast?.daily?.o3
                            ?: emptyList()
                    ).flatten()
                    myValue =
                        airQualityTable?.data?.forecast?.daily?.o3?.get(index)
                            ?.avg?.let { Math.round(
                            it.toDouble()
                        ) }
                    if (index!=0){
                        xAxisValues1.add(o3List[index]?.day.let { formatDateMonthDay(it) }.orEmpty()
                        )
                        if (myValue != null) {
                            if (myValue-10< minValue){
                                minValue= (myValue-10).toInt()
                            }
                        }
                        if (myValue != null) {
                            if (myValue.plus(10)> maxValue){
                                maxValue= (myValue+10).toInt()
                            }
                        }
                    }else {
                        xAxisValues1.add(o3List[index]?.day.let { formatDateMonthDay(it) }.orEmpty()
                        )
                        if (myValue != null) {
                            minValue= (myValue-10).toInt()
                        }
                        if (myValue != null) {
                            maxValue= (myValue.plus(10)).toInt()
                        }
                    }
                }


            }

            // Only days with an average become entries, and d is set to the loop index rather than
            // to the entry's position in yValues1.
            if (myValue != null) {
                yValues1.add(Entry(myValue.toFloat()).apply {
                    d = (index * 1.0f)
                })
            }


        }


        // Labels run up to the last entry's day index, as each entry keeps its original day index:
        // a day without a value mid-week keeps its label, days after the last value have none.
        if (yValues1.size < xAxisValues1.size) {
            // With five labels and averages only on days 0, 1 and 3, the last d is 3, so
            // labelCount is 4; with no entries at all the count is 0 and both label lists are
            // empty.
            val labelCount = (yValues1.lastOrNull()?.d?.toInt() ?: -1) + 1
            binding?.chart?.setLabelData(this, ArrayList(xAxisValues1.subList(0, labelCount)),ArrayList(xAxisValues1.subList(0, labelCount)))
        }else {
            binding?.chart?.setLabelData(this, xAxisValues1,xAxisValues1)
        }


        // The data set is built from the entries gathered above, and ChartValueFormatter is
        // attached to it before it is wrapped in chart data.
        val set1 = r5.k_2(yValues1).also {
            it.f = ChartValueFormatter()
            it.m = z5.i_2.c(13f)
            it.Q0(Color.parseColor("#ffffff"))
            it.P0(Color.parseColor("#fdda40"))
            it.T0()
            it.y = AppCompatResources.getDrawable(
                this,
                2131231859
            )
            it.B = true
            it.V0(4f)
            it.U0(Color.parseColor("#ffffff"))
            it.C = r5.k_2.a_2.CUBIC_BEZIER
        }
        val data1 = r5.j_2(set1)

        // Every axis setting below is applied before invalidate, and maxValue and minValue from
        // the loop are handed to the left axis here.
        binding?.chart?.apply {
            setExtraVerticalSpace(40f)
            // Touch is turned off, so the user cannot pan or zoom the chart.
            setTouchEnabled(false)
            xAxis.c = z5.i_2.c(5f)
            axisLeft.f(maxValue.toFloat())
            axisLeft.g(minValue.toFloat())
            axisLeft.i = resources.getColor(2131100510)
            axisLeft.g = resources.getColor(2131100510)
            axisLeft.r = false
            axisLeft.q = false
            axisRight.i = resources.getColor(2131100510)
            axisRight.g = resources.getColor(2131100510)
            axisRight.r = false
            axisRight.q = false
            xAxis.i = resources.getColor(2131100510)
            xAxis.g = resources.getColor(2131100510)

            xAxis.e = resources.getColor(2131100510)

            // The entry count is clamped to between 2 and 25 here: 1 entry gives 2, 10 entries
            // give 10, and 40 entries give 25.
            xAxis.n=(if (yValues1.size <= 25) {
                if (yValues1.size>=2){
                    yValues1.size
                }else {
                    2
                }
            } else {
                25
            })
            // The new data replaces whatever the chart held for the last column drawn.
            this.data = data1
            axisRight.q = false
            axisLeft.q = false
            axisLeft.s = false
            axisRight.s = false
            xAxis.s = true
            xAxis.r = false
            xAxis.o = 1f
            xAxis.p = true
            xAxis.E = q5.h_2.a_2.BOTTOM
            xAxis.q = false
            description.a = false
            legend.a = false

        }
        // invalidate makes the chart redraw with the new data and axis settings.
        binding?.chart?.invalidate()
    }

    /**
     * A null value leaves roundedValue null, and calling toString on it writes the text null into
     * the view; a non-null value such as 7.6 shows as 8.
     */
    fun setRoundedValue(textView: TextView?, value: Double?) {
        try {
            val roundedValue = value?.let { Math.round(it) }
            textView?.text = roundedValue.toString()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * The dialog is cancelable and has no title bar; its views are looked up after show, once the
     * content layout is set, and the close image dismisses it.
     */
    fun showInfoDialog(title: SpannableStringBuilder, message: String) {
        lateinit var d: Dialog

        d = Dialog(this@AirQualityActivity, 2131952021)
        d.setCancelable(true)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(2131558529)
        d.show()

        val imageButton = d.findViewById<ImageView>(2131362518)
        val titleView = d.findViewById<TextView>(R.id.title)
        // The title is a SpannableStringBuilder, so the size spans that onClick adds to the
        // subscript digits are kept in the dialog title.
        titleView.text = title
        d.findViewById<TextView>(2131362268).text = message
        imageButton.setOnClickListener { d.dismiss() }
    }

    override fun onClick(v: View?) {
        when (v) {
            this.binding?.backButton -> {
                // Going back opens the AirQuality activity without finishing this one, while the
                // close button finishes this screen.
                val intent = Intent(this, AirQuality::class.java)
                startActivity(intent)
            }

            this.binding?.closeButton -> {
                finish()
            }

            this.binding?.pm25Tab -> {
                // Flag 4 redraws the chart for the tapped column, and because bit 2 is clear the
                // column passed in is kept.
                selectTab(this, binding?.pm25Tab, 0,4)
            }

            this.binding?.pm10Tab -> {
                selectTab(this, binding?.pm10Tab, 1,4)
            }

            this.binding?.o3Tab -> {
                selectTab(this, binding?.o3Tab, 2,4)
            }

            this.binding?.pm25Info -> {
                // The range 2 to 5 covers "2.5" in "PM2.5", which is the part buildSmallSpan is
                // given to style.
                val superSpan = buildSmallSpan(2, 5, "PM2.5")

                showInfoDialog(superSpan,getString(2131886577))
            }

            this.binding?.pm10Info -> {
                val spannableString = SpannableStringBuilder("PM10")

                val relativeSizeSpan = RelativeSizeSpan(0.6f)
                spannableString.setSpan(relativeSizeSpan, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The span range 2 to 4 covers "10", and the dialog is shown with superSpan as its
                // title.
                val superSpan = buildSmallSpan(2, 4, "PM10")
                showInfoDialog(superSpan,getString(2131886576))
            }

            this.binding?.coInfo -> {
                // CO has no digits to style, so its title is a plain builder with no span.
                val spannableString = SpannableStringBuilder("CO")
                showInfoDialog(spannableString,getString(2131886252))
            }

            this.binding?.no2Info -> {
                // The range 2 to 3 covers only the digit in "NO2"; SO2 below uses the same range.
                val superSpan = buildSmallSpan(2, 3, "NO2")
                showInfoDialog(superSpan,getString(2131886543))
            }

            this.binding?.so2Info -> {
                val superSpan = buildSmallSpan(2, 3, "SO2")
                showInfoDialog(superSpan,getString(2131886644))
            }

            this.binding?.o3Info -> {
                // In "O3" the digit is at index 1, so the range is 1 to 2.
                val superSpan = buildSmallSpan(1, 2, "O3")
                showInfoDialog(superSpan,getString(2131886574))
            }
        }
    }

    companion object {
        /**
         * viewChart is read as bit flags: bit 2 forces column 0 and bit 4 draws the chart, so a
         * value of 6 draws column 0 no matter which column was passed. All three tabs are reset to
         * the plain color and background first, then only the given view is highlighted; this
         * order leaves exactly one tab marked when view is one of the three.
         */
        @JvmStatic
        fun selectTab(activity: AirQualityActivity, view: TextView?, column: Int, viewChart: Int) {
            // Flag 2 falls back to the first column, flag 4 redraws the chart
            var selectedColumn = column
            var drawChart = false
            if ((viewChart and 2) != 0) {
                selectedColumn = 0
            }
            if ((viewChart and 4) != 0) {
                drawChart = true
            }

            val textColor = activity.resources.getColor(2131100510)
            val viewColor = activity.resources.getColor(2131099765)

            activity.binding?.pm25Tab?.setTextColor(textColor)
            activity.binding?.pm25Tab?.setBackgroundResource(2131231545)

            activity.binding?.pm10Tab?.setTextColor(textColor)
            activity.binding?.pm10Tab?.setBackgroundResource(2131231545)

            activity.binding?.o3Tab?.setTextColor(textColor)
            activity.binding?.o3Tab?.setBackgroundResource(2131231545)

            view?.setTextColor(viewColor)
            view?.setBackgroundResource(2131231542)
            // The chart is drawn from the activity's current airQualityTable, so a null table
            // draws an empty chart.
            if (drawChart) {
                activity.showChart(activity.airQualityTable, selectedColumn)
            }
        }
    }
}

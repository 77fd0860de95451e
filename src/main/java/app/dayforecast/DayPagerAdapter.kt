/*
 * Builds a ViewPager page for each daily forecast, with day and night weather, sun and moon arcs,
 * indices cards and premium cards, and builds a tab cell for each day. instantiateItem inflates a
 * page without attaching it, stores the container and view under the position, and marks the
 * position ready. It binds the page at once only when the position equals currentPosition; any
 * other position is bound only when bindItem is called for it. bindItem fills a page once and then
 * adds it to its container, and destroyItem clears the initialized flag so a re-created page is
 * filled again. The companion setupSunMoon feeds rise and set epochs to each arc view.
 */
package app.dayforecast

import ads.helpers.AdUtils
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.screens.UnitType
import app.screens.appendDegree
import app.screens.formatDailyWindSpeed
import app.screens.formatDateTime
import app.screens.formatWeekdayShort
import app.screens.getDayIcon
import app.screens.getNightIcon
import app.screens.getRealFeelHigh
import app.screens.getTempHigh
import app.screens.getTempLow
import app.screens.getTemperatureUnit
import app.screens.getUnitLabel
import com.bumptech.glide.Glide
import com.google.gson.internal.c_2
import weatherforecast.radar.widget.R
import util.ArrayUtils
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper
import weatherforecast.radar.widget.days.DayDetailActivity
import weatherforecast.radar.widget.customviews.SunriseSunsetView as SunriseMoon
import java.util.TimeZone

/**
 * Each pager position indexes forecasts and, when that list is not empty, indicesList at the same
 * index, so a non-empty indicesList needs at least as many entries as forecasts.
 */
class DayPagerAdapter(
    context: DayDetailActivity,
    val forecasts: List<DailyForecasts>,
    layout: ConstraintLayout?,
    val activity: DayDetailActivity,
    private val indicesList: ArrayList<IndicesWrapper>
) : PagerAdapter() {
    val context: Context = context
    private val inflater: LayoutInflater
    /**
     * True once bindItem has filled the page at that position, and false again after destroyItem.
     */
    var initialized: BooleanArray = BooleanArray(forecasts.size)
    private var currentView: View? = null

    /**
     * Set by instantiateItem once the page view exists; bindItem returns at once while this is
     * false.
     */
    var ready: BooleanArray = BooleanArray(forecasts.size)
    /**
     * Only the page at this position is bound inside instantiateItem; it starts at 0, so the first
     * page is filled as soon as it is created.
     */
    var currentPosition = 0
    /**
     * The ViewGroup the pager gave for each position; bindItem adds the filled page to it.
     */
    var containers: Array<ViewGroup?>
    var itemViews: Array<View?>
    private var currentContainer: ViewGroup? = null



    /**
     * Tạo tab view cho ViewPager (có icon và text)
     */
     fun createTabView(position: Int): View {
        Log.e("TAG", "ddt: getTabView")
        val inflater = LayoutInflater.from(context)
        // The cell is inflated with no parent, so the layout params of the XML root take effect
        // only once the caller adds it to a parent.
        val tabView = inflater.inflate(R.layout.cell_dt, null)
        val tvTime = tabView.findViewById<TextView>(R.id.time)
        val tvWeekDay = tabView.findViewById<TextView>(R.id.week_day)
        val tvRain = tabView.findViewById<TextView>(R.id.tvRainProbability)
        val ivIcon = tabView.findViewById<ImageView>(R.id.pictureWeather)

        val dateTimeWithTZ: String? = forecasts[position]?.date
        // The pattern ends in XXX, so the stored date must carry an offset such as +07:00, or the
        // parse does not match.
        val formId = dateTimeWithTZ.formatDateTime("yyyy-MM-dd'T'HH:mm:ssXXX", "MMM dd")

        val rainDayTime = forecasts[position]?.day?.rainProbability?.toInt()

        tvRain.text = "$rainDayTime%"

        // A probability of exactly 0 hides the label with INVISIBLE, which keeps its space in the
        // cell; any other value, including a missing one, stays visible.
        if (rainDayTime == 0){
            tvRain.visibility = View.INVISIBLE
        }
        else {
            tvRain.visibility = View.VISIBLE
        }

        val icWeatherId = formatWeekdayShort(forecasts[position]?.date)
        val dayItem = forecasts[position]?.day
        if (dayItem != null) {
            val dayIconId = getDayIcon(dayItem.icon)
            if (ivIcon != null) {
                AdUtils.loadImageResource(dayIconId,
                    Glide.with(context), ivIcon)
            }
        }

        tvTime.setText(formId)
        tvWeekDay.setText(icWeatherId)

        return tabView
    }

    /**
     * Each of the 16 slots starts with an empty LinearLayout placeholder, which instantiateItem
     * replaces with the real container and page.
     */
    init {
        ArrayUtils.reset(initialized)
        ArrayUtils.reset(ready)
        containers = arrayOfNulls<ViewGroup?>(16)
        itemViews = arrayOfNulls<View?>(16)
        for (i in 0..<16) {
            containers[i] = LinearLayout(context)
            itemViews[i] = LinearLayout(context)
        }
        inflater = LayoutInflater.from(context)

        val systemZoneTimes: String = TimeZone.getDefault().getID()

    }

    /**
     * Binds a page once, and only after instantiateItem has run for it. initialized is set before
     * any view is filled, so a repeat call, even after an exception partway through, returns early
     * until destroyItem clears the flag.
     */
    fun bindItem(i: Int) {
        if (!ready[i]) {
            return
        }
        if (initialized[i]) {
            return
        }

        initialized[i] = true

        AdUtils.logError("initializeItem:", i, "Price_PagerAdapter")

        val view = itemViews[i]

        if (view == null) return
        // anhxaview

        val header: ConstraintLayout = (view.findViewById<ConstraintLayout?>(R.id.header))!!
        header.invalidate()
        val tvTempMax = view.findViewById<TextView>(R.id.tvTempMax)
        val tvTempMin = view.findViewById<TextView>(R.id.tvTempMin)
        val pictureWeatherMax = view.findViewById<ImageView>(R.id.pictureWeatherDay)
        val pictureWeatherMin = view.findViewById<ImageView>(R.id.pictureWeatherNight)
        val tvWeatherStatusMax = view.findViewById<TextView>(R.id.tvWeatherStatusDay)
        val tvWeatherStatusMin = view.findViewById<TextView>(R.id.tvWeatherStatusNight)
        val tvWindMax = view.findViewById<TextView>(R.id.tvWindDay)
        val tvWindMin = view.findViewById<TextView>(R.id.tvWindNight)
        val tvWindSpeedMax = view.findViewById<TextView>(R.id.tvWindSpeedDay)
        val tvWindSpeedMin = view.findViewById<TextView>(R.id.tvWindSpeedNight)
        val tvRealFeelMax = view.findViewById<TextView>(R.id.tvRealFeelDay)
        val tvRealFeelMin = view.findViewById<TextView>(R.id.tvRealFeelNight)
        val tvAirToday = view.findViewById<TextView>(R.id.tvSunsetTime)
        val tvAirForecast = view.findViewById<TextView>(R.id.tvSunriseTime)
        val tvPrecipitationMax = view.findViewById<TextView>(R.id.tvPrecipitationDay)
        val tvPrecipitationMin = view.findViewById<TextView>(R.id.tvPrecipitationNight)
        val tvHumidityMax = view.findViewById<TextView>(R.id.tvHumidityDay)
        val tvHumidityMin = view.findViewById<TextView>(R.id.tvHumidityNight)
        val sunMax = view.findViewById<SunriseMoon>(R.id.sunrise_day)
        val sunMin = view.findViewById<SunriseMoon>(R.id.sunrise_night)

        val llPremiumSuggestions = view.findViewById<CardView>(R.id.llPremiumSuggestions)
        val llPremiumContainerActivities = view.findViewById<CardView>(R.id.llPremiumContainerActivities)

        val llPremiumRecentTop = view.findViewById<CardView>(R.id.llPremiumRecentTop)
        val llPremiumYourCity = view.findViewById<CardView>(R.id.llPremiumYourCity)

        val llSuggestions = view.findViewById<CardView>(R.id.llSuggestions)
        val llContainerActivities = view.findViewById<CardView>(R.id.llContainerActivities)
        val llRecentTop = view.findViewById<CardView>(R.id.llRecentTop)
        val llYourCity = view.findViewById<CardView>(R.id.llYourCity)

        val suggestionHe = view.findViewById<TextView>(R.id.suggestionHe)
        val suggestionRuHe = view.findViewById<TextView>(R.id.suggestionRuHe)
        val suggestionCom = view.findViewById<TextView>(R.id.suggestionCom)
        val suggestionAir = view.findViewById<TextView>(R.id.suggestionAir)

        //click

        suggestionHe.setOnClickListener(PremiumBannerClickListener(this, 0))
        // The banner and button listeners are paired by index: 0 for the first pair of suggestion
        // views, 1 for the second.
        suggestionRuHe.setOnClickListener(PremiumButtonClickListener(this, 0))
        suggestionCom.setOnClickListener(PremiumBannerClickListener(this, 1))
        suggestionAir.setOnClickListener(PremiumButtonClickListener(this, 1))

        //check premium
        if (i > 6){
            // The shared AppPreferences instance is created here if none exists yet and stored for
            // later calls.
            var sharedPreferences = AppPreferences.instance
            if (sharedPreferences == null) {
                sharedPreferences = AppPreferences(context)
                AppPreferences.instance = sharedPreferences
            }
            val isPremium = sharedPreferences.getBoolean("is_premium")
            if (!isPremium){
                llPremiumSuggestions.visibility = View.VISIBLE
                llPremiumContainerActivities.visibility = View.VISIBLE
                llPremiumRecentTop.visibility = View.VISIBLE
                llPremiumYourCity.visibility = View.VISIBLE

                llSuggestions.visibility = View.INVISIBLE
                llContainerActivities.visibility = View.INVISIBLE
                llRecentTop.visibility = View.INVISIBLE
                llYourCity.visibility = View.INVISIBLE


            }else{
                llPremiumSuggestions.visibility = View.GONE
                llPremiumContainerActivities.visibility = View.GONE
                llPremiumRecentTop.visibility = View.GONE
                llPremiumYourCity.visibility = View.GONE

                llSuggestions.visibility = View.VISIBLE
                llContainerActivities.visibility = View.VISIBLE
                llRecentTop.visibility = View.VISIBLE
                llYourCity.visibility = View.VISIBLE

            }
        }
        else{
            llPremiumSuggestions.visibility = View.GONE
            llPremiumContainerActivities.visibility = View.GONE
            llPremiumRecentTop.visibility = View.GONE
            llPremiumYourCity.visibility = View.GONE

            llSuggestions.visibility = View.VISIBLE
            llContainerActivities.visibility = View.VISIBLE
            llRecentTop.visibility = View.VISIBLE
            llYourCity.visibility = View.VISIBLE

        }


        // anh xa indices
        val idAir = view.findViewById<TextView>(R.id.tvAir)
        val idComfort = view.findViewById<TextView>(R.id.tvComfort)
        val idColdFlu = view.findViewById<TextView>(R.id.tvComfortColdFlu)
        val idLaundry = view.findViewById<TextView>(R.id.tvComfortLaundry)
        val idHeath = view.findViewById<TextView>(R.id.tvHealthActivities)

        val forecastDayItem = forecasts[i]

        with(forecastDayItem) {
            day?.let { daySLD ->

                val dayIconId = getDayIcon(daySLD.icon)
                if (pictureWeatherMax != null) {
                    AdUtils.loadImageResource(dayIconId, Glide.with(context), pictureWeatherMax)
                }

                tvWindMax?.setText(daySLD.wind?.direction?.English)
                // The unit label is added after the formatted number, as in the temperature lines
                // below.
                tvWindSpeedMax?.text = formatDailyWindSpeed(context , forecasts[i]) + getUnitLabel(context, UnitType.WIND)
                tvTempMax?.text = getTempHigh(context, forecasts[i]) + "\u00b0" + getUnitLabel(context, UnitType.TEMPERATURE)
                tvHumidityMax?.text = "${daySLD.relativeHumidity?.average}%"
                tvRealFeelMax?.text = getRealFeelHigh(context, forecasts[i]) + "\u00b0" + getUnitLabel(context, UnitType.TEMPERATURE)
                tvWeatherStatusMax?.text = daySLD.IconPhrase

                val rainDaty = daySLD.rainProbability
                tvPrecipitationMax?.text = "${rainDaty?.toInt()}%"

                // index 5 is read below, so the list needs at least six entries
                if (forecasts[i]?.airAndPollen?.size!! > 5){
                    tvAirToday?.text =  forecasts[i]?.airAndPollen?.get(5)?.value?.toString()
                }else{
                    tvAirToday?.visibility = View.GONE
                }
                //sunrise

                val timeResetHour = c_2.timeZone
                val timeResetMin = c_2.epochTime

                // The day arc gets the sun's rise and set epochs with isDay true; the night arc
                // below gets the moon's with isDay false.
                setupSunMoon( timeResetHour, timeResetMin,forecasts[i]?.sun?.epochRise, forecasts[i]?.sun?.epochSet , sunMax, true)
            }
            night?.let { night ->
                val nightIconId = getNightIcon(night.icon)
                if (pictureWeatherMin != null) {
                    AdUtils.loadImageResource(nightIconId, Glide.with(context), pictureWeatherMin)
                }
                tvWindMin?.text = night?.wind?.direction?.English
                tvWindSpeedMin?.text = formatDailyWindSpeed(context , forecasts[i]) + getUnitLabel(context, UnitType.WIND)
                // The night high/low text uses appendDegree with no unit label, unlike the day
                // temperature.
                tvTempMin?.text = appendDegree(getTempLow(context, forecasts[i]))
                if (tvRealFeelMin != null) {
                    val minimum = forecasts[i]?.realFeelTemperature?.minimum
                    // "centigrade" reads value and any other unit reads temperatureValue_F; a
                    // missing value becomes 0, and Math.round rounds halves upward, so 12.5 gives
                    // 13 and -2.5 gives -2.
                    val tempMin =
                        if (getTemperatureUnit(context) == "centigrade") Math.round(
                            minimum?.value ?: 0.0
                        ).toString() else Math.round(minimum?.temperatureValue_F ?: 0.0).toString()
                    tvRealFeelMin.text = tempMin + "\u00b0" + getUnitLabel(context, UnitType.TEMPERATURE)
                }
                tvWeatherStatusMin?.text = night?.iconPhrase
                val rainNight = night?.rainProbability
                tvPrecipitationMin.text = "${rainNight?.toInt()}%"

                tvHumidityMin?.text = "${night?.relativeHumidity?.average}%"

                //moon
                forecasts[i]?.moon?.phase?.let {
                    tvAirForecast?.apply {
                        text = it
                    }}

                val timeResetHour = c_2.timeZone
                val timeResetMin = c_2.epochTime
                setupSunMoon( timeResetHour, timeResetMin , forecasts[i]?.moon?.epochRise, forecasts[i]?.moon?.epochSet , sunMin, false)

            }

            // The card needs more than four indices and reads entries 0 to 4 in this order: 0
            // laundry, 1 comfort, 2 cold/flu, 3 air, 4 health. An empty list hides the card, and a
            // null indice list leaves its visibility unchanged.
            if (indicesList.size > 0 ){
                val indices  = indicesList[i]
                if(indices?.indice!= null){
                    if(indices?.indice!!.size > 4){
                        llContainerActivities.visibility = View.VISIBLE
                        idAir.text = indices?.indice?.get(3)?.text
                        idComfort.text = indices?.indice?.get(1)?.text
                        idColdFlu.text = indices?.indice?.get(2)?.text
                        idLaundry.text = indices?.indice?.get(0)?.text
                        idHeath.text = indices?.indice?.get(4)?.text

                    }
                    else{
                        llContainerActivities.visibility = View.GONE
                    }

                }

            }
            else{
                llContainerActivities.visibility = View.GONE
            }

        }
        // addView throws when the page already has a parent, for example after a second bind with
        // no destroyItem between; the exception is caught and the page stays where it is.
        try {
            containers[i]?.addView(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Clearing initialized lets bindItem fill the page again after the pager re-creates it; ready
     * stays set.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        Log.e("Price_PagerAdapter", "destroyItem:")
        container.removeView(obj as View)
        initialized[position] = false
    }

    override fun getCount(): Int {
        return forecasts.size
    }

    /**
     * The page is inflated with attachToRoot false and is not added here; it joins the container
     * only in bindItem, so until a position is bound it is not shown in the pager.
     */
    override fun instantiateItem(_container: ViewGroup, i: Int): Any {
        Log.e("Price_PagerAdapter", "instantiateItem:" + _container + i)
        val view = inflater.inflate(R.layout.screen_day_details_item, _container, false)
        currentView = view
        containers[i] = _container
        itemViews[i] = view
        ready[i] = true

        if (currentPosition == i) {
            bindItem(i)
        }

        return currentView!!
    }

    /**
     * instantiateItem returns the page view itself as the key, so a plain equality test matches
     * it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


    companion object {

        /**
         * Sets up an arc from rise and set epochs and the current epoch minDay. For example,
         * sunrise 1000, sunset 44200 and minDay 22600 give a duration of 43200 and an elapsed time
         * of 21600, which is halfway. When any of the three is null, only the id is set before
         * update. Any exception is logged and not rethrown.
         */
        fun setupSunMoon(hourDay: String?, minDay: Int?, sunrise: Int?, sunset: Int?, sunrisePro: SunriseMoon , isDay: Boolean) {
            try {
                Log.e("TAG", "initSun:$sunrise set$sunset ")
                sunrisePro.setId(hourDay)
                if (sunrise == null || sunset == null || minDay == null) {
                    sunrisePro.update() // cap nhat view
                    return
                }else{
                    sunrisePro.riseEpoch = sunrise
                    sunrisePro.setEpoch = sunset

                    val epochSet = sunset - sunrise
                    sunrisePro.duration = epochSet
                    sunrisePro.elapsed = minDay - sunrise
                    sunrisePro.hasTimes = true
                    sunrisePro.isDay = isDay
                }
                sunrisePro.update() // cap nhat view
            } catch (e: Exception) {
                Log.d("TAG", "initSun: " + e.message)
            }
            return
        }
    }
}

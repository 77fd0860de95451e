/*
 * Builds the day-forecast card. bindDays clears daily_container and inflates one dayweatherlayout
 * row per chosen day, filling in high and low temperatures, phrase, a Glide-loaded icon, rain
 * chance, a header and a formatted date. A boolean flag decides which days appear: all of them, or
 * the first seven with the view-more row visible. Each row gets a ForecastDetailClickListener that
 * carries its index, the shown list and this holder, so detail handling can reach the fields found
 * here.
 */
package app.dayforecast

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.bumptech.glide.Glide
import app.screens.appendDegree
import app.screens.formatDateTime
import app.screens.formatWeekdayLong
import app.screens.getDayIcon
import app.screens.getTempHigh
import app.screens.getTempLow
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class DayForecastViewHolder(view: View, val context: Context, rootview: ViewGroup) : RecyclerView.ViewHolder(view) {

    val viewMoreButtonId: String = "7days_screen_view_more_button"
    val viewMoreButtonTag: String = "7days_screen_view_more_button"

    /**
     * Assigned in init from itemView, which is the view passed to the constructor.
     */
    val adView: IkmWidgetAdView?
    val adContainer: LinearLayoutCompat?
    val dayLabel: TextView? = view.findViewById(R.id.daily_date)
    val dayTitle: TextView? = view.findViewById(R.id.idCurrentDay)
    val conditionText: TextView? = view.findViewById(R.id.daily_phrase)
    val temperatureHigh: TextView? = view.findViewById(R.id.daily_highTemp)
    val temperatureLow: TextView? = view.findViewById(R.id.daily_lowTemp)
    val humidityText: TextView? = view.findViewById(R.id.tv_humidity)
    val pressureText: TextView? = view.findViewById(R.id.tv_pressure)
    val windText: TextView? = view.findViewById(R.id.idCurrentmwind)
    val uvIndexText: TextView? = view.findViewById(R.id.idCurrentuvindex)
    val visibilityText: TextView? = view.findViewById(R.id.idCurrentvisibility)
    val iconView: ImageView? = view.findViewById(R.id.daily_icon_view)
    val rainGroup: Group? = view.findViewById(R.id.daily_cor)
    val rainText: TextView? = view.findViewById(R.id.chance_of_rain)
    val summaryText: TextView? = view.findViewById(R.id.summary)
    val detailCard: CardView? = view.findViewById(R.id.card_three)

    val dailyList: LinearLayout? = view.findViewById(R.id.daily_container)
    val viewMoreLayout: ConstraintLayout? = view.findViewById(R.id.layout_view_more)

    init {
        adView = itemView.findViewById(R.id.adView)
        adContainer = itemView.findViewById(R.id.ad_view_container)
        view.findViewById<CardView>(R.id.card_four)
    }

    companion object {
        const val zeroIndex = 0
    }

    /**
     * Each call first removes the earlier rows, so calling it again rebuilds the list instead of
     * appending to it.
     */
    fun bindDays(activity: Activity, list: List<DailyForecasts>) {
        dailyList?.removeAllViews()
        val dayList: MutableList<DailyForecasts> = ArrayList()
        // When this flag is true, every day is shown and view-more is hidden. Otherwise view-more
        // is shown, and indices 0..6 are copied only if the list has more than six entries: ten
        // days give seven rows, but six days give none.
        if (com.google.gson.internal.c_2.i) {
            dayList.addAll(list)
            viewMoreLayout?.visibility = View.GONE
        } else {
            viewMoreLayout?.visibility = View.VISIBLE
            if (list.size > 6) {
                for (i in zeroIndex..6) {
                    dayList.add(list[i])
                }
            }
        }
        if (dayList.size > zeroIndex) {
            for (i in zeroIndex until dayList.size) {
                // The row is inflated with a null parent, so it is attached only by addView at the
                // end of the loop.
                val dayItem: View = activity.layoutInflater.inflate(R.layout.dayweatherlayout, null)
                val dayItemLayout: ConstraintLayout = dayItem.findViewById(R.id.daily_item_layout)

                // The listener gets the row index and the trimmed dayList, not the full input
                // list, so index i matches the row the user tapped.
                dayItemLayout.setOnClickListener(
                    ForecastDetailClickListener(
                        activity, activity, i, Ref.ObjectRef<List<DailyForecasts?>>().apply { element = dayList }, this@DayForecastViewHolder
                    )
                )
                var temperatureHigh: TextView = dayItem.findViewById(R.id.daily_highTemp)
                temperatureHigh.text = appendDegree(getTempHigh(activity, dayList[i]))

                var temperatureLow: TextView = dayItem.findViewById(R.id.daily_lowTemp)
                temperatureLow.text = appendDegree(getTempLow(activity, dayList[i]))

                dayItem.findViewById<TextView>(R.id.daily_phrase).text = dayList[i].day.IconPhrase

                var iconView: ImageView? = dayItem.findViewById(R.id.daily_icon_view)
                if (iconView != null) {
                    Glide.with(context).load(getDayIcon(dayList[i].day.icon)).into(iconView)
                }

                // A null probability is not equal to 0, so it takes the else branch.
                val rainProbabilityPercentage = dayList[i].day?.rainProbability?.toInt()
                // Both branches leave daily_cor hidden; only the non-zero branch writes the text,
                // so a value of 40 becomes "40%".
                if (rainProbabilityPercentage == 0) {
                    var rainGroup: Group = dayItem.findViewById(R.id.daily_cor)
                    rainGroup.visibility = View.GONE
                } else {
                    var rainGroup: Group = dayItem.findViewById(R.id.daily_cor)
                    rainGroup.visibility = View.GONE
                    var rainText: TextView = dayItem.findViewById(R.id.chance_of_rain)
                    rainText.text = "$rainProbabilityPercentage%"
                }

                // The first row always reads as today; later rows use formatWeekdayLong on the
                // row's date string.
                val headerText = if (i == zeroIndex) {
                    activity.getString(R.string.today)
                } else {
                    val apiDate: String? = dayList[i].date
                    apiDate.formatWeekdayLong().toString()
                }
                // Only the last row hides its view_forecast view.
                if (i == dayList.size - 1) {
                    dayItem.findViewById<View>(R.id.view_forecast).visibility = View.GONE
                }
                dayItem.findViewById<TextView>(R.id.daily_date).text = headerText
                // The date string goes to formatDateTime together with a pattern for ISO-8601
                // timestamps that carry a zone offset.
                dayItem.findViewById<TextView>(R.id.daily_describe).text =
                    dayList[i].date.toString().formatDateTime("yyyy-MM-dd'T'HH:mm:ssXXX")
                dailyList?.addView(dayItem)
            }
        }
    }

    /**
     * Both overrides are empty, so a failed show or a dismissal triggers nothing here.
     */
    class AdCallback : listeners.AdsResultCallback() {
        override fun onAdsShowFail(errorCode: Int) {

        }

        override fun onAdsDismiss() {
        }
    }
}

/*
 * Fills each pager page from the one current condition, day forecast and location given at
 * construction, and reads [pages] only for the page count. Temperatures go through the shared unit
 * helpers, so each bind follows the stored temperature unit at that moment.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

/**
 * The two summary pages of the main and search screens' pager, one per entry of [pages]: the
 * first shows the city and its current condition, the second today's high and low and the day's
 * phrase.
 */
class DayPagerAdapter(
    private val pages: List<String>,
    private val currentCondition: CurrentCondition,
    private val day: DailyForecasts,
    private val location: GeoLocation
) : RecyclerView.Adapter<DayPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.day_page_title)!!
        val valueText: TextView = view.findViewById(R.id.day_page_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_day_page, parent, false))

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val context = holder.itemView.context
        // Only position 0 is the city page, and every other position shows the day, so a third
        // entry in pages repeats the day page.
        if (position == 0) {
            // The English name is used only when the localized one is null, not when it is empty.
            holder.titleText.text = location.localizedName ?: location.englishName
            holder.valueText.text = appendDegree(formatConditionValue(context, currentCondition, UnitType.TEMPERATURE)) +
                " " + (currentCondition.weatherText ?: "")
        } else {
            holder.titleText.text = day.day?.iconPhrase ?: ""
            // A missing temperature rounds to 0, and high 21.6 with low 12.4 in Celsius reads "22°
            // / 12°".
            holder.valueText.text = appendDegree(getTempHigh(context, day)) + " / " + appendDegree(getTempLow(context, day))
        }
    }
}

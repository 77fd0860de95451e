/*
 * Binds a list of DailyForecasts into RecyclerView rows that all use one layout and view type 0.
 * Each row is either a days card or a single-day row. A days card hands the separate weekdays list
 * to the holder's bindDays and wires a view-more click. A single-day row is filled from the item's
 * temperatures, condition, date, icon, wind, rain and humidity fields. The caller must set
 * container and activity before binding: a null container skips all content binding, and a null
 * activity skips bindDays. Every row then gets a click listener carrying its item and position.
 */
package app.dayforecast

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.UnitType
import app.screens.formatDateMonthDay
import app.screens.appendDegree as formatTemperature
import app.screens.formatWeekdayShort
import app.screens.getDayIcon
import app.screens.getRealFeelHigh
import app.screens.getTempHigh
import app.screens.getTempLow
import app.screens.getUnitLabel as getUnitSymbol
import app.screens.formatDailyWindSpeed as getWindSpeed
import com.applovin.impl.adview.activity.b.m_2
import com.bumptech.glide.Glide
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts

class DailyForecastAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * items drives both the row count and the per-position binding, while weekdays is only used by
     * the days card and its view-more listener.
     */
    var items : MutableList<DailyForecasts> = mutableListOf<DailyForecasts>()
    var weekdays : List<DailyForecasts> = listOf<DailyForecasts>()
    /**
     * activity is needed only for the days card, and container is only checked for null as a gate
     * on content binding.
     */
    var activity : Activity? = null
    var container : ViewGroup? = null

    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items.get(position) as DailyForecasts
        // The cast holds because onCreateViewHolder only creates DayForecastViewHolder; any other
        // holder type would throw ClassCastException.
        val viewHolder = holder as DayForecastViewHolder

        // When container is null, a recycled row keeps whatever visibility and text an earlier
        // bind left on it.
        if (container != null){
            // adContainer is hidden in both branches, and detailCard and adView are swapped: a
            // days card shows detailCard, and a single-day row shows adView.
            if(item.isDaysCard) {
                viewHolder.adView?.visibility = View.GONE
                viewHolder.detailCard?.visibility = View.VISIBLE
                viewHolder.adContainer?.visibility = View.GONE

                activity?.let { viewHolder.bindDays(it, weekdays) }
                viewHolder.viewMoreLayout?.setOnClickListener(
                    m_2(activity, viewHolder, weekdays)
                )
            }else{
                viewHolder.adView?.visibility = View.VISIBLE
                viewHolder.adContainer?.visibility = View.GONE
                viewHolder.detailCard?.visibility = View.GONE

                // Any exception while filling the single-day fields is only logged, so fields
                // after the failing line keep their previous values.
                try {
                    viewHolder.temperatureHigh?.text = formatTemperature(getTempHigh(viewHolder.context, item))
                    viewHolder.temperatureLow?.text = formatTemperature(getTempLow(viewHolder.context, item))

                    viewHolder.conditionText?.text = item.day?.IconPhrase
                    viewHolder.dayLabel?.text = formatWeekdayShort(item.date)
                    // The date string is parsed with a pattern that expects a date, a time and a
                    // zone offset such as +02:00.
                    viewHolder.dayTitle?.text = formatDateMonthDay(item.date, "yyyy-MM-dd'T'HH:mm:ssXXX")

                    item.day?.let {
                        val iconUrl = getDayIcon(it.Icon)
                        viewHolder.iconView?.let { it1 ->
                            Glide.with(viewHolder.context)
                                .load(iconUrl)
                                .into(it1)
                        }
                    }

                    viewHolder.windText?.text = item.day?.Wind?.direction?.English
                    // pressureText receives the wind speed followed by the wind unit symbol, and
                    // humidityText receives the real-feel high with a degree sign and the
                    // temperature unit.
                    viewHolder.pressureText?.text = "${getWindSpeed(viewHolder.context, item)}${getUnitSymbol(viewHolder.context, UnitType.WIND)}"
                    viewHolder.humidityText?.text = "${getRealFeelHigh(viewHolder.context, item)}°${getUnitSymbol(viewHolder.context, UnitType.TEMPERATURE)}"
                    val rainProbability = item.day?.RainProbability?.toInt()
                    viewHolder.summaryText?.text = "$rainProbability%"

                    // A null probability is not equal to 0, so it takes the else branch.
                    if(rainProbability == 0){
                        viewHolder.rainGroup?.visibility = View.GONE
                    }else{
                        viewHolder.rainGroup?.visibility = View.GONE
                        viewHolder.rainText?.text = "$rainProbability%"
                    }

                    // The entry at index 5 is shown only when the list has more than five entries;
                    // for example, size 6 shows get(5) and size 5 hides the text.
                    if(item.airAndPollen?.size!! > 5) {
                        viewHolder.uvIndexText?.visibility = View.VISIBLE
                        viewHolder.uvIndexText?.text = item.airAndPollen?.get(5)?.value?.toString()
                    }else{
                        viewHolder.uvIndexText?.visibility = View.GONE
                    }
                    viewHolder.visibilityText?.visibility = View.VISIBLE
                    // visibilityText shows the day's average relative humidity followed by a
                    // percent sign.
                    viewHolder.visibilityText?.text = "${item.day?.relativeHumidity?.Average.toString()}%"
                } catch (e: Exception) {
                    Log.e("Exception", "Exception is $e")
                }
            }
        }

        // implement setOnClickListener event on item view.
        viewHolder.itemView.setOnClickListener(
            DailyForecastClickListener(item, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself; parent is also passed as rootview.
        val viewHolder = DayForecastViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_latest_ui, parent, false),
                context = parent.context,
            rootview = parent
        )

        // A freshly inflated view has no parent yet, so getRootView returns the item view itself
        // and the listener lands on it.
        viewHolder.itemView.rootView?.setOnClickListener(ViewClickListener())

        return viewHolder
    }

}

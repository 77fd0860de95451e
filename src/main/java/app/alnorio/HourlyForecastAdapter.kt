/*
 * Binds one day's hourly forecast into RecyclerView rows, where each row is either the chart entry
 * or a single hour. The items list must be set before the RecyclerView asks for rows, and so must
 * the activity when the no-argument constructor is used. onCreateViewHolder inflates one layout
 * into a ForecastViewHolder. onBindViewHolder then picks which parts of it show: the chart entry
 * hides the text rows and feeds the remaining hours to the three charts, while an hour row fills
 * its text and icon views from the HourForecast through the app.screens helpers.
 */
package app.alnorio

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.a.a.c_2
import com.bumptech.glide.Glide
import weatherforecast.radar.widget.accuweather.PopupOpenClickListener
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import app.screens.UnitType
import app.screens.appendDegree
import app.screens.bindHourlyRainChart
import app.screens.bindHourlyTempChart
import app.screens.bindHourlyWindChart
import app.screens.formatHourlyWindSpeed
import app.screens.formatTime
import app.screens.getDayIcon
import app.screens.getHourlyTemperatureText
import app.screens.getHourlyTemperatureValue
import app.screens.getNightIcon
import app.screens.getUnitLabel
import app.dayforecast.ViewClickListener as RootClickListener

class HourlyForecastAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Being lateinit, items must be assigned before getItemCount or onBindViewHolder first runs,
     * or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<HourForecast>
    /**
     * Only the secondary constructor sets this, and a chart row's graph button needs it for its
     * listener.
     */
    lateinit var activity: Activity
    /**
     * While this is null, onBindViewHolder returns before touching any view.
     */
    var parentView: ViewGroup? = null

    /** The hourly pages' form: the screen and the page's container. */
    constructor(activity: Activity, parentView: ViewGroup?) : this() {
        this.activity = activity
        this.parentView = parentView
    }


    /**
     * Every row shares view type 0, so a holder built for an hour row can be rebound as the chart
     * row and the reverse; onBindViewHolder therefore sets every section's visibility each time.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a ForecastViewHolder.
        val itemHolder = holder as ForecastViewHolder

        Log.e("TAG", "onBindViewHolder:isad" + position + " ")

        val hourlyForecast = items[position]

        if (parentView == null) return
        val itemOther: Boolean = hourlyForecast.isAd

        // An exception anywhere below is logged, and the row keeps whatever views were already set
        // before it was thrown.
        try {
            val graphCall: Boolean = hourlyForecast.isGraph
            val detailsRow = itemHolder.detailsRow
            val summaryRow = itemHolder.summaryRow
            val extraRow = itemHolder.extraRow
            val graphButton = itemHolder.chartButton
            val infoButton = itemHolder.infoButton
            val tempChart = itemHolder.tempChart
            val windChart = itemHolder.windChart
            val rainChart = itemHolder.rainChart
            val chartContainer = itemHolder.chartContainer

            val context = itemHolder.context
            val uvIndexText = itemHolder.uvIndexText
            val humidityText = itemHolder.humidityText
            val weatherIcon = itemHolder.weatherIcon
            val descriptionText = itemHolder.descriptionText

            val dateText = itemHolder.dateText

            val windDirectionText = itemHolder.windDirectionText
            val windText = itemHolder.windText
            val temperatureText = itemHolder.temperatureText
            val temperatureValueText = itemHolder.temperatureValueText

            val rainText = itemHolder.rainText


            // The isGraph entry shows only the chart area, so the summary, details and extra rows
            // are hidden.
            if (graphCall) {

                Log.e("TAG", "listlog:" + items.size + " ")

                summaryRow?.visibility = View.GONE
                detailsRow?.visibility = View.GONE
                extraRow?.visibility = View.GONE


                // The charts plot the day's hours; the chart entry that heads the list is no hour.
                val barData = items.filter { !it.isGraph }


                // The size check counts the chart entry too: one chart entry plus 6 hours gives 7,
                // so the charts show; one plus 5 gives 6, so the container is hidden.
                if (items.size > 6) {
                    chartContainer?.visibility = View.VISIBLE
                    bindHourlyTempChart(context, tempChart, barData as MutableList<HourForecast>)
                    bindHourlyWindChart(context, windChart, barData as MutableList<HourForecast>)
                    bindHourlyRainChart(context, rainChart, barData as MutableList<HourForecast>)
                } else {
                    chartContainer?.visibility = View.GONE
                }

                if (graphButton != null) {
                    graphButton.setOnClickListener(PopupOpenClickListener(1, activity, itemHolder))
                }
            } else {
                // These visibilities are reset because a recycled holder may last have shown the
                // chart row.
                summaryRow?.visibility = View.VISIBLE
                detailsRow?.visibility = View.VISIBLE
                extraRow?.visibility = View.GONE
                chartContainer?.visibility = View.GONE

                infoButton?.setVisibility(View.GONE)

                infoButton?.setOnClickListener(c_2(itemHolder, 10))

                if (descriptionText != null) {
                    descriptionText.setText(hourlyForecast.iconPhrase)
                }

                dateText?.setText(formatTime("${hourlyForecast.dateTime}"))

                // IsDaylight picks the day or the night icon set for the same weatherIcon code.
                val useCloudIcon = hourlyForecast.IsDaylight
                if (useCloudIcon) {
                    if (weatherIcon != null) {
                        Glide.with(context).load(getDayIcon(hourlyForecast.weatherIcon)).into(weatherIcon)
                    }
                } else {
                    if (weatherIcon != null) {
                        Glide.with(context).load(getNightIcon(hourlyForecast.weatherIcon)).into(weatherIcon)
                    }


                }

                val precipProbability = hourlyForecast.rainProbability
                if (rainText != null) {
                    rainText.setText("${precipProbability}%")
                }


                // A probability of 0 hides the rain text, and any other value shows it, e.g. 40
                // shows "40%". The text is set above either way.
                when (precipProbability) {

                    0 -> {
                        rainText?.visibility = View.GONE
                    }

                    else -> rainText?.visibility = View.VISIBLE
                }



                // This TEMPERATURE value labels the temperature text further down; the wind block
                // declares its own WIND unitType, which shadows this one inside that block.
                val unitType = UnitType.TEMPERATURE

                if (temperatureValueText != null) {
                    temperatureValueText.setText("${appendDegree(getHourlyTemperatureValue(context, hourlyForecast))}")
                }

                if (windDirectionText != null) {
                    windDirectionText.setText(hourlyForecast.wind?.direction?.English)
                }


                if (windText != null) {
                    val unitType = UnitType.WIND
                    windText.setText(
                        formatHourlyWindSpeed(context, hourlyForecast) + " " + getUnitLabel(context, unitType)
                    )
                }




                // The text joins the value, a degree sign and the temperature unit label, e.g.
                // "21" + "°" + label.
                if (temperatureText != null) {
                    temperatureText.setText(
                        getHourlyTemperatureText(context, hourlyForecast) + "°" +
                        (getUnitLabel(context, unitType))
                    )
                }


if (uvIndexText != null) {
    uvIndexText.setText("${hourlyForecast.uvIndex}")
}

if (humidityText != null) {
    humidityText.setText("${hourlyForecast.relativeHumidity}%")
}


            }

        } catch (ex: Exception) {
            Log.e("Exception", "Exception is " + ex)
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The view is inflated without attaching it to the parent, since the RecyclerView adds it
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558533, parent, false)

        val holder =
            ForecastViewHolder(
                view,
                parent.context
            )

        // An inflated view that is not yet attached has no parent, so its rootView is the row view
        // itself and the listener lands on the whole row.
        view.rootView?.setOnClickListener(
            RootClickListener()
        )

        return holder
    }

    override fun getItemCount(): Int = items.size

}

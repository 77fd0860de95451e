package app.alnorio

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.customviews.LineChartCustom

/**
 * An hour row of the hourly list (HourlyForecastAdapter, layout item_hourly_forecast): the summary
 * and details rows of one hour, and the chart row with its popup title and icon. Each view may be
 * missing from the layout; its field is then null.
 */
class ForecastViewHolder(view: View, val context: Context) : RecyclerView.ViewHolder(view) {
    val summaryRow: View? = view.findViewById(R.id.summary_row)
    val detailsRow: View? = view.findViewById(R.id.details_row)
    val extraRow: View? = view.findViewById(R.id.extra_row)
    val dateText: TextView? = view.findViewById(R.id.date_text)
    val weatherIcon: ImageView? = view.findViewById(R.id.weather_icon)
    val descriptionText: TextView? = view.findViewById(R.id.description_text)
    val temperatureText: TextView? = view.findViewById(R.id.temperature_text)
    val temperatureValueText: TextView? = view.findViewById(R.id.temperature_value_text)
    val rainText: TextView? = view.findViewById(R.id.rain_text)
    val windText: TextView? = view.findViewById(R.id.wind_text)
    val windDirectionText: TextView? = view.findViewById(R.id.wind_direction_text)
    val humidityText: TextView? = view.findViewById(R.id.humidity_text)
    val uvIndexText: TextView? = view.findViewById(R.id.uv_index_text)
    val infoButton: ImageView? = view.findViewById(R.id.info_button)
    val chartButton: ImageView? = view.findViewById(R.id.chart_button)
    val popupIcon: ImageView? = view.findViewById(R.id.popup_icon)
    val popupTitle: TextView? = view.findViewById(R.id.popup_title)
    val anchor: View? = view.findViewById(R.id.anchor)
    val chartContainer: View? = view.findViewById(R.id.chart_container)
    val tempChart: LineChartCustom? = view.findViewById(R.id.temp_chart)
    val windChart: LineChartCustom? = view.findViewById(R.id.wind_chart)
    val rainChart: LineChartCustom? = view.findViewById(R.id.rain_chart)
}

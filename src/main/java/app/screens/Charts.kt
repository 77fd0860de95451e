package app.screens

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

/** Chart value texts as whole numbers: 21.6 is drawn as "22". */
class ChartValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = Math.round(value).toString()
}

/** Draws one value per hour on [chart] as a curve in [color], with the values above the points. */
private fun bindHourlyChart(chart: BarLineChartBase<r5.j_2>?, values: List<Float>, color: Int) {
    if (chart == null) return
    val entries = values.mapIndexed { index, value -> Entry(value).apply { d = index.toFloat() } }
    val series = r5.k_2(entries).apply {
        f = ChartValueFormatter()
        Q0(Color.WHITE)
        P0(color)
        U0(color)
        C = r5.k_2.a_2.CUBIC_BEZIER
    }
    chart.setTouchEnabled(false)
    chart.setData(r5.j_2(series))
}

/** The hours' temperatures in the stored unit. */
fun bindHourlyTempChart(context: Context, chart: BarLineChartBase<r5.j_2>?, hours: MutableList<HourForecast>) =
    bindHourlyChart(chart, hours.map { getHourlyTemperatureValue(context, it).toFloat() }, Color.parseColor("#fdda40"))

/** The hours' wind speeds in the stored unit. */
fun bindHourlyWindChart(context: Context, chart: BarLineChartBase<r5.j_2>?, hours: MutableList<HourForecast>) =
    bindHourlyChart(chart, hours.map { formatHourlyWindSpeed(context, it).toFloat() }, Color.parseColor("#80deea"))

/** The hours' chances of rain, in percent. */
fun bindHourlyRainChart(context: Context, chart: BarLineChartBase<r5.j_2>?, hours: MutableList<HourForecast>) =
    bindHourlyChart(chart, hours.map { it.rainProbability.toFloat() }, Color.parseColor("#64b5f6"))

/*
 * Takes an air quality table, which may be null, saves it on the air quality screen and fills in
 * that screen's pollutant labels, gauges, progress bar and card colours from its readings. The
 * table is saved first, even when null, and a null table stops everything else. The pollutant
 * views are only updated when a PM2.5 reading exists. The chart is shown for any non-null table.
 */
package app.listeners

import android.graphics.Color
import app.screens.getAqiColor
import app.screens.getAqiDetail
import app.screens.getAqiLabel
import weatherforecast.radar.widget.AirQualityActivity
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

/**
 * Implements a plain function type, so an instance can be passed wherever a callback that takes an
 * optional table is expected.
 */
class AirQualityTableHandler(private val activity: AirQualityActivity) :
    (AirQualityTable?) -> Unit {

    override fun invoke(airQualityTable: AirQualityTable?) {
        activity.airQualityTable = airQualityTable

        airQualityTable?.let { table ->
            val iaqi = table.data?.iaqi
            // Everything below is only filled in when a PM2.5 value is present
            iaqi?.pm25?.value?.let { aqi ->
                activity.setRoundedValue(activity.binding?.pm25Value, iaqi?.pm25?.value)

                // The label and the status view both get the same PM2.5 label text.
                activity.binding?.pm25Label?.text = getAqiLabel(aqi, activity)
                activity.binding?.pm25Status?.text = getAqiLabel(aqi, activity)

                // When a pollutant has no reading, its label is set to null, which clears any
                // earlier text.
                activity.binding?.pm10Label?.text = iaqi?.pm10?.value?.let { getAqiLabel(it, activity) }

                activity.binding?.coLabel?.text = iaqi?.co?.v?.let { getAqiLabel(it, activity) }

                activity.binding?.no2Label?.text = iaqi?.no2?.v?.let { getAqiLabel(it, activity) }

                activity.binding?.so2Label?.text = iaqi?.so2?.v?.let { getAqiLabel(it, activity) }

                activity.binding?.o3Label?.text = iaqi?.o3?.v?.let { getAqiLabel(it, activity) }

                activity.binding?.pm25Detail?.text = getAqiDetail(aqi, activity)
                // Rounds the reading to a whole number for the progress bar, so 42.6 becomes 43.
                activity.binding?.pm25Progress?.progress = Math.round(aqi).toInt()

                // PM2.5 is read again even though it is known to be present here. Any pollutant
                // with no reading keeps its previous gauge value and card colour.
                iaqi?.pm25?.value?.let { value ->
                    activity.setRoundedValue(activity.binding?.pm25Gauge, value)
                    val color = getAqiColor(value)
                    // Color.parseColor throws IllegalArgumentException if getAqiColor returns a
                    // string that it cannot parse.
                    activity.binding?.pm25Card?.setCardBackgroundColor(Color.parseColor(color))
                }

                iaqi?.pm10?.value?.let { value ->
                    activity.setRoundedValue(activity.binding?.pm10Gauge, value)
                    val color = getAqiColor(value)
                    activity.binding?.pm10Card?.setCardBackgroundColor(Color.parseColor(color))
                }

                iaqi?.co?.v?.let { value ->
                    activity.setRoundedValue(activity.binding?.coGauge, value)
                    val color = getAqiColor(value)
                    activity.binding?.coCard?.setCardBackgroundColor(Color.parseColor(color))
                }

                iaqi?.no2?.v?.let { value ->
                    activity.setRoundedValue(activity.binding?.no2Gauge, value)
                    val color = getAqiColor(value)
                    activity.binding?.no2Card?.setCardBackgroundColor(Color.parseColor(color))
                }

                iaqi?.so2?.v?.let { value ->
                    activity.setRoundedValue(activity.binding?.so2Gauge, value)
                    val color = getAqiColor(value)
                    activity.binding?.so2Card?.setCardBackgroundColor(Color.parseColor(color))
                }

                iaqi?.o3?.v?.let { value ->
                    activity.setRoundedValue(activity.binding?.o3Gauge, value)
                    val color = getAqiColor(value)
                    activity.binding?.o3Card?.setCardBackgroundColor(Color.parseColor(color))
                }

                // The badge takes the same PM2.5 colour as the PM2.5 card.
                iaqi?.pm25?.value?.let { value ->
                    val color = getAqiColor(value)
                    activity.binding?.pm25Badge?.setCardBackgroundColor(Color.parseColor(color))
                }
            }

            // Runs for any non-null table, even one with no PM2.5 reading, and passes 0 as the
            // second argument.
            activity.showChart(table, 0)
        }
    }
}

/*
 * Feeds a RecyclerView with hourly forecast rows, handing each HourForecast to
 * HourlyViewHolder.bind with flags that set highlight, date marker and default look. In compact
 * mode every row gets the default look. Otherwise each row's date is compared with the row before
 * it, and previousPosition is updated after each bind, so results depend on the order rows are
 * bound. forecasts must be assigned before the list is shown.
 */
package app.alnorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dayforecast.ViewClickListener
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class HourlyListAdapter() : RecyclerView.Adapter<HourlyViewHolder>() {
    lateinit var forecasts: List<HourForecast>
    private var phase = 0
    var previousPosition = 0
    var previousDate: String? = null
    var compact = false

    override fun getItemCount(): Int {
        return forecasts.size
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {

        val forecast = forecasts[position]
        a1.a_2.w("hourlyscrolladapter: ", position, "TAG")
        a1.a_2.w("hourlyscrolladapter:pre ", previousPosition, "TAG")

        // Compact rows pass isGone true, so bind shows the fixed temperature and plain card, and
        // isSameDate true keeps the date side card hidden.
        if (compact) {
            holder.bind(
                forecast,
                false,
                true,
                "it",
                isFirstDay2 = false,
                isGone = true,
            )
        } else {
            val firstTime: String? = forecasts[0].time24format
            var isFirstDay = false
            val dateString = forecast.dateString
            // The date comparison is skipped while previousPosition is 0. If rows 0, 1 and 2 are
            // bound in that order, rows 0 and 1 both take the first-bind branch below, and row 2
            // is compared with row 1's date.
            if (previousPosition != 0) {
                if (position > 0) {
                    previousDate = forecasts[position - 1].dateString
                } else if (dateString != null) {
                    previousDate = dateString
                }
            }
            val isSameDate = (dateString == previousDate)
            val isGone = (position == 0 || position == forecasts.size - 1)
            if (phase == 2) {
                previousPosition = 0
                phase = 3
            }
            // If the first forecast has no time, the holder is not bound and previousPosition
            // stays as it is.
            if (firstTime != null) {
                if (previousPosition == 0) {
                    isFirstDay = position == 0
                    holder.bind(
                        forecast,
                        isFirstDay,
                        true,
                        firstTime,
                        isFirstDay2 = true,
                        isGone = false,
                    )
                } else {

                    // The positional isGone fills the isFirstDay2 slot, so the first and last rows
                    // report their date through bind, while the named isGone is false.
                    holder.bind(
                        forecast,
                        position == 0,
                        isSameDate,
                        firstTime,
                        isGone,
                        isGone = false,
                    )
                }
                previousPosition = position
                a1.a_2.w("hourlyscrolladapter: prev", position, "TAG")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hourly_forecast_item_row, parent, false)
        val viewHolder = HourlyViewHolder(parent.context, view)
        // The row is inflated without attaching, so rootView is the row itself and the listener
        // covers the whole row.
        if (view.rootView != null) {

            view.rootView.setOnClickListener(
                ViewClickListener(
                    1
                )
            )
        }
        return viewHolder
    }

}
